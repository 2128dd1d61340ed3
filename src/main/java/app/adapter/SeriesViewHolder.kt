/*
 * Binding holder for series rows that can fix each row's width to an equal share of the screen,
 * forming a grid of columns.
 */
package app.adapter

import android.view.Gravity
import androidx.databinding.ViewDataBinding
import ui.recycler.BindingViewHolder
import app.ui.binding.SeriesBinding as ItemAppSeriesBinding

/**
 * Holder for series rows. With columns set, a row takes that share of the screen's width.
 */
class SeriesViewHolder(dataBinding: ViewDataBinding, private val columns: Int) : BindingViewHolder(dataBinding) {

    override fun init() {
        super.init()
        // With zero or fewer columns the layout keeps its own width; the cast needs a
        // SeriesBinding and throws otherwise.
        if (columns > 0) {
            val binding = dataBinding as ItemAppSeriesBinding
            val params = binding.layout.layoutParams
            // Integer division: a 1080 px wide screen with 3 columns gives 360 px rows, and any
            // remainder is dropped.
            params.width = binding.layout.resources.displayMetrics.widthPixels / columns
            binding.layout.layoutParams = params
        }
    }

    // Aligns the texts to the end of the row
    override fun setup() {
        (dataBinding as ItemAppSeriesBinding).textView.gravity = Gravity.END
        (dataBinding as ItemAppSeriesBinding).episodesView.gravity = Gravity.END
    }
}
