/*
 * Lets the user trace a given text, drawn in a font loaded from the app assets, by painting over
 * it on a square canvas, and then save the result as an image. setupViews reads the two extras
 * that start() puts on the intent. It loads the font on a worker thread and wires the toolbar
 * buttons. The two popups are built on the first tap and reused after that: one changes the width
 * and colour of the shared graffiti brush, the other changes the backView backdrop image and its
 * tint. The save button asks for write-storage permission before calling showAd, and saveGraffiti
 * renders fl_copy to a bitmap on a worker thread.
 */
package qbno.com.dchepjkxgirs.activity

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.quexin.pickmedialib.PermissionUtils
import kotlinx.android.synthetic.main.activity_copy_write.*
import org.jetbrains.anko.startActivity
import qbno.com.dchepjkxgirs.App
import qbno.com.dchepjkxgirs.R
import qbno.com.dchepjkxgirs.ad.AdActivity
import qbno.com.dchepjkxgirs.adapter.TxtColorAdapter
import com.app.util.BitmapUtils

class CopyWriteActivity : AdActivity() {

    private var textPopup: QMUIPopup? = null                           // 文本popup
    private var stylePopup: QMUIPopup? = null                          // style popup

    /**
     * Which of the three backdrop styles was picked last, from 1 to 3. It starts at 1, so a tap on
     * the first style is ignored until another style has been chosen.
     */
    private var styleIndex = 1

    override fun getLayoutId(): Int {
        return R.layout.activity_copy_write
    }

    override fun setupViews() {
        // These keys must match the ones written by start() in the companion object.
        val content = intent.getStringExtra("paramsContent")
        val typefacePath = intent.getStringExtra("paramsTypeface")

        // If either extra is missing or empty, the screen closes. The return is needed because
        // finish() does not stop the rest of setupViews from running.
        if (content.isNullOrEmpty() || typefacePath.isNullOrEmpty()) {
            Toast.makeText(this, "临摹失败！", Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        topBar.setTitle(content)
        topBar.addLeftBackImageButton().setOnClickListener { finish() }

        // The loading indicator stays up until the font thread posts back. tv_copy is only touched
        // inside runOnUiThread, because views may not be changed from the worker thread.
        showLoading("")
        // 加载字体
        Thread(Runnable {
            val typeface = Typeface.createFromAsset(assets, typefacePath)
            runOnUiThread {
                hideLoading()
                tv_copy.typeface = typeface
                tv_copy.text = content
            }
        }).start()

        // The starting brush is 20 wide, which is the size the text popup's seek bar gives for
        // progress 0, since it adds 20.
        graffiti.setColor(Color.BLACK)
        graffiti.setWidth(20F);

        // resize
        fl_copy.post(Runnable {
            // This runs in a posted Runnable, so fl_copy has been measured by now. Setting the
            // height to the width makes the canvas square; for example, a width of 1080 px gives
            // 1080 x 1080.
            val params = fl_copy.layoutParams
            params.width = fl_copy.width
            params.height = fl_copy.width
            fl_copy.layoutParams = params
        })

        textEditButton.setOnClickListener {
            showTextPopup()
        }

        colorButton.setOnClickListener {
            showStyleColorPopup()
        }

        eraserButton.setOnClickListener {
            // This wipes every stroke at once; there is no per-stroke eraser mode here.
            graffiti.clear()
        }

        saveVipButton.setOnClickListener {
            // showAd is reached only from onGranted. If the permission is refused, nothing is
            // saved from this button.
            PermissionUtils.requestPermissions(supportFragmentManager, activity, App.getContext().getString(R.string.need_permission_hint), object : PermissionUtils.OnGrantedListener {
                override fun onGranted() {
                    showAd()
                }
            }, "android.permission.WRITE_EXTERNAL_STORAGE")
        }

        showBannerAds(adContainer, bannerContainer)
    }

    override fun saveGraffiti() {
        // Posting onto topBar puts the loading dialog and the thread start on the main thread's
        // queue, whichever thread calls saveGraffiti.
        topBar.post {
            showLoading("正在保存...")
            Thread(Runnable {
                // The whole fl_copy frame is captured, so the backdrop, the traced text and the
                // strokes all end up in one image.
                val bitmap = BitmapUtils.viewToBitmap(fl_copy)
                BitmapUtils.saveBitmap(this@CopyWriteActivity, bitmap)
                runOnUiThread {
                    hideLoading()
                    Toast.makeText(this@CopyWriteActivity, "保存成功~", Toast.LENGTH_SHORT).show()
                }
            }).start()
        }
    }

    @SuppressLint("InflateParams")
    private fun showTextPopup() {
        // After the first call the same popup is shown again, so the seek bar position and the
        // checked colour carry over between openings.
        if (textPopup != null) {
            textPopup?.show(textEditButton)
            return
        }

        val view = LayoutInflater.from(this@CopyWriteActivity).inflate(R.layout.layout_text_popup, null)

        val seekBar = view.findViewById<SeekBar>(R.id.sb_copy_txt_size)
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            @SuppressLint("SetTextI18n")
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                val text = view.findViewById<TextView>(R.id.tv_copy_txt_size)
                // The label shows progress plus 20; for example, progress 30 shows 50, which is
                // the width onStopTrackingTouch will apply.
                text.text = (progress + 20).toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // The brush width changes only when the drag ends, not on every progress step, to
                // the size that the label shows.
                graffiti.setWidth((view.findViewById<SeekBar>(R.id.sb_copy_txt_size).progress + 20).toFloat())
            }
        })

