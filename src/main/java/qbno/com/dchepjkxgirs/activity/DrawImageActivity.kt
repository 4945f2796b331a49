/*
 * Loads the image named by the url extra with Glide and keeps a mutable copy as the first entry of
 * the shared bitmapCache. The screen shows one cached bitmap at a time. The paint button passes
 * the shown index to GraffitiActivity. When that screen returns RESULT_OK, the last bitmap in the
 * cache is shown. The save button writes the shown bitmap through BitmapUtils.saveBitmap.
 */
package qbno.com.dchepjkxgirs.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import com.app.util.BitmapUtils
import com.app.util.ColorLists.bitmapCache
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import qbno.com.dchepjkxgirs.R
import qbno.com.dchepjkxgirs.base.BaseActivity

/**
 * The picture to colour in: the image at "url" becomes step 0 of ColorLists.bitmapCache; painting
 * in GraffitiActivity adds steps, and the shown step can be saved.
 */
class DrawImageActivity : BaseActivity() {

    /**
     * Stays -1 until the image loads. Both buttons ignore taps while it is negative, so nothing
     * indexes an empty cache.
     */
    private var currentStep = -1

    override fun getLayoutId(): Int {
        return R.layout.activity_draw_image
    }

    override fun setupViews() {
        val topBar = findViewById<QMUITopBarLayout>(R.id.top_bar)
        topBar.setTitle("涂色")
        topBar.addLeftBackImageButton().setOnClickListener { finish() }
        // Clearing the cache first makes index 0 the newly loaded image rather than one left over
        // from an earlier screen.
        bitmapCache.clear()
        showLoading("加载中...")
        Glide.with(this).asBitmap().load(intent.getStringExtra("url")).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                hideLoading()
                // Copying with mutable set to true gives a bitmap that can be drawn on and leaves
                // the resource that Glide owns untouched.
                bitmapCache.addLast(resource.copy(Bitmap.Config.ARGB_8888, true))
                showStep(0)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                hideLoading()
                showErrorTip(topBar, "图片加载失败")
            }

            // Nothing needs releasing here, because the cache holds the copy and not Glide's
            // resource.
            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
        findViewById<View>(R.id.btn_paint).setOnClickListener {
            if (currentStep >= 0) {
                // Passes the shown index so the painting screen knows which cached bitmap to start
                // from.
                startActivityForResult(Intent(this, GraffitiActivity::class.java).putExtra("currentStep", currentStep), REQUEST_PAINT)
            }
        }
        findViewById<View>(R.id.btn_save).setOnClickListener {
            if (currentStep >= 0) {
                BitmapUtils.saveBitmap(this, bitmapCache[currentStep])
                Toast.makeText(this, "保存成功~", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun showStep(step: Int) {
        currentStep = step
        findViewById<ImageView>(R.id.iv_picture).setImageBitmap(bitmapCache[step])
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_PAINT && resultCode == Activity.RESULT_OK) {
            // For example, after one painting the cache holds the original plus one step, so size
            // - 1 = 1 is shown. A cancelled return keeps the current step.
            showStep(bitmapCache.size - 1)
        }
    }

    companion object {
        private const val REQUEST_PAINT = 1

        fun start(context: Context, url: String?) {
            context.startActivity(Intent(context, DrawImageActivity::class.java).putExtra("url", url))
        }
    }
}
