/*
 * Robolectric tests across the home list, the shortcuts, the pinyin converter, the personalized-ad
 * switch, the about and policy screens, feedback and the two HTML detail screens. Each test builds
 * screens with start, clicks through tap, which idles the main looper and returns the next started
 * intent, and checks the target class with opens. Screens that load from the network rely on the
 * local server StandIn starts and poll with await; tipShown reads the latest dialog's text.
 */
package qbno.com.dchepjkxgirs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.util.DataRepository;

import java.net.ServerSocket;
import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import qbno.com.dchepjkxgirs.activity.AboutActivity;
import qbno.com.dchepjkxgirs.activity.DbDetailActivity;
import qbno.com.dchepjkxgirs.activity.DetailActivity;
import qbno.com.dchepjkxgirs.activity.FeedbackActivity;
import qbno.com.dchepjkxgirs.activity.HanToPinyinActivity;
import qbno.com.dchepjkxgirs.activity.IcpActivity;
import qbno.com.dchepjkxgirs.activity.MainActivity;
import qbno.com.dchepjkxgirs.activity.PrivacyActivity;
import qbno.com.dchepjkxgirs.activity.WriteTypeActivity;
import qbno.com.dchepjkxgirs.ad.AdPreferences;
import qbno.com.dchepjkxgirs.entity.ArticleModel;
import qbno.com.dchepjkxgirs.entity.DataModel;
import qbno.com.dchepjkxgirs.entity.WordModel;

@RunWith(RobolectricTestRunner.class)
public class HomeAndSettingsTest {

    @BeforeClass
    public static void server() throws Exception {
        StandIn.start();
    }

    /**
     * Returns null when the click started nothing; idling first lets work posted by the click run.
     */
    private static Intent tap(Activity a, View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(a).getNextStartedActivity();
    }

    private static Intent tap(Activity a, int id) {
        return tap(a, a.findViewById(id));
    }