        // 初始化颜色选择RecyclerView
        val adapter = TxtColorAdapter(
                listOf(Color.BLACK, Color.parseColor("#DF0000"),
                        Color.parseColor("#DE6F00"), Color.parseColor("#DEDE00"),
                        Color.parseColor("#6FDE00"), Color.parseColor("#00DE94"), Color.parseColor("#00B9DE"), Color.parseColor("#2500DE"),
                        Color.parseColor("#9400DE"), Color.parseColor("#DE006F")
                )
        )
        // Ten colours, starting with black. A tap marks that entry as checked and makes it the
        // brush colour straight away.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.setCheckPosition(position)
            graffiti.setColor(adapter.getItem(position))
        }
        // The colours scroll in one horizontal row.
        view.findViewById<RecyclerView>(R.id.recycler_copy_txt_color).layoutManager = LinearLayoutManager(this@CopyWriteActivity, LinearLayoutManager.HORIZONTAL, false)
        view.findViewById<RecyclerView>(R.id.recycler_copy_txt_color).adapter = adapter
        (view.findViewById<RecyclerView>(R.id.recycler_copy_txt_color).itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // The popup is stored here, so later taps take the early return above instead of inflating
        // the layout again. It is anchored to textEditButton, with a 20 dp edge margin and 10 dp
        // corners.
        textPopup = QMUIPopups.popup(this@CopyWriteActivity)
                .preferredDirection(0)
                .edgeProtection(QMUIDisplayHelper.dp2px(this@CopyWriteActivity, 20))
                .view(view)
                .animStyle(3)
                .radius(QMUIDisplayHelper.dp2px(this@CopyWriteActivity, 10))
                .bgColor(Color.parseColor("#F2F2F2"))
                .borderColor(Color.parseColor("#F2F2F2"))
                .show(textEditButton)
    }

    @SuppressLint("InflateParams")
    private fun showStyleColorPopup() {
        if (stylePopup != null) {
            stylePopup?.show(colorButton)
            return
        }

        val view = LayoutInflater.from(this@CopyWriteActivity).inflate(R.layout.layout_style_color_popup, null)

        view.findViewById<ImageView>(R.id.iv_copy_style1).setOnClickListener {
            // Each guard skips reloading the image when that style is already shown.
            if (styleIndex != 1) {
                styleIndex = 1
                backView.setImageResource(R.mipmap.style1)
            }
        }
        view.findViewById<ImageView>(R.id.iv_copy_style2).setOnClickListener {
            if (styleIndex != 2) {
                styleIndex = 2
                backView.setImageResource(R.mipmap.style2)
            }
        }
        view.findViewById<ImageView>(R.id.iv_copy_style3).setOnClickListener {
            if (styleIndex != 3) {
                styleIndex = 3
                backView.setImageResource(R.mipmap.style3)
            }
        }

        // 初始化颜色选择RecyclerView
        val adapter = TxtColorAdapter(
                listOf(Color.BLACK, Color.RED, Color.parseColor("#3C7BC7"))
        )
        // This tints backView with the chosen colour, separately from the style image.
        adapter.setOnItemClickListener { _, _, position ->
            backView.setColorFilter(adapter.getItem(position))
            adapter.setCheckPosition(position)
        }
        view.findViewById<RecyclerView>(R.id.recycler_copy_grid_color).layoutManager = LinearLayoutManager(this@CopyWriteActivity, LinearLayoutManager.HORIZONTAL, false)
        view.findViewById<RecyclerView>(R.id.recycler_copy_grid_color).adapter = adapter
        (view.findViewById<RecyclerView>(R.id.recycler_copy_grid_color).itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // Built once like textPopup and anchored to colorButton with the same look.
        stylePopup = QMUIPopups.popup(this@CopyWriteActivity)
                .preferredDirection(0)
                .edgeProtection(QMUIDisplayHelper.dp2px(this@CopyWriteActivity, 20))
                .view(view)
                .animStyle(3)
                .radius(QMUIDisplayHelper.dp2px(this@CopyWriteActivity, 10))
                .bgColor(Color.parseColor("#F2F2F2"))
                .borderColor(Color.parseColor("#F2F2F2"))
                .show(colorButton)
    }

    companion object {

        /**
         * A null context means nothing is started. The two strings become the extras that
         * setupViews checks for emptiness.
         */
        fun start(context: Context?, content: String, typeface: String) {
            context?.run {
                startActivity<CopyWriteActivity>("paramsContent" to content, "paramsTypeface" to typeface)
            }
        }

    }

}
