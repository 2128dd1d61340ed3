/*
 * Holds a genre card binding for HomeGenreAdapter. After the base init runs, it can force the card
 * to a fixed width, and setup sets the name view's gravity.
 */
package app.adapter

import android.view.Gravity
import androidx.databinding.ViewDataBinding
import ui.recycler.BindingViewHolder
import app.ui.binding.GenreCardBinding as ItemAppHomeGenreBinding
class HomeGenreViewHolder(dataBinding: ViewDataBinding, val layoutWidth: Int) : BindingViewHolder(dataBinding) {

    override fun init() {
        super.init()
        if (layoutWidth > 0) {
            // A layoutWidth of 0 or less keeps the width from the layout. The params are assigned
            // back so that the view requests a new layout with the new width.
            val params = (dataBinding as ItemAppHomeGenreBinding).cardView.layoutParams
            params.width = layoutWidth
            (dataBinding as ItemAppHomeGenreBinding).cardView.layoutParams = params
        }
    }

    // Aligns the title to the end of the row
    override fun setup() {
        (dataBinding as ItemAppHomeGenreBinding).nameView.gravity = Gravity.END
    }
}
