/*
 * Abstract base for a data-bound season row. It holds four views fixed at construction (a title,
 * an indicator layout, a date and a name), plus season and listener fields that the concrete
 * setters assign before they rebind and that click handling reads.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import ui.recycler.ItemClickListener;
import com.app.data.model.SeasonModel;

public abstract class SeasonBinding extends ViewDataBinding {
    public final AppCompatTextView titleView;
    public final RelativeLayout indicatorLayout;
    public final AppCompatTextView dateView;
    public final AppCompatTextView nameView;

    public SeasonModel season;

    public ItemClickListener listener;

    public SeasonBinding(Object bindingComponent, View view, int localFieldCount, AppCompatTextView titleView,
                                RelativeLayout indicatorLayout, AppCompatTextView dateView, AppCompatTextView nameView) {
        super(bindingComponent, view, localFieldCount);
        this.titleView = titleView;
        this.indicatorLayout = indicatorLayout;
        this.dateView = dateView;
        this.nameView = nameView;
    }

    public abstract void setSeason(SeasonModel season);

    public abstract void setListener(ItemClickListener listener);
}
