package app.adapter

import android.view.Gravity
import androidx.databinding.ViewDataBinding
import ui.recycler.BindingViewHolder
import app.ui.binding.GenreBinding as ItemAppGenreBinding
/**
 * Holder for genre rows. Its setup end-aligns the title.
 */
class GenreViewHolder(dataBinding: ViewDataBinding) : BindingViewHolder(dataBinding) {

    // Aligns the title to the end of the row
    override fun setup() {
        (dataBinding as ItemAppGenreBinding).nameView.gravity = Gravity.END
    }
}
