/*
 * Genre adapter for item_app_home_genre cards. It colors uncolored genres from the same palette,
 * using id modulo palette size, and binds the genre and click listener. Unlike the plain genre
 * list, it passes a fixed card width to each HomeGenreViewHolder.
 */
package app.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.app.data.model.GenreModel
import com.brivetor.pros.app.R
import ui.recycler.BaseBindingAdapter
import ui.recycler.BindingViewHolder
import app.ui.binding.GenreCardBinding as ItemAppHomeGenreBinding
/**
 * layoutWidth is not checked here. HomeGenreViewHolder applies it to the card only when it is
 * greater than zero.
 */
class HomeGenreAdapter(context: Context, list: ArrayList<GenreModel>?, private val layoutWidth: Int)
    : BaseBindingAdapter<GenreModel>(context, list) {
    private val colors = context.resources.getIntArray(R.array.array_genres_colors)
    private val colorCount = colors.size

    override fun getLayoutId(position: Int): Int {
        return R.layout.item_app_home_genre
    }

    override fun createItemHolder(parent: ViewGroup, viewType: Int, dataBinding: ViewDataBinding): BindingViewHolder {
        return HomeGenreViewHolder(dataBinding, layoutWidth)
    }

    override fun bindItem(holder: BindingViewHolder, position: Int) {
        val item = listModels!![position]
        // 0 means no color has been assigned yet. The chosen color is stored on the model and
        // reused on later binds.
        if (item.genreColor == 0) item.genreColor = colors[(item.id % colorCount).toInt()]

        (holder.dataBinding as ItemAppHomeGenreBinding).setGenre(item)
        (holder.dataBinding as ItemAppHomeGenreBinding).listener = itemClickListener
    }
}
