/*
 * Builds the drawing templates' image addresses from one fixed prefix and the numbers 1 to 10, so
 * the first entry ends in "/1.png".
 */
package qbno.com.dchepjkxgirs.entity;

import java.util.ArrayList;
import java.util.List;

public class IconModel {

    /**
     * The ten drawing template images, a new list each call.
     */
    public static List<String> getData10() {
        List<String> list = new ArrayList<>();
        for (int i = 1; i <= 10; i++) {
            list.add("http://image.example/draw/" + i + ".png");
        }
        return list;
    }
}
