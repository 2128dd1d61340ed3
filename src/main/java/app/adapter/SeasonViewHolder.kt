/*
 * Wraps the season row binding for SeasonAdapter. Its setup override casts the binding and sets
 * the gravity of the name and date views.
 */
package app.adapter

import android.view.Gravity
import androidx.databinding.ViewDataBinding
import ui.recycler.BindingViewHolder
import app.ui.binding.SeasonBinding as ItemAppSeasonBinding
class SeasonViewHolder(dataBinding: ViewDataBinding) : BindingViewHolder(dataBinding) {

    // Aligns the texts to the end of the row
    override fun setup() {
        (dataBinding as ItemAppSeasonBinding).nameView.gravity = Gravity.END
        (dataBinding as ItemAppSeasonBinding).dateView.gravity = Gravity.END
    }
}
