/*
 * Robolectric tests of the copy-writing flow. Tapping the first font in CopyActivity's list opens
 * a dialog, and the entered character decides whether CopyWriteActivity starts. In
 * CopyWriteActivity, strokes, the eraser button, saving and the size bar are checked against
 * snapshots of the R.id.fl_copy frame. stroke is shared with DrawingTest. The main looper is idled
 * by hand after clicks so that posted work runs before the assertions.
 */
package qbno.com.dchepjkxgirs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.util.BitmapUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import qbno.com.dchepjkxgirs.activity.CopyActivity;
import qbno.com.dchepjkxgirs.activity.CopyWriteActivity;

@RunWith(RobolectricTestRunner.class)
public class CalligraphyTest {

    /**
     * Depth-first search for the first TextView whose text equals text; when text is null it looks
     * for the first EditText instead. Returns null when nothing matches.
     */
    static View find(View v, String text) {
        // contentEquals compares characters against the CharSequence as shown, so a non-String
        // text with the same characters still matches.
        if (v instanceof TextView && (text == null ? v instanceof EditText : text.contentEquals(((TextView) v).getText()))) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Sends a down, move, up gesture from a quarter of the size to the centre, then right to three
     * quarters. Example: on a 400x200 view the points are (100,50), (200,100) and (300,100). The
     * view must already be laid out, or every point is (0,0).
     */
    static void stroke(View v) {
        long t = SystemClock.uptimeMillis();
        float w = v.getWidth(), h = v.getHeight();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w / 4, h / 4, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, w / 2, h / 2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, w * 3 / 4, h / 2, 0));
    }

    private static Dialog tapFont(CopyActivity activity) {
        // Runs pending main-looper work first so that the list has bound its first row before
        // child 0 is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) activity.findViewById(R.id.list1)).getChildAt(0).performClick();
        // The latest dialog Robolectric recorded, which the click is expected to have shown.
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Types into the dialog's first EditText, then clicks the view whose text matches; idling lets
     * the toast or activity start that follows settle.
     */
    private static void enter(Dialog dialog, String text) {
        ((EditText) find(dialog.getWindow().getDecorView(), null)).setText(text);
        find(dialog.getWindow().getDecorView(), "确定").performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Starts CopyWriteActivity directly with the extras that fontTapAndOneCharacterOpensCopyWrite
     * expects, then polls until tv_copy has text; await fails the test after ten seconds.
     */
    private static CopyWriteActivity write() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CopyWriteActivity.class)
                .putExtra("paramsContent", "永").putExtra("paramsTypeface", "fonts/楷/DejaVuSerif.ttf");
        CopyWriteActivity activity = Robolectric.buildActivity(CopyWriteActivity.class, intent).setup().get();
        TextView copy = activity.findViewById(R.id.tv_copy);
        StandIn.await(() -> copy.length() > 0);
        return activity;
    }

    @Test
    public void fontTapAndOneCharacterOpensCopyWrite() {
        CopyActivity activity = Robolectric.buildActivity(CopyActivity.class).setup().get();
        enter(tapFont(activity), "永");
        // getNextStartedActivity consumes the recorded intent, so a second call would return the
        // next one or null.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CopyWriteActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("永", intent.getStringExtra("paramsContent"));
        assertEquals("fonts/楷/DejaVuSerif.ttf", intent.getStringExtra("paramsTypeface"));
    }

    @Test
    public void emptyOrLongInputOnlyToasts() {
        CopyActivity activity = Robolectric.buildActivity(CopyActivity.class).setup().get();
        Dialog dialog = tapFont(activity);
        // Empty input, then two characters, each only toast; the same dialog object is reused,
        // which also shows it stays open between tries.
        enter(dialog, "");
        assertEquals("请输入文字", ShadowToast.getTextOfLatestToast());
        enter(dialog, "永字");
        assertEquals("只能输入一个字", ShadowToast.getTextOfLatestToast());
        // Null means neither input started an activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void saveWritesFrameAsPng() throws Exception {
        // Robolectric reports permissions as denied unless granted, so this one is granted before
        // the activity starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        CopyWriteActivity activity = write();
        activity.findViewById(R.id.saveVipButton).performClick();
        // Polled rather than checked at once, so saving may finish after the click returns.
        StandIn.await(() -> "保存成功~".equals(ShadowToast.getTextOfLatestToast()));
        // Expects exactly one file in the pictures folder of the app's external files directory.
        File[] files = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, files.length);
        byte[] png = Files.readAllBytes(files[0].toPath());
        Bitmap saved = BitmapFactory.decodeByteArray(png, 0, png.length);
        // sameAs compares size and every pixel, so the saved PNG must be the frame exactly as it
        // is rendered now.
        assertTrue(saved.sameAs(BitmapUtils.viewToBitmap(activity.findViewById(R.id.fl_copy))));
    }

    @Test
    public void strokeShowsOnFrameClearRemovesItAndSizeIsTheShownOne() throws Exception {
        CopyWriteActivity activity = write();
        View frame = activity.findViewById(R.id.fl_copy);
        // Snapshot before drawing: the stroke must change the frame's pixels, and the eraser
        // button must bring back exactly these pixels.
        Bitmap before = BitmapUtils.viewToBitmap(frame);
        stroke(activity.findViewById(R.id.graffiti));
        Bitmap drawn = BitmapUtils.viewToBitmap(frame);
        assertFalse(before.sameAs(drawn));
        activity.findViewById(R.id.eraserButton).performClick();
        assertTrue(before.sameAs(BitmapUtils.viewToBitmap(frame)));

        // the size bar released at its start shows 20, the brush's first width
        activity.findViewById(R.id.textEditButton).performClick();
        SeekBar size = shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.sb_copy_txt_size);
        size.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // The same stroke again must reproduce the first drawn snapshot, so releasing the bar left
        // the brush at the width it had then.
        stroke(activity.findViewById(R.id.graffiti));
        assertTrue(drawn.sameAs(BitmapUtils.viewToBitmap(frame)));
    }
}
