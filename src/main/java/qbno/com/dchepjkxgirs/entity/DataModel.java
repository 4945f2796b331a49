/*
 * Holds one result's three strings in public, mutable fields. It is Serializable so a whole
 * instance can travel as an Intent extra, as the tests pass it under "model".
 */
package qbno.com.dchepjkxgirs.entity;

import java.io.Serializable;

/**
 * One image search result: img is the thumbnail, content the full image (or, for
 * DbDetailActivity, HTML).
 */
public class DataModel implements Serializable {
    public String title;
    public String img;
    public String content;

    public DataModel(String title, String img, String content) {
        this.title = title;
        this.img = img;
        this.content = content;
    }
}
