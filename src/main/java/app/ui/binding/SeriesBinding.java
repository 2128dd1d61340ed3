/*
 * Abstract base for a data-bound series item. It keeps an image, a layout and two text views fixed
 * at construction, and exposes title, series and listener as public fields next to three abstract
 * setters, one for each field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import ui.recycler.ItemClickListener;
import com.app.data.model.SeriesModel;

public abstract class SeriesBinding extends ViewDataBinding {
    public final AppCompatImageView imageView;
    public final LinearLayout layout;
    public final AppCompatTextView textView;
    public final AppCompatTextView episodesView;

    public String title;

    public SeriesModel series;

    public ItemClickListener listener;

    public SeriesBinding(Object bindingComponent, View view, int localFieldCount, AppCompatImageView imageView,
                LinearLayout layout, AppCompatTextView textView, AppCompatTextView episodesView) {
        super(bindingComponent, view, localFieldCount);
        this.imageView = imageView;
        this.layout = layout;
        this.textView = textView;
        this.episodesView = episodesView;
    }

    /**
     * Implementations decide how each change is flagged and rebound; this base class only stores
     * the views and the fields.
     */
    public abstract void setSeries(SeriesModel series);
    public abstract void setListener(ItemClickListener listener);
    public abstract void setTitle(String title);
}
