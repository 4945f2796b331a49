/*
 * Pairs an int with a short title and returns a fixed list of four such pairs. The constructor
 * sets only img and title, so image and title2 stay null unless assigned through the public
 * fields.
 */
package qbno.com.dchepjkxgirs.entity;

import java.util.ArrayList;
import java.util.List;

public class BtnModel {
    public int img;
    public String image;
    public String title;
    public String title2;

    public BtnModel(int img, String title) {
        this.img = img;
        this.title = title;
    }

    public static List<BtnModel> getData() {
        List<BtnModel> list = new ArrayList<>();
        list.add(new BtnModel(2131558523, "女孩"));
        list.add(new BtnModel(2131558524, "卡通"));
        list.add(new BtnModel(2131558525, "自然"));
        list.add(new BtnModel(2131558526, "科幻"));
        return list;
    }
}
