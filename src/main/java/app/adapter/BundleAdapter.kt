/*
 * Shows BundleModel items in rows inflated from item_app_bundle, each row held by a
 * BundleViewHolder. Every position uses the same layout. Binding gives the generated binding the
 * item, the adapter's item click listener and its item-view action listener.
 */
package app.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.app.data.model.BundleModel
import com.brivetor.pros.app.R
import ui.recycler.BaseBindingAdapter
import ui.recycler.BindingViewHolder
import app.ui.binding.BundleItemBinding as ItemAppBundleBinding
class BundleAdapter(context: Context, list: ArrayList<BundleModel>?) : BaseBindingAdapter<BundleModel>(context, list) {
    override fun getLayoutId(position: Int): Int {
        return R.layout.item_app_bundle
    }

    override fun createItemHolder(parent: ViewGroup, viewType: Int, dataBinding: ViewDataBinding): BindingViewHolder {
        return BundleViewHolder(dataBinding)
    }

    override fun bindItem(holder: BindingViewHolder, position: Int) {
        // The `!!` throws if listModels is null, so this adapter must be built with a non-null
        // list before any row is bound.
        val item = listModels!![position]
        (holder.dataBinding as ItemAppBundleBinding).setBundle(item)
        (holder.dataBinding as ItemAppBundleBinding).setItemClickHandler(itemClickListener)
        (holder.dataBinding as ItemAppBundleBinding).setItemActionHandler(itemViewClickListener)
    }
}
