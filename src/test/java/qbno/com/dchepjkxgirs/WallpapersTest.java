package qbno.com.dchepjkxgirs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowToast;

import cc.shinichi.library.ImagePreviewActivity;
import qbno.com.dchepjkxgirs.activity.Bizhi2Activity;
import qbno.com.dchepjkxgirs.activity.BizhiActivity;
import qbno.com.dchepjkxgirs.activity.MainActivity;
import qbno.com.dchepjkxgirs.activity.SearchActivity;
import qbno.com.dchepjkxgirs.entity.DataModel;

@RunWith(RobolectricTestRunner.class)
public class WallpapersTest {

    private static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private Activity activity;

    @BeforeClass
    public static void server() throws Exception {
        StandIn.start();
    }

    private View tab(int id) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity = main;
        ((RadioGroup) main.findViewById(R.id.tabs)).check(id);
        idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container).requireView();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private static DataModel item(RecyclerView rv, int position) {
        return ((BaseQuickAdapter<DataModel, ?>) rv.getAdapter()).getItem(position);
    }

    /** Waits until the grid holds count results, the first titled first. */
    private static void awaitGrid(RecyclerView rv, String first, int count) throws InterruptedException {
        StandIn.await(() -> rv.getAdapter().getItemCount() == count && item(rv, 0).title.equals(first));
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    private static View cell(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void click(RecyclerView rv, int position) {
        click(cell(rv, position));
    }

    /** Taps the grid cell and checks that the preview opened with url. */
    private void assertPreview(RecyclerView rv, int position, String url) {
        click(rv, position);
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(url, preview.getStringExtra("url"));
    }

    @Test
    public void tab2LoadsChipResultsAndPreviewsOnlyWithPermission() throws Exception {
        View view = tab(R.id.tab_wallpaper);
        RecyclerView chips = view.findViewById(R.id.check_list), rv = view.findViewById(R.id.rv);
        awaitGrid(rv, "美女 60", 90);
        click(chips, 1);
        awaitGrid(rv, "可爱 60", 90);
        TextView chip = chips.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_check);
        assertEquals(Color.WHITE, chip.getCurrentTextColor());

        click(rv, 0);
        // the permission is asked, and nothing else opens
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(WRITE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(activity.getApplication()).grantPermissions(WRITE);
        assertPreview(rv, 2, item(rv, 2).content);
    }

    @Test
    public void bizhi2FragmentLoadsChipQuerySearchesAndPreviews() throws Exception {
        View view = tab(R.id.tab_bizhi);
        RecyclerView chips = view.findViewById(R.id.check_list), rv = view.findViewById(R.id.rv);
        awaitGrid(rv, "动漫 3", 57);
        click(chips, 1);
        awaitGrid(rv, "游戏 3", 57);

        // Gaps of the grid: 20dp between columns, 18dp between rows.
        View first = cell(rv, 0);
        assertEquals(QMUIDisplayHelper.dp2px(activity, 20), cell(rv, 1).getLeft() - first.getRight());
        assertEquals(QMUIDisplayHelper.dp2px(activity, 18), cell(rv, 3).getTop() - first.getBottom());

        // a picture whose permission is not given does not hold back a search
        click(rv, 0);
        shadowOf(activity).clearNextStartedActivities();
        View qibSearch = view.findViewById(R.id.qib_search);
        click(qibSearch);
        assertEquals("未输入关键词", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        ((EditText) view.findViewById(R.id.search)).setText("星空");
        click(qibSearch);
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("星空", search.getStringExtra("paramsContent"));

        shadowOf(activity.getApplication()).grantPermissions(WRITE);
        assertPreview(rv, 1, item(rv, 1).content);
    }

    @Test
    public void bizhi2ActivityLoadsSearchesAndPreviewsAskingOnce() throws Exception {
        ActivityController<Bizhi2Activity> controller = Robolectric.buildActivity(Bizhi2Activity.class).setup();
        activity = controller.get();
        RecyclerView chips = activity.findViewById(R.id.check_list), rv = activity.findViewById(R.id.rv);
        awaitGrid(rv, "美女 60", 90);
        click(chips, 0);
        awaitGrid(rv, "女明星 60", 90);
        ((EditText) activity.findViewById(R.id.search)).setText("风景");
        click(activity.findViewById(R.id.qib_search));
        assertEquals("风景", shadowOf(activity).getNextStartedActivity().getStringExtra("paramsContent"));

        // a refusal is not asked again when the screen resumes
        click(rv, 0);
        PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        controller.pause().resume();
        idle();
        assertSame(asked, shadowOf(activity).getLastRequestedPermission());
        shadowOf(activity).clearNextStartedActivities();

        shadowOf(activity.getApplication()).grantPermissions(WRITE);
        assertPreview(rv, 0, item(rv, 0).content);
    }

    @Test
    public void searchActivityShowsKeywordResultsAndPreviews() throws Exception {
        // CopyActivity's intent; a keyword that needs URL encoding
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("paramsContent", "猫 & 狗");
        activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        awaitGrid(rv, "猫 & 狗 0", 160);
        assertPreview(rv, 1, item(rv, 1).content);
    }

    @Test
    public void bizhiActivityType3FillsItsSliceAndPreviewsImg() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BizhiActivity.class).putExtra("type", 3);
        activity = Robolectric.buildActivity(BizhiActivity.class, intent).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(71, rv.getAdapter().getItemCount());
        assertEquals("星空 30", item(rv, 0).title);

        shadowOf(activity.getApplication()).grantPermissions(WRITE);
        assertPreview(rv, 0, item(rv, 0).img);
    }
}
