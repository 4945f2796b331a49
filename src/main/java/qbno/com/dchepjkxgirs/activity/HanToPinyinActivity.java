/*
 * Offers two actions, converting Chinese text to pinyin and copying the pinyin to the clipboard.
 * Each button records its action in pendingAction and calls showAd(). The work itself runs in
 * onResumed, posted to the top bar: it reads pendingAction, performs that action, then sets
 * pendingAction back to -1. Fields are read and written through the static accessors at the end of
 * the class, and views are looked up through findCachedView, which remembers each view after its
 * first lookup.
 */
package qbno.com.dchepjkxgirs.activity;

import android.view.View;
import android.widget.EditText;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.github.stuxuhai.jpinyin.PinyinException;
import com.github.stuxuhai.jpinyin.PinyinFormat;
import com.github.stuxuhai.jpinyin.PinyinHelper;

import java.util.HashMap;
import java.util.Objects;

import qbno.com.dchepjkxgirs.App;
import qbno.com.dchepjkxgirs.R;
import qbno.com.dchepjkxgirs.ad.AdActivity;

public final class HanToPinyinActivity extends AdActivity {

    /**
     * Input that was last passed to conversion; when the field still holds the same text, the
     * convert action skips the conversion.
     */
    private String lastHanText = "";
    /**
     * Input read from the Han field at the start of the current convert action; it is compared
     * with lastHanText.
     */
    private String currentHanText = "";
    /**
     * -1 means no action is waiting. Otherwise it holds one of the two ACTION_ constants until the
     * next onResumed handles it.
     */
    private int pendingAction = -1;

    private static final int ACTION_CONVERT_HAN = 1;
    private static final int ACTION_COPY_PINYIN = 2;

    /**
     * Raw map from a boxed view id to the View found for it, created on first use by
     * findCachedView.
     */
    private HashMap viewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_han_to_pinyin;
    }

    @Override
    protected void setupViews() {
        ((QMUIAlphaImageButton) findCachedView(R.id.a_topbar_btn_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                finish();
            }
        });
        ((QMUIAlphaImageButton) findCachedView(R.id.top_bar_btn_trans_han)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The action is stored before showAd runs, so it is already in place when
                // onResumed reads it.
                setPendingAction(HanToPinyinActivity.this, ACTION_CONVERT_HAN);
                startConversion(HanToPinyinActivity.this);
            }
        });
        ((QMUIAlphaImageButton) findCachedView(R.id.top_bar_btn_copy_pinyin)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                setPendingAction(HanToPinyinActivity.this, ACTION_COPY_PINYIN);
                startConversion(HanToPinyinActivity.this);
            }
        });
    }

    @Override
    protected void onResumed() {
        super.onResumed();
        ((QMUITopBarLayout) findCachedView(R.id.topbar)).post(new Runnable() {
            @Override
            public final void run() {
                if (getPendingAction(HanToPinyinActivity.this) != -1) {
                    switch (getPendingAction(HanToPinyinActivity.this)) {
                        case ACTION_CONVERT_HAN:
                            // The keyboard is hidden before reading the field, so the result and
                            // any tip are not covered.
                            QMUIKeyboardHelper.hideKeyboard((EditText) findCachedView(R.id.et_han));
                            EditText hanEdit = (EditText) findCachedView(R.id.et_han);
                            setCurrentHanText(HanToPinyinActivity.this, hanEdit.getText().toString());
                            // Empty means zero chars. Spaces are not trimmed, so input of only
                            // spaces continues to the conversion.
                            if (getCurrentHanText(HanToPinyinActivity.this).length() == 0) {
                                showTopBarTip(HanToPinyinActivity.this, (QMUITopBarLayout) findCachedView(R.id.topbar), "请输入或者粘贴中文！");
                                break;
                            }
                            // same text as last time: nothing to convert
                            if (Objects.equals(getCurrentHanText(HanToPinyinActivity.this), getLastHanText(HanToPinyinActivity.this))) {
                                break;
                            }
                            // lastHanText is updated before the conversion is attempted.
                            setLastHanText(HanToPinyinActivity.this, getCurrentHanText(HanToPinyinActivity.this));
                            String pinyin;
                            try {
                                // Each character becomes a syllable with its tone mark, and the
                                // syllables are joined by commas. For example, 你好 gives "nǐ,hǎo".
                                pinyin = PinyinHelper.convertToPinyinString(getLastHanText(HanToPinyinActivity.this), ",", PinyinFormat.WITH_TONE_MARK);
                            } catch (PinyinException e) {
                                showTopBarTip(HanToPinyinActivity.this, (QMUITopBarLayout) findCachedView(R.id.topbar), "转换失败！");
                                break;
                            }
                            ((EditText) findCachedView(R.id.et_pinyin)).setText(pinyin);
                            break;
                        case ACTION_COPY_PINYIN:
                            QMUIKeyboardHelper.hideKeyboard((EditText) findCachedView(R.id.et_pinyin));
                            EditText pinyinEdit = (EditText) findCachedView(R.id.et_pinyin);
                            String text = pinyinEdit.getText().toString();
                            // Only an empty pinyin field stops the copy; any other text, including
                            // text edited by hand, is copied as it is.
                            if (text.length() == 0) {
                                showTopBarTip(HanToPinyinActivity.this, (QMUITopBarLayout) findCachedView(R.id.topbar), "没有可复制内容！");
                                break;
                            }

                            App.getInstance().copyToClipboard(text);
                            showTopBarTip(HanToPinyinActivity.this, (QMUITopBarLayout) findCachedView(R.id.topbar), "复制成功~");
                            break;
                    }
                }

                // Reached on every path, so a later resume does not repeat the action.
                setPendingAction(HanToPinyinActivity.this, -1);
            }
        });
    }

    /**
     * The map is created on the first call. A view found once is reused on later calls with the
     * same id, so repeated lookups in onResumed skip findViewById. If findViewById returns null,
     * null is stored, and the next call looks the view up again.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * These static accessors take the activity explicitly, and the click and resume callbacks
     * reach the fields through them.
     */
    public static final int getPendingAction(HanToPinyinActivity activity) {
        return activity.pendingAction;
    }

    public static final String getLastHanText(HanToPinyinActivity activity) {
        return activity.lastHanText;
    }

    public static final String getCurrentHanText(HanToPinyinActivity activity) {
        return activity.currentHanText;
    }

    public static final void setPendingAction(HanToPinyinActivity activity, int value) {
        activity.pendingAction = value;
    }

    public static final void setLastHanText(HanToPinyinActivity activity, String value) {
        activity.lastHanText = value;
    }

    public static final void setCurrentHanText(HanToPinyinActivity activity, String value) {
        activity.currentHanText = value;
    }

    /**
     * Forwards to the inherited showTip, using the given view for display.
     */
    public static final void showTopBarTip(HanToPinyinActivity activity, View view, String text) {
        activity.showTip(view, text);
    }

    /**
     * Only calls showAd. The conversion or copy runs later, when onResumed handles the recorded
     * pendingAction.
     */
    public static final void startConversion(HanToPinyinActivity activity) {
        activity.showAd();
    }
}
