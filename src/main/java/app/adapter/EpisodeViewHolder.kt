package app.adapter

import android.view.Gravity
import androidx.databinding.ViewDataBinding
import ui.recycler.BindingViewHolder
import com.brivetor.pros.app.databinding.ItemAppEpisodeBinding

/**
 * Holder for episode rows. Its setup end-aligns both the title and the sub-info text.
 */
class EpisodeViewHolder(dataBinding: ViewDataBinding) : BindingViewHolder(dataBinding) {

    // Aligns the texts to the end of the row
    override fun setup() {
        (dataBinding as ItemAppEpisodeBinding).tvTitle.gravity = Gravity.END
        (dataBinding as ItemAppEpisodeBinding).tvSubInfo.gravity = Gravity.END
    }
}
