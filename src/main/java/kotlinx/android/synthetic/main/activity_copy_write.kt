// The views of layout activity_copy_write, as the Kotlin Android Extensions would give them (that
// compiler plugin has no Maven form).
package kotlinx.android.synthetic.main.activity_copy_write

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import qbno.com.dchepjkxgirs.R
import qbno.com.dchepjkxgirs.view.GraffitiView

/**
 * Each getter looks the view up again on every access instead of caching it. The id must exist in
 * the layout currently set on the activity.
 */
val Activity.topBar: QMUITopBarLayout get() = findViewById(R.id.top_bar)
val Activity.tv_copy: TextView get() = findViewById(R.id.tv_copy)
val Activity.graffiti: GraffitiView get() = findViewById(R.id.graffiti)
val Activity.fl_copy: FrameLayout get() = findViewById(R.id.fl_copy)
val Activity.backView: ImageView get() = findViewById(R.id.backView)
/**
 * These buttons are typed as plain View, so callers get only the View API on them, such as click
 * listeners.
 */
val Activity.textEditButton: View get() = findViewById(R.id.textEditButton)
val Activity.colorButton: View get() = findViewById(R.id.colorButton)
val Activity.eraserButton: View get() = findViewById(R.id.eraserButton)
val Activity.saveVipButton: View get() = findViewById(R.id.saveVipButton)
/**
 * adContainer and bannerContainer are ViewGroups, which matches the two ViewGroup parameters of
 * AdActivity.showBannerAds.
 */
val Activity.adContainer: ViewGroup get() = findViewById(R.id.adContainer)
val Activity.bannerContainer: ViewGroup get() = findViewById(R.id.bannerContainer)
