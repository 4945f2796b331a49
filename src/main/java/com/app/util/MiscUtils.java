/*
 * Static helpers for a bounded random integer and for the text of an asset file.
 */
package com.app.util;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Random;

import qbno.com.dchepjkxgirs.App;

public class MiscUtils {

    public static int randomInt(int start, int end) {
        // The result runs from start inclusive to end exclusive, e.g. (3, 7) gives 3 to 6; end
        // must exceed start or nextInt throws IllegalArgumentException.
        return new Random().nextInt(end - start) + start;
    }

    public static String readAssetText(String filename) {
        StringBuffer text = new StringBuffer();
        try (InputStreamReader ir = new InputStreamReader(App.getContext().getAssets().open(filename));
             BufferedReader br = new BufferedReader(ir)) {
            String line;
            while ((line = br.readLine()) != null) {
                // Lines are joined with no separator, and on a read error the text gathered so far
                // is returned.
                text.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return text.toString();
    }

}
