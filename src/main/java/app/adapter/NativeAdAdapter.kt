/*
 * Base adapter where items flagged isNativeAds get their own view type, -3, and a
 * NativeAdViewHolder. Header and footer rows use -1 and -2. An ad is loaded once per item through
 * NativeAdManager, using the layout and key that each subclass supplies. The resulting view is
 * stored on the item and reattached whenever a holder binds it.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.data.model.BaseNativeModel
import com.brivetor.pros.app.R
import ads.manager.NativeAdManager
import ui.recycler.BaseBindingAdapter

abstract class NativeAdAdapter<T : BaseNativeModel>(context: Context, list: ArrayList<T>?, header: View?)
    : BaseBindingAdapter<T>(context, list, header) {

    abstract val layoutRes: Int

    abstract val nativeAdKey: String?

    override fun getItemViewType(position: Int): Int {
        // -1: header row, -2: footer row
        if (hasHeader && position == 0) return -1
        if (hasFooter && position == itemCount - 1) return -2

        // With a header, the list index is position minus one, so position 3 reads listModels[2].
        // Without a header, the index is the position itself.
        val item = if (position > 0 && hasHeader) listModels?.get(position - 1) else if (!hasHeader) listModels?.get(position) else null
        return if (item != null && item.isNativeAds) TYPE_NATIVE_ADS
        else super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_NATIVE_ADS)
            return NativeAdViewHolder(inflater.inflate(R.layout.item_app_native_ads, parent, false))

        return super.onCreateViewHolder(parent, viewType)
    }

    fun bindNativeAd(item: T, holder: NativeAdViewHolder) {
        holder.adLayout.removeAllViews()
        if (item.nativeAd == null) {
            // The load result is saved on the item, so each ad item is loaded only once. The
            // callback stores the produced view on the item for this bind and later ones.
            item.nativeAd = NativeAdManager.load(context, layoutRes, nativeAdKey, holder.adLayout,
                    holder.titleView, fun(nativeView: View) {
                item.nativeAdsView = nativeView
            })
        }

        try {
            val nativeAdsView = item.nativeAdsView
            // A view can have only one parent, so its old parent, such as a recycled holder's ad
            // layout, is emptied before addView. If the callback has not run yet, nativeAdsView is
            // null and the title stays visible.
            if (nativeAdsView != null && nativeAdsView.parent != null) (nativeAdsView.parent as ViewGroup).removeAllViews()
            if (nativeAdsView != null) {
                holder.titleView.visibility = View.GONE
                holder.adLayout.addView(nativeAdsView)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun bindExtraHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is NativeAdViewHolder)
            bindNativeAd(listModels!![position], holder)

        super.bindExtraHolder(holder, position)
    }

    companion object {
        private const val TYPE_NATIVE_ADS = -3
    }
}
