/*
 * Shows SeasonModel items in item_app_season rows held by SeasonViewHolder. A display date is
 * derived from createdAt and cached on each model, and then the season and click listener are set
 * on the binding.
 */
package app.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.app.data.model.SeasonModel
import com.brivetor.pros.app.R
import ui.recycler.BaseBindingAdapter
import ui.recycler.BindingViewHolder
import com.brivetor.pros.app.common.util.DateFormatter
import app.ui.binding.SeasonBinding as ItemAppSeasonBinding
class SeasonAdapter(context: Context, list: ArrayList<SeasonModel>?) : BaseBindingAdapter<SeasonModel>(context, list) {
    override fun getLayoutId(position: Int): Int {
        return R.layout.item_app_season
    }

    override fun createItemHolder(parent: ViewGroup, viewType: Int, dataBinding: ViewDataBinding): BindingViewHolder {
        return SeasonViewHolder(dataBinding)
    }

    override fun bindItem(holder: BindingViewHolder, position: Int) {
        val item = listModels!![position]
        // The date is formatted only if createdAt exists and strDate is null or empty. Once set,
        // strDate stops this branch from running for the same item on later binds.
        if (item.createdAt != null && (item.strDate == null || item.strDate!!.isEmpty()))
            item.strDate = DateFormatter.format(item.createdAt!!, "MMM dd, yyyy")

        (holder.dataBinding as ItemAppSeasonBinding).setSeason(item)
        (holder.dataBinding as ItemAppSeasonBinding).listener = itemClickListener
    }
}
