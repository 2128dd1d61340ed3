package app.adapter

import android.view.Gravity
import androidx.databinding.ViewDataBinding
import ui.recycler.BindingViewHolder
import app.ui.binding.BundleItemBinding as ItemAppBundleBinding
/**
 * Holder for bundle rows. Its setup end-aligns the title, whatever gravity the layout itself sets.
 */
class BundleViewHolder(dataBinding: ViewDataBinding) : BindingViewHolder(dataBinding) {

    // Aligns the title to the end of the row
    override fun setup() {
        (dataBinding as ItemAppBundleBinding).tvTitle.gravity = Gravity.END
    }
}
