/*
 * Checks that each of the five bottom tabs, checked in turn, leaves exactly one visible fragment
 * in R.id.fragment_container, and that it is the expected class. ids and classes are parallel
 * arrays: entry i of one goes with entry i of the other. Idling after each check lets the fragment
 * transaction commit before fragments are counted.
 */
package qbno.com.dchepjkxgirs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import qbno.com.dchepjkxgirs.activity.MainActivity;
import qbno.com.dchepjkxgirs.fragment.Bizhi2Fragment;
import qbno.com.dchepjkxgirs.fragment.HomeFragment;
import qbno.com.dchepjkxgirs.fragment.SetFragment;
import qbno.com.dchepjkxgirs.fragment.Tab1Fragment;
import qbno.com.dchepjkxgirs.fragment.Tab2Fragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        // Starts the local server so that tab fragments loading from the network have something to
        // connect to.
        StandIn.start();
    }

    @Test
    public void startsAndShowsEachTab() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RadioGroup tabs = activity.findViewById(R.id.tabs);
        int[] ids = {R.id.tab_home, R.id.tab_draw, R.id.tab_wallpaper, R.id.tab_bizhi, R.id.tab_set};
        Class<?>[] classes = {HomeFragment.class, Tab1Fragment.class, Tab2Fragment.class, Bizhi2Fragment.class, SetFragment.class};
        for (int i = 0; i < ids.length; i++) {
            tabs.check(ids[i]);
            shadowOf(Looper.getMainLooper()).idle();
            int visible = 0;
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                // Hidden fragments, and those in other containers, are not counted.
                if (fragment.isVisible() && fragment.getId() == R.id.fragment_container) {
                    assertTrue(classes[i].isInstance(fragment));
                    visible++;
                }
            }
            assertEquals(1, visible);
        }
    }
}
