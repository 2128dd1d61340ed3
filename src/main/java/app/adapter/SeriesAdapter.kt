/*
 * Series adapter built on NativeAdAdapter. Ordinary rows use item_app_series with
 * SeriesViewHolder, and their dates are formatted from createdAt and cached. Ad-flagged items are
 * handled by the parent class, using the item_grid_native_fb layout and the fb_native string
 * returned below.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.app.data.model.SeriesModel
import com.brivetor.pros.app.R
import ui.recycler.BindingViewHolder
import com.brivetor.pros.app.common.util.DateFormatter
import app.ui.binding.SeriesBinding as ItemAppSeriesBinding
/**
 * header defaults to null and columns to 0. columns is only passed to each SeriesViewHolder, and
 * urlHost is set as the binding's title variable on every bind.
 */
class SeriesAdapter(context: Context, list: ArrayList<SeriesModel>?, header: View? = null, private val urlHost: String, private val columns: Int = 0)
    : NativeAdAdapter<SeriesModel>(context, list, header) {

    override fun getLayoutId(position: Int): Int {
        return R.layout.item_app_series
    }

    override fun createItemHolder(parent: ViewGroup, viewType: Int, dataBinding: ViewDataBinding): BindingViewHolder {
        return SeriesViewHolder(dataBinding, columns)
    }

    override fun bindItem(holder: BindingViewHolder, position: Int) {
        val item = listModels!![position]
        // Formats createdAt with "MMM dd, yyyy" only while strDate is null or empty.
        if (item.createdAt != null && (item.strDate == null || item.strDate!!.isEmpty()))
            item.strDate = DateFormatter.format(item.createdAt!!, "MMM dd, yyyy")

        (holder.dataBinding as ItemAppSeriesBinding).setSeries(listModels!![position])
        (holder.dataBinding as ItemAppSeriesBinding).title = urlHost
        (holder.dataBinding as ItemAppSeriesBinding).listener = itemClickListener
    }

    override val layoutRes: Int
        get() = R.layout.item_grid_native_fb

    /**
     * This getter has no backing field, so the string resource is read again on every access.
     */
    override val nativeAdKey: String
        get() = context.getString(R.string.fb_native)
}
