/*
 * Robolectric tests of the template drawing flow through bitmapCache, a shared static list of step
 * bitmaps. A template tapped in Tab1Fragment opens DrawImageActivity with its address, and the
 * loaded image becomes step 0. GraffitiActivity edits one step; saving drops the steps after it
 * and appends the result. Because bitmapCache is static, each test either fills it itself or reads
 * its size right after loading.
 */
package qbno.com.dchepjkxgirs;

import static com.app.util.ColorLists.bitmapCache;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import qbno.com.dchepjkxgirs.activity.DrawImageActivity;
import qbno.com.dchepjkxgirs.activity.GraffitiActivity;
import qbno.com.dchepjkxgirs.activity.MainActivity;
import qbno.com.dchepjkxgirs.entity.IconModel;
import qbno.com.dchepjkxgirs.fragment.Tab1Fragment;

@RunWith(RobolectricTestRunner.class)
public class DrawingTest {

    @BeforeClass
    public static void server() throws Exception {
        // Starts the local server once and routes the app's HTTP through it, so the template image
        // can load.
        StandIn.start();
    }

    /**
     * The bitmap now shown in iv_picture; the cast throws if the drawable is not a BitmapDrawable.
     */
    private static Bitmap shown(Activity activity) {
        return ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.iv_picture)).getDrawable()).getBitmap();
    }

    @Test
    public void templateOpensDrawImageAndPaintedStepIsShown() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) main.findViewById(R.id.tabs)).check(R.id.tab_draw);
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof Tab1Fragment) {
                ((RecyclerView) fragment.requireView().findViewById(R.id.rv)).getChildAt(0).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The intent carries the first template's address under "url", equal to IconModel's first
        // entry.
        assertEquals(IconModel.getData10().get(0), intent.getStringExtra("url"));

        DrawImageActivity draw = Robolectric.buildActivity(DrawImageActivity.class, intent).setup().get();
        // Waits for the first step; a size of 1 is reached only when the cache starts empty.
        StandIn.await(() -> bitmapCache.size() == 1);
        // assertSame: the very object cached is the one shown, not a copy of it.
        assertSame(bitmapCache.get(0), shown(draw));

        draw.findViewById(R.id.btn_paint).performClick();
        // DrawImageActivity starts GraffitiActivity for a result; the recorded intent is reused to
        // build it.
        Intent paint = shadowOf(draw).getNextStartedActivityForResult().intent;
        GraffitiActivity graffiti = Robolectric.buildActivity(GraffitiActivity.class, paint).setup().get();
        graffiti.findViewById(R.id.saveButton).performClick();
        // Robolectric does not pass results between separately built activities, so the result
        // code is handed back by hand.
        shadowOf(draw).receiveResult(paint, shadowOf(graffiti).getResultCode(), null);
        // Saving with no stroke still appends a step, and that new step is the one shown.
        assertEquals(2, bitmapCache.size());
        assertSame(bitmapCache.get(1), shown(draw));
    }

    @Test
    public void graffitiSaveDropsLaterStepsAndKeepsStroke() {
        // Clears and refills the shared cache so this test does not depend on what ran before it.
        bitmapCache.clear();
        for (int i = 0; i < 3; i++) {
            bitmapCache.add(Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888));
            bitmapCache.getLast().eraseColor(Color.BLUE);
        }
        Bitmap first = bitmapCache.get(0);
        // currentStep 0 picks the first of the three steps as the one to edit.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GraffitiActivity.class).putExtra("currentStep", 0);
        GraffitiActivity activity = Robolectric.buildActivity(GraffitiActivity.class, intent).setup().get();
        CalligraphyTest.stroke(activity.findViewById(R.id.biv_picture_edit));
        activity.findViewById(R.id.saveButton).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        // The two steps after step 0 are gone and the edited result is appended, so three steps
        // become two.
        assertEquals(2, bitmapCache.size());
        assertSame(first, bitmapCache.get(0));
        // The original stays blue, so the stroke went onto a new bitmap and not onto the cached
        // one; the new step reads white at its centre.
        assertEquals(Color.BLUE, first.getPixel(25, 25));
        assertEquals(Color.WHITE, bitmapCache.get(1).getPixel(25, 25));
    }

    @Test
    public void graffitiWithoutStepCloses() {
        // Built without the currentStep extra; the activity finishes itself during setup.
        assertTrue(Robolectric.buildActivity(GraffitiActivity.class).setup().get().isFinishing());
    }
}