    private static void opens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /**
     * findViewsWithText matches text that contains the string, ignoring case, anywhere in the
     * latest dialog's view tree.
     */
    private static boolean tipShown(String text) {
        ArrayList<View> found = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /**
     * A null intent builds the activity with Robolectric's default intent.
     */
    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void poemTapOpensThatPoem() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        RecyclerView rv = main.findViewById(R.id.rv);
        // Waits until row 3 is bound, which needs the list's data to have loaded.
        StandIn.await(() -> rv.findViewHolderForAdapterPosition(3) != null);
        assertEquals(150, rv.getAdapter().getItemCount());
        // The list has 150 entries and its row 3 shows repository entry 153, so the list starts at
        // repository index 150 (150 + 3 = 153).
        WordModel poem = DataRepository.getWordModels().get(153);
        View row = rv.findViewHolderForAdapterPosition(3).itemView;
        assertEquals(poem.title, ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        // The tapped row must open WriteTypeActivity, which then shows the same entry's title and
        // content.
        Intent intent = tap(main, row);
        opens(WriteTypeActivity.class, intent);
        Activity write = start(WriteTypeActivity.class, intent);
        assertEquals(poem.title, text(write, R.id.tv_title));
        assertEquals(poem.content, text(write, R.id.tv_content));
    }

    @Test
    public void shortcutsOpenRandomPoemAndPinyin() {
        MainActivity main = start(MainActivity.class, null);
        Intent intent = tap(main, R.id.qib1);
        opens(WriteTypeActivity.class, intent);
        // The random poem must be a repository entry from 200 to 499; subList's end index 500 is
        // exclusive.
        assertTrue(DataRepository.getWordModels().subList(200, 500).contains(intent.getSerializableExtra("type")));
        opens(HanToPinyinActivity.class, tap(main, R.id.qib2));
    }

    @Test
    public void convertsOnceAndCopiesPinyin() {
        Activity a = start(HanToPinyinActivity.class, null);
        TextView pinyin = a.findViewById(R.id.et_pinyin);
        ((TextView) a.findViewById(R.id.et_han)).setText("中国");
        // The two input characters give two tone-marked syllables joined by a comma.
        tap(a, R.id.top_bar_btn_trans_han);
        assertEquals("zhōng,guó", pinyin.getText().toString());
        tap(a, R.id.top_bar_btn_copy_pinyin);
        // The copy button puts the pinyin field's text on the system clipboard as the first clip
        // item.
        assertEquals("zhōng,guó", a.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());
        // the same text again converts nothing
        pinyin.setText("");
        tap(a, R.id.top_bar_btn_trans_han);
        assertEquals("", pinyin.getText().toString());
    }

    @Test
    public void emptyInputAndCopyShowTips() {
        ActivityController<HanToPinyinActivity> controller = Robolectric.buildActivity(HanToPinyinActivity.class).setup();
        Activity a = controller.get();
        tap(a, R.id.top_bar_btn_copy_pinyin);
        assertTrue(tipShown("没有可复制内容"));
        // With the pinyin field empty, copying only shows the tip and never sets a clip.
        assertFalse(a.getSystemService(ClipboardManager.class).hasPrimaryClip());
        tap(a, R.id.top_bar_btn_trans_han);
        assertTrue(tipShown("请输入或者粘贴中文"));
        assertEquals("", text(a, R.id.et_pinyin));
        // the tip ends the conversion: a later resume runs nothing
        ((TextView) a.findViewById(R.id.et_han)).setText("中国");
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", text(a, R.id.et_pinyin));
    }

    /**
     * Opens a fresh MainActivity on the settings tab, taps the switch when flip is true, and
     * returns the resource id the switch icon was created from.
     */
    private static int switchIcon(boolean flip) {
        Activity main = start(MainActivity.class, null);
        ((RadioGroup) main.findViewById(R.id.tabs)).check(R.id.tab_set);
        if (flip) {
            tap(main, R.id.qib_personalized_ad);
        }
        return shadowOf(((ImageView) main.findViewById(R.id.qib_personalized_ad)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void personalizedAdSwitchFlipsAndPersists() {
        // Order matters because the setting outlives each activity: on at first, off after one
        // flip, and still off in a new activity.
        assertEquals(R.mipmap.ic_switch_on, switchIcon(false));
        assertEquals(R.mipmap.ic_switch_off, switchIcon(true));
        assertFalse(AdPreferences.isPersonalizedAdEnabled());
        assertEquals(R.mipmap.ic_switch_off, switchIcon(false));
    }

    @Test
    public void aboutOpensPolicyAgreementAndIcp() throws Exception {
        Activity about = start(AboutActivity.class, null);
        assertEquals("V1.0.1", text(about, R.id.version));
        Intent privacy = tap(about, R.id.rl_privacy);
        opens(PrivacyActivity.class, privacy);
        // Privacy sends type 0 and agreement sends type 1; -1 is only the fallback if the extra
        // were missing.
        assertEquals(0, privacy.getIntExtra("type", -1));
        assertEquals(1, tap(about, R.id.rl_agreement).getIntExtra("type", -1));
        // Two different views both open IcpActivity.
        opens(IcpActivity.class, tap(about, R.id.id));
        opens(IcpActivity.class, tap(about, R.id.tv_icp));
        // The policy text comes from the server, so the test polls until it contains the expected
        // heading.
        TextView content = start(PrivacyActivity.class, privacy).findViewById(R.id.tv_content);
        StandIn.await(() -> content.getText().toString().contains("隐私政策"));
        // The right top-bar image closes the about screen.
        tap(about, R.id.top_bar_right_image);
        assertTrue(about.isFinishing());
    }

    @Test
    public void privacyShowsErrorTipOnErrorCodeAndWithoutServer() throws Exception {
        // the server holds no policy of type 5 and answers code 0
        start(PrivacyActivity.class, new Intent().putExtra("type", 5));
        StandIn.await(() -> tipShown("获取失败"));
        // Kept so the finally block can restore the proxy for later tests.
        String port = System.getProperty("http.proxyPort");
        // Binding port 0 gets a free port; closing it leaves a port where nothing listens, so a
        // connection through the proxy is refused.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        System.setProperty("http.proxyPort", "" + closed.getLocalPort());
        try {
            // With the default type, the request now fails to connect and must show the same
            // failure tip as the error code.
            start(PrivacyActivity.class, null);
            StandIn.await(() -> tipShown("获取失败"));
        } finally {
            System.setProperty("http.proxyPort", port);
        }
    }

    @Test
    public void feedbackNeedsOneField() {
        Activity a = start(FeedbackActivity.class, null);
        ((TextView) a.findViewById(R.id.editDes)).setText("  ");
        tap(a, R.id.btnSubmit);
        assertEquals("必填项未填写", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        ((TextView) a.findViewById(R.id.editPhone)).setText("13800000000");
        tap(a, R.id.btnSubmit);
        assertTrue(a.isFinishing());
    }

    @Test
    public void dbDetailLoadsCleanedHtml() throws Exception {
        // The input has a style attribute and a link; the loaded HTML must gain width="100%" and
        // lose both the style and the href.
        String html = "<img style=\"width:10px\" src=\"a.png\"><a href=\"http://x.example/\">link</a>";
        // Here DataModel's content is HTML and img is empty.
        Activity a = start(DbDetailActivity.class, new Intent().putExtra("model", new DataModel("标题", "", html)));
        ShadowWebView webView = shadowOf((WebView) a.findViewById(R.id.webView));
        StandIn.await(() -> webView.getLastLoadDataWithBaseURL() != null);
        String loaded = webView.getLastLoadDataWithBaseURL().data;
        assertTrue(loaded.contains("width=\"100%\"") && !loaded.contains("style") && !loaded.contains("href"));
    }

    @Test
    public void articleShowsItsPoem() throws Exception {
        // b2/t5.txt is the fifth poem of song100
        WordModel poem = DataRepository.getWordModels().stream().filter(w -> w.type.equals("宋词")).skip(4).findFirst().get();
        Activity a = start(DetailActivity.class, new Intent().putExtra("model", ArticleModel.getData2().get(4)));
        ShadowWebView webView = shadowOf((WebView) a.findViewById(R.id.webView));
        StandIn.await(() -> webView.getLastLoadDataWithBaseURL() != null);
        String loaded = webView.getLastLoadDataWithBaseURL().data;
        assertTrue(loaded.contains(poem.title) && loaded.contains(poem.writer));
        // Each line of the poem's content must appear as its own paragraph element.
        for (String line : poem.content.split("\n")) {
            assertTrue(line, loaded.contains("<p>" + line + "</p>"));
        }
    }
}
