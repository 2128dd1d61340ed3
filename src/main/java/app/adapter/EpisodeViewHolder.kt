/*
 * Wraps the episode row binding for EpisodeAdapter. Its setup override casts the binding to the
 * episode item binding and sets the gravity of the name and date views.
 */
package app.adapter

import android.view.Gravity
import androidx.databinding.ViewDataBinding
import ui.recycler.BindingViewHolder
import app.ui.binding.EpisodeItemBinding as ItemAppEpisodeBinding
class EpisodeViewHolder(dataBinding: ViewDataBinding) : BindingViewHolder(dataBinding) {

    // Aligns the texts to the end of the row
    override fun setup() {
        (dataBinding as ItemAppEpisodeBinding).tvName.gravity = Gravity.END
        (dataBinding as ItemAppEpisodeBinding).tvDate.gravity = Gravity.END
    }
}
