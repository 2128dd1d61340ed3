/*
 * Holds a video item binding. init makes the title and genres text views selected and can give the
 * info layout a fixed width, and setup sets the gravity of both text views.
 */
package app.adapter

import android.view.Gravity
import androidx.databinding.ViewDataBinding
import ui.recycler.BindingViewHolder
import app.ui.binding.VideoItemBaseBinding as ItemAppVideoBinding
class VideoViewHolder(dataBinding: ViewDataBinding, private val layoutWidth: Int) : BindingViewHolder(dataBinding) {

    override fun init() {
        // Setting isSelected on a TextView lets it scroll as a marquee when its layout uses
        // marquee ellipsizing.
        super.init()
        (dataBinding as ItemAppVideoBinding).titleText.isSelected = true
        (dataBinding as ItemAppVideoBinding).genresText.isSelected = true
        // Only a positive width is applied. The params are reassigned so that the view lays out
        // again with the new width.
        if (layoutWidth > 0) {
            val param = (dataBinding as ItemAppVideoBinding).infoLayout.layoutParams
            param.width = layoutWidth
            (dataBinding as ItemAppVideoBinding).infoLayout.layoutParams = param
        }
    }

    // Aligns the texts to the end of the row
    override fun setup() {
        (dataBinding as ItemAppVideoBinding).titleText.gravity = Gravity.END
        (dataBinding as ItemAppVideoBinding).genresText.gravity = Gravity.END
    }
}
