/*
 * Defines a list item that carries a title, description, image, time and a relative text-file
 * path, and supplies two fixed catalogues of thirty items each. Both catalogues fill only filePath
 * and leave the other four strings empty, so those read as empty strings unless set later through
 * the public fields. Every item reports view type 0, and the class is Serializable with only
 * String fields.
 */
package qbno.com.dchepjkxgirs.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ArticleModel implements MultiItemEntity, Serializable {

    /**
     * Fields are public and mutable; the catalogue methods set each to an empty string rather than
     * null.
     */
    public String title;
    public String des;
    public String img;
    public String time;
    /**
     * Relative path such as "a1/t1.txt", with a folder prefix naming its catalogue and no leading
     * slash.
     */
    public String filePath;


    /**
     * Parameter order is img, title, des, time, filePath, which is not the field order above;
     * swapping the first two arguments silently puts an image value into title.
     */
    public ArticleModel(String img, String title, String des, String time, String filePath) {
        this.img = img;
        this.title = title;
        this.des = des;
        this.time = time;
        this.filePath = filePath;
    }

    /**
     * Always 0, so any multi-item adapter using this entity sees one view type for every article.
     */
    @Override
    public int getItemType() {
        return 0;
    }


    /**
     * Builds a new list on each call, so callers may reorder or trim it without affecting later
     * calls. Index i holds "a1/t(i+1).txt": index 0 is t1.txt and index 29 is t30.txt, thirty
     * entries in numeric, not string, order.
     */
    public static List<ArticleModel> getData() {
        List<ArticleModel> list = new ArrayList<>();
        // Only filePath differs between entries; the four leading empty strings are img, title,
        // des and time.
        list.add(new ArticleModel("", ""
                , "", "", "a1/t1.txt"));
        list.add(new ArticleModel("", ""
                , "", "", "a1/t2.txt"));
        list.add(new ArticleModel("", ""
                , "", "", "a1/t3.txt"));
        list.add(new ArticleModel("", ""
                , "", "", "a1/t4.txt"));
        list.add(new ArticleModel("", ""
                , "", "", "a1/t5.txt"));
        list.add(new ArticleModel("", ""
                , "", "", "a1/t6.txt"));
        list.add(new ArticleModel("", ""
                , "", "", "a1/t7.txt"));
        list.add(new ArticleModel("", ""
                , "", "", "a1/t8.txt"));
        list.add(new ArticleModel("", ""
                , "", "", "a1/t9.txt"));
        list.add(new ArticleModel("", ""
                , "", "", "a1/t10.txt"));
        list.add(new ArticleModel("", ""
                , "", "", "a1/t11.txt"));
        list.add(new ArticleModel("", ""
                , "", "", "a1/t12.txt"));
        list.add(new ArticleModel("", ""
                , "", "", "a1/t13.txt"));
        list.add(new ArticleModel("", ""
                , "", "", "a1/t14.txt"));
        list.add(new ArticleModel("", ""
                , "", "", "a1/t15.txt"));
        list.add(new ArticleModel("", ""
                , "", "", "a1/t16.txt"));
        list.add(new ArticleModel("", ""
                , "", "", "a1/t17.txt"));
        list.add(new ArticleModel("", ""
                , "", "", "a1/t18.txt"));
        list.add(new ArticleModel("", ""
                , "", "", "a1/t19.txt"));
        list.add(new ArticleModel("", ""
                , "", "", "a1/t20.txt"));
        list.add(new ArticleModel("", ""
                , "", "", "a1/t21.txt"));
        list.add(new ArticleModel("", ""
                , "", "", "a1/t22.txt"));
        list.add(new ArticleModel("", ""
                , "", "", "a1/t23.txt"));
        list.add(new ArticleModel("", ""
                , "", "", "a1/t24.txt"));
        list.add(new ArticleModel("", ""
                , "", "", "a1/t25.txt"));
        list.add(new ArticleModel("", ""
                , "", "", "a1/t26.txt"));
        list.add(new ArticleModel("", ""
                , "", "", "a1/t27.txt"));
        list.add(new ArticleModel("", ""
                , "", "", "a1/t28.txt"));
        list.add(new ArticleModel("", ""
                , "", "", "a1/t29.txt"));
        // Entry thirty: getData().size() is 30, so indexes 0 to 29 are valid and index 30 throws
        // IndexOutOfBoundsException.
        list.add(new ArticleModel("", ""
                , "", "", "a1/t30.txt"));
        return list;
    }
    /**
     * Same shape as getData, but every path uses the b2 prefix; for example, index 4 gives
     * "b2/t5.txt". The two lists share no paths and are both thirty long.
     */
    public static List<ArticleModel> getData2() {
        List<ArticleModel> list = new ArrayList<>();
        // Each entry again sets only filePath, so items from the two catalogues differ only in
        // their path prefix.
        list.add(new ArticleModel("", ""
                , "", "", "b2/t1.txt"));
        list.add(new ArticleModel("", ""
                , "", "", "b2/t2.txt"));
        list.add(new ArticleModel("", ""
                , "", "", "b2/t3.txt"));
        list.add(new ArticleModel("", ""
                , "", "", "b2/t4.txt"));
        list.add(new ArticleModel("", ""
                , "", "", "b2/t5.txt"));
        list.add(new ArticleModel("", ""
                , "", "", "b2/t6.txt"));
        list.add(new ArticleModel("", ""
                , "", "", "b2/t7.txt"));
        list.add(new ArticleModel("", ""
                , "", "", "b2/t8.txt"));
        list.add(new ArticleModel("", ""
                , "", "", "b2/t9.txt"));
        list.add(new ArticleModel("", ""
                , "", "", "b2/t10.txt"));
        list.add(new ArticleModel("", ""
                , "", "", "b2/t11.txt"));
        list.add(new ArticleModel("", ""
                , "", "", "b2/t12.txt"));
        list.add(new ArticleModel("", ""
                , "", "", "b2/t13.txt"));
        list.add(new ArticleModel("", ""
                , "", "", "b2/t14.txt"));
        list.add(new ArticleModel("", ""
                , "", "", "b2/t15.txt"));
        list.add(new ArticleModel("", ""
                , "", "", "b2/t16.txt"));
        list.add(new ArticleModel("", ""
                , "", "", "b2/t17.txt"));
        list.add(new ArticleModel("", ""
                , "", "", "b2/t18.txt"));
        list.add(new ArticleModel("", ""
                , "", "", "b2/t19.txt"));
        list.add(new ArticleModel("", ""
                , "", "", "b2/t20.txt"));
        list.add(new ArticleModel("", ""
                , "", "", "b2/t21.txt"));
        list.add(new ArticleModel("", ""
                , "", "", "b2/t22.txt"));
        list.add(new ArticleModel("", ""
                , "", "", "b2/t23.txt"));
        list.add(new ArticleModel("", ""
                , "", "", "b2/t24.txt"));
        list.add(new ArticleModel("", ""
                , "", "", "b2/t25.txt"));
        list.add(new ArticleModel("", ""
                , "", "", "b2/t26.txt"));
        list.add(new ArticleModel("", ""
                , "", "", "b2/t27.txt"));
        list.add(new ArticleModel("", ""
                , "", "", "b2/t28.txt"));
        list.add(new ArticleModel("", ""
                , "", "", "b2/t29.txt"));
        list.add(new ArticleModel("", ""
                , "", "", "b2/t30.txt"));
        return list;
    }


}
