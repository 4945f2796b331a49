/*
 * Launches MainActivity, waits until the rv list shows rows, then walks the window's view tree. It
 * prints the text of each visible, non-empty TextView and the item count of each RecyclerView,
 * indented two spaces per level.
 */
package qbno.com.dchepjkxgirs;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import qbno.com.dchepjkxgirs.activity.MainActivity;

/**
 * The app's start here: launches MainActivity in Robolectric with the stand-in server running and
 * prints what the first screen shows. Not part of the suite; run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        StandIn.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv);
        // Waits until at least one row is laid out, failing after ten seconds.
        StandIn.await(() -> list.getChildCount() > 0);
        // One more idle lets work posted by the last rows run before printing.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + activity.getTitle() + ": first screen ==");
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // A view that is not VISIBLE is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Newlines become spaces, so each view prints on one line.
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText().toString().replace('\n', ' '));
        } else if (view instanceof RecyclerView) {
            // Counts every adapter item; the children printed below are only the rows that are
            // laid out.
            System.out.println(indent + "list of " + ((RecyclerView) view).getAdapter().getItemCount() + " items, showing:");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children print after their parent, each level two more spaces in.
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
