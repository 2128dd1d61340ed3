/*
 * Binds AppVideoModel rows into item_app_video inside an adapter that also shows native ads.
 * bindItem gives each row its video, urlHost as the artwork key, and the shared item listener. The
 * favourite tap goes to an optional listener that is set after construction.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.content.usecase.OnFavoriteClickListener
import com.app.data.model.AppVideoModel
import com.brivetor.pros.app.R
import ui.recycler.BindingViewHolder
import app.ui.binding.VideoItemBaseBinding as ItemAppVideoBinding

/**
 * Video grid that can contain native ads. Each row's art is read against urlHost, and its heart
 * asks the favourite listener for the opposite of the video's state.
 */
class VideoGridAdapter(
    context: Context,
    list: ArrayList<AppVideoModel>?,
    header: View?,
    private val urlHost: String,
    private val layoutWidth: Int = 0
) : NativeAdAdapter<AppVideoModel>(context, list, header) {
    private var favoriteListener: OnFavoriteClickListener? = null

    fun setFavoriteListener(listener: OnFavoriteClickListener) {
        favoriteListener = listener
    }

    /**
     * The position is ignored, so every item row uses the same layout.
     */
    override fun getLayoutId(position: Int): Int {
        return R.layout.item_app_video
    }

    override fun createItemHolder(parent: ViewGroup, viewType: Int, dataBinding: ViewDataBinding): BindingViewHolder {
        return VideoViewHolder(dataBinding, layoutWidth)
    }

    override fun bindItem(holder: BindingViewHolder, position: Int) {
        // listModels must not be null here, or this line throws.
        val item = listModels!![position]
        val binding = holder.dataBinding as ItemAppVideoBinding
        binding.setVideo(item)
        binding.setArtWorkKey(urlHost)
        binding.setItemListener(itemClickListener)
        // isFavorite is read at tap time, so each tap asks for the opposite of the current state;
        // with no listener set, the tap does nothing.
        binding.favoriteIcon.setOnClickListener { favoriteListener?.onFavoriteClick(item, !item.isFavorite) }
    }

    /**
     * Native ad rows use item_grid_native_fb, and their placement key comes from the fb_native
     * string.
     */
    override val layoutRes: Int
        get() = R.layout.item_grid_native_fb

    override val nativeAdKey: String
        get() = context.getString(R.string.fb_native)
}
