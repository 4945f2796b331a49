/*
 * Paints on one bitmap taken from the shared ColorLists.bitmapCache history, then stores the
 * edited image as the newest step. The caller passes the entry's index as "currentStep". The
 * picture view is loaded from that entry and is sent paintColor and paintWidth together whenever
 * either changes. Saving drops every entry after the current step, appends the new bitmap, and
 * returns RESULT_OK.
 */
package qbno.com.dchepjkxgirs.activity

import android.app.Activity
import android.graphics.Color
import android.widget.SeekBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import kotlinx.android.synthetic.main.activity_graffiti.*
import qbno.com.dchepjkxgirs.R
import qbno.com.dchepjkxgirs.ad.AdActivity
import qbno.com.dchepjkxgirs.adapter.TxtColorAdapter
import com.app.util.ColorLists
import com.app.util.ColorLists.bitmapCache

class GraffitiActivity : AdActivity() {

    /**
     * Last chosen colour and width. Both are kept because updatePaintView always takes the pair.
     */
    private var paintColor = Color.WHITE
    private var paintWidth = 5F

    override fun isAdEnabled(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_graffiti
    }

    override fun setupViews() {
        // -1 is the default when the extra is absent, and the screen then closes at once.
        val currentStep = intent.getIntExtra("currentStep", -1)

        if (currentStep == -1) {
            finish()
            return
        }

        showBannerAds(adContainer, bannerContainer)

        // currentStep has to be a valid index into bitmapCache.
        biv_picture_edit.setImage(bitmapCache.get(currentStep))
        biv_picture_edit.isPaint(true)
        biv_picture_edit.updatePaintView(paintColor, paintWidth)

        eraser.setOnCheckedChangeListener { buttonView, isChecked -> biv_picture_edit.setEraser(isChecked) }
        sb_picture_edit_item.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Width is 5 plus the progress; for example, progress 15 gives 20. Progress 0
                // gives 5, the starting width.
                paintWidth = 5 + sb_picture_edit_item.progress.toFloat()
                biv_picture_edit.updatePaintView(paintColor, paintWidth)
            }
        })

        val adapter = TxtColorAdapter(ColorLists.getAccentColors())
        // The chosen colour is sent along with the current width, so the width survives a colour
        // change.
        adapter.setOnItemClickListener { _, _, position ->
            paintColor = adapter.getItem(position)
            biv_picture_edit.updatePaintView(paintColor, paintWidth)
            adapter.setCheckPosition(position)
        }
        recycler_picture_edit_item.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        recycler_picture_edit_item.adapter = adapter
        (recycler_picture_edit_item.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        backButton.setOnClickListener { finish() }
        saveButton.setOnClickListener {
            // drop the steps after the current one before adding the new bitmap
            if (currentStep < bitmapCache.size - 1) {
                // Example: with 5 entries and currentStep 2, i runs 1 and 2, so 2 entries go and 3
                // are left, with the last at index 2. The append then makes 4.
                for (i in 1 until bitmapCache.size - currentStep) {
                    bitmapCache.removeLast()
                }
            }
            bitmapCache.addLast(biv_picture_edit.currentBitmap)
            // RESULT_OK tells the caller that a new last step was added to bitmapCache.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

}
