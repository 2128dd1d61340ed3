/*
 * Abstract base for a data-bound genre row. It keeps the bound name text view, plus public genre
 * and listener fields that concrete subclasses fill in setGenre and setListener and then read when
 * they bind views or handle clicks.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import ui.recycler.ItemClickListener;
import com.app.data.model.GenreModel;

public abstract class GenreBinding extends ViewDataBinding {
    public final AppCompatTextView nameView;

    public GenreModel genre;

    public ItemClickListener listener;

    public GenreBinding(Object bindingComponent, View view, int localFieldCount, AppCompatTextView nameView) {
        super(bindingComponent, view, localFieldCount);
        this.nameView = nameView;
    }

    public abstract void setGenre(GenreModel genre);

    public abstract void setListener(ItemClickListener listener);
}
