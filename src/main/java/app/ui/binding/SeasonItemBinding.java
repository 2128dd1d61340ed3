/*
 * Fills a season row with the season's name and date, and forwards taps on the indicator layout to
 * an ItemClickListener together with the current season. The setters flag changes in dirtyFlags
 * and request a rebind. executeBindings takes the flags under the lock, clears them, and writes
 * text only when the season changed or a full rebind is due. Taps read the fields live, so a new
 * listener takes effect without a rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.tv.client.core.generated.callback.BindingClickListener;
import app.tv.client.core.generated.callback.BindingClickListener.BindingClickHandler;
import ui.recycler.ItemClickListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.app.data.model.SeasonModel;
import com.balysv.materialripple.MaterialRippleLayout;
import com.brivetor.pros.app.R;
import androidx.databinding.adapters.ViewBindingAdapter;

public class SeasonItemBinding extends SeasonBinding implements BindingClickHandler {
    public final MaterialRippleLayout rippleLayout;
    public final View.OnClickListener cardAcl;
    public long dirtyFlags;

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Only the imgIndicator id is looked up by id, into slot 4, which is the view passed on as
     * titleView. Slots 0 to 3 are tagged views: ripple root, indicator layout, name and date.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.imgIndicator, 4);
    }

    public SeasonItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, includes, viewsWithIds));
    }

    public SeasonItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (AppCompatTextView) bindings[4], (RelativeLayout) bindings[1],
                (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2]);

        // invalidateAll replaces this with 4 before the constructor returns.
        this.dirtyFlags = -1L;
        // Tags are cleared only on the tagged views; titleView gets no setTag call.
        this.indicatorLayout.setTag(null);
        this.rippleLayout = (MaterialRippleLayout) bindings[0];
        this.rippleLayout.setTag(null);

        this.dateView.setTag(null);
        this.nameView.setTag(null);

        setRootTag(view);
        this.cardAcl = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setSeason(SeasonModel season) {
        this.season = season;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void setListener(ItemClickListener listener) {
        this.listener = listener;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    /**
     * Position and view are unused. The tap reaches the listener only if one is set, and it
     * carries the season as stored at that moment.
     */
    @Override
    public final void onClick(int position, View view) {
        SeasonModel season = this.season;
        ItemClickListener listener = this.listener;
        boolean flag = listener != null;
        if (flag) {
            listener.onItemClick(season);
        }
    }

    @Override
    public void executeBindings() {
        long localDirtyFlags = 0;
        synchronized (this) {
            localDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        SeasonModel season = this.season;
        String name = null;
        String date = null;
        // bit 1: season changed, bit 4: full rebind
        long bindingMask = 5L;
        // With flags 4 from the constructor, 5 & 4 is nonzero, so a fresh row writes name and date
        // even before any season is set, passing null for both.
        if ((bindingMask & localDirtyFlags) != 0) {
            if (season != null) {
                name = season.getName();
                date = season.getStrDate();
            }
        }
        if ((4L & localDirtyFlags) != 0) {
            this.indicatorLayout.setOnClickListener(cardAcl);
        }
        if ((bindingMask & localDirtyFlags) != 0) {
            TextViewBindingAdapter.setText(dateView, date);
            TextViewBindingAdapter.setText(nameView, name);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }
}
