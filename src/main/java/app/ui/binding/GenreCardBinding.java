/*
 * Abstract base for a data-bound genre card. It holds the card and its name text view, both set
 * once in the constructor, plus mutable genre and listener fields that the concrete setGenre and
 * setListener store before they request a rebind.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import ui.recycler.ItemClickListener;
import com.app.data.model.GenreModel;

public abstract class GenreCardBinding extends ViewDataBinding {
    public final CardView cardView;
    public final AppCompatTextView nameView;

    public GenreModel genre;

    public ItemClickListener listener;

    public GenreCardBinding(Object bindingComponent, View view, int localFieldCount, CardView cardView, AppCompatTextView nameView) {
        super(bindingComponent, view, localFieldCount);
        this.cardView = cardView;
        this.nameView = nameView;
    }

    public abstract void setGenre(GenreModel genre);

    public abstract void setListener(ItemClickListener listener);
}
