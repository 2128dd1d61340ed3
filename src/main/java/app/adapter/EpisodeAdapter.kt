/*
 * Shows EpisodeModel items in item_app_episode rows held by EpisodeViewHolder. Before binding, it
 * fills in a display date on the model. That text is stored on the item, so later binds of the
 * same item reuse it instead of formatting again.
 */
package app.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.app.data.model.EpisodeModel
import com.brivetor.pros.app.R
import ui.recycler.BaseBindingAdapter
import ui.recycler.BindingViewHolder
import com.brivetor.pros.app.common.util.DateFormatter
import app.ui.binding.EpisodeItemBinding as ItemAppEpisodeBinding
class EpisodeAdapter(context: Context, list: ArrayList<EpisodeModel>?) : BaseBindingAdapter<EpisodeModel>(context, list) {
    override fun getLayoutId(position: Int): Int {
        return R.layout.item_app_episode
    }

    override fun createItemHolder(parent: ViewGroup, viewType: Int, dataBinding: ViewDataBinding): BindingViewHolder {
        return EpisodeViewHolder(dataBinding)
    }

    override fun bindItem(holder: BindingViewHolder, position: Int) {
        val item = listModels!![position]
        // It formats only when createdAt is present and strDate is null or empty, using the "MMM
        // dd, yyyy" pattern. A non-empty strDate is kept as it is, and without createdAt the date
        // stays blank.
        if (item.createdAt != null && (item.strDate == null || item.strDate!!.isEmpty()))
            item.strDate = DateFormatter.format(item.createdAt!!, "MMM dd, yyyy")

        (holder.dataBinding as ItemAppEpisodeBinding).setEpisode(item)
        (holder.dataBinding as ItemAppEpisodeBinding).setItemClickHandler(itemClickListener)
    }
}
