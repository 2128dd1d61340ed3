/*
 * Shows GenreModel items in item_app_genre rows held by GenreViewHolder. Any genre without a color
 * gets one from the array_genres_colors palette, and the genre and click listener are then set on
 * the binding.
 */
package app.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.app.data.model.GenreModel
import com.brivetor.pros.app.R
import ui.recycler.BaseBindingAdapter
import ui.recycler.BindingViewHolder
import app.ui.binding.GenreBinding as ItemAppGenreBinding
class GenreAdapter(context: Context, list: ArrayList<GenreModel>?) : BaseBindingAdapter<GenreModel>(context, list) {
    /**
     * The palette is read once, when the adapter is built, and reused for every bind.
     */
    private val colors = context.resources.getIntArray(R.array.array_genres_colors)
    private val colorCount = colors.size

    override fun getLayoutId(position: Int): Int {
        return R.layout.item_app_genre
    }

    override fun createItemHolder(parent: ViewGroup, viewType: Int, dataBinding: ViewDataBinding): BindingViewHolder {
        return GenreViewHolder(dataBinding)
    }

    override fun bindItem(holder: BindingViewHolder, position: Int) {
        val item = listModels!![position]
        // A genreColor of 0 counts as unset. The index is id modulo the palette size: with 5
        // colors, id 7 gives colors[2]. The color is written back to the model, so it is not
        // picked again.
        if (item.genreColor == 0) item.genreColor = colors[(item.id % colorCount).toInt()]

        (holder.dataBinding as ItemAppGenreBinding).setGenre(item)
        (holder.dataBinding as ItemAppGenreBinding).listener = itemClickListener
    }
}
