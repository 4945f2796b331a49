/*
 * Stores one text record of nine string fields through LitePal, whose base class supplies database
 * operations such as save. Fields are public and also have getters and chaining setters. The class
 * is Serializable, so a record can be written out as a whole.
 */
package qbno.com.dchepjkxgirs.entity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class WordModel extends LitePalSupport implements Serializable {
    public String type;
    public String img;
    public String title;
    public String writer;
    public String content;
    public String dynasty;
    public String translation;
    public String appreciation;
    public String remark;


    /**
     * Getters return the public fields directly and never substitute a default, so an unset field
     * reads null.
     */
    public String getType() {
        return type;
    }

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getWriter() {
        return writer;
    }

    public String getContent() {
        return content;
    }

    public String getDynasty() {
        return dynasty;
    }

    public String getTranslation() {
        return translation;
    }

    public String getAppreciation() {
        return appreciation;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Each setter returns this, so calls chain: new WordModel().setTitle(t).setWriter(w) yields
     * one object with both fields set. None of the setters saves to the database on its own.
     */
    public WordModel setType(String type) {
        this.type = type;
        return this;
    }

    public WordModel setImg(String img) {
        this.img = img;
        return this;
    }

    public WordModel setTitle(String title) {
        this.title = title;
        return this;
    }

    public WordModel setWriter(String writer) {
        this.writer = writer;
        return this;
    }

    public WordModel setContent(String content) {
        this.content = content;
        return this;
    }

    public WordModel setDynasty(String dynasty) {
        this.dynasty = dynasty;
        return this;
    }

    public WordModel setTranslation(String translation) {
        this.translation = translation;
        return this;
    }

    public WordModel setAppreciation(String appreciation) {
        this.appreciation = appreciation;
        return this;
    }

    public WordModel setRemark(String remark) {
        this.remark = remark;
        return this;
    }
}
