// The views of layout activity_graffiti, as the Kotlin Android Extensions would give them (that
// compiler plugin has no Maven form).
package kotlinx.android.synthetic.main.activity_graffiti

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import qbno.com.dchepjkxgirs.R
import qbno.com.dchepjkxgirs.view.GraffitiView

/**
 * This getter also runs findViewById on every access. Here the GraffitiView has the id
 * biv_picture_edit.
 */
val Activity.biv_picture_edit: GraffitiView get() = findViewById(R.id.biv_picture_edit)
/**
 * It is typed as CompoundButton, so callers can read and watch its checked state, unlike the plain
 * View buttons below.
 */
val Activity.eraser: CompoundButton get() = findViewById(R.id.eraser)
val Activity.sb_picture_edit_item: SeekBar get() = findViewById(R.id.sb_picture_edit_item)
val Activity.recycler_picture_edit_item: RecyclerView get() = findViewById(R.id.recycler_picture_edit_item)
val Activity.backButton: View get() = findViewById(R.id.backButton)
val Activity.saveButton: View get() = findViewById(R.id.saveButton)
/**
 * The activity_copy_write package has properties with these same names, so a file that imports
 * both packages needs aliases to tell them apart.
 */
val Activity.adContainer: ViewGroup get() = findViewById(R.id.adContainer)
val Activity.bannerContainer: ViewGroup get() = findViewById(R.id.bannerContainer)
