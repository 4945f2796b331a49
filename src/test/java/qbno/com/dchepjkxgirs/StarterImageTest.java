package qbno.com.dchepjkxgirs;

import static com.app.util.ColorLists.bitmapCache;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import qbno.com.dchepjkxgirs.activity.DrawImageActivity;
import qbno.com.dchepjkxgirs.activity.MainActivity;
import qbno.com.dchepjkxgirs.fragment.Tab1Fragment;

@RunWith(RobolectricTestRunner.class)
public class StarterImageTest {

    @Test
    public void starterImageLoadsOverHttps() throws Exception {
        StandIn.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        ((RadioGroup) main.findViewById(R.id.tabs)).check(R.id.tab_draw);
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof Tab1Fragment) {
                fragment.requireView().findViewById(R.id.qib1).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        Robolectric.buildActivity(DrawImageActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        StandIn.await(() -> bitmapCache.size() == 1);
    }
}
