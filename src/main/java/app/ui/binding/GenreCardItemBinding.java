/*
 * Binds a GenreModel to a card layout of four views and turns taps on the inner content layout
 * into an item click. The setters record what changed as bits in dirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the object lock, then writes the genre's
 * name and colour into the views. The click path reads genre and listener at the moment of the
 * tap, so it needs no rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.tv.client.core.generated.callback.BindingClickListener;
import app.tv.client.core.generated.callback.BindingClickListener.BindingClickHandler;
import app.ui.image.ImageHelper;
import ui.recycler.ItemClickListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import com.app.data.model.GenreModel;

public class GenreCardItemBinding extends GenreCardBinding implements BindingClickHandler {
    public final RelativeLayout badgeLayout;
    public final ConstraintLayout contentLayout;
    public final View.OnClickListener cardAcl;
    /**
     * Pending-change bits: 1 after setGenre, 2 after setListener and 4 after invalidateAll. Every
     * read and write synchronizes on this.
     */
    public long dirtyFlags;

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = null;

    public GenreCardItemBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills four slots: 0 is the card, 1 the content layout, 2 the badge and 3 the
        // name. viewsWithIds is null, so no id table is needed.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, includes, viewsWithIds));
    }

    public GenreCardItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (CardView) bindings[0], (AppCompatTextView) bindings[3]);

        // The invalidateAll call at the end of this constructor replaces this -1 with 4, so a new
        // binding starts with only a full rebind pending.
        this.dirtyFlags = -1L;
        this.cardView.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.badgeLayout = (RelativeLayout) bindings[2];
        this.badgeLayout.setTag(null);

        this.nameView.setTag(null);

        setRootTag(view);
        this.cardAcl = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setGenre(GenreModel genre) {
        this.genre = genre;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void setListener(ItemClickListener listener) {
        this.listener = listener;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final void onClick(int intType, View view) {
        GenreModel genre1 = this.genre;
        ItemClickListener itemClickListener = this.listener;
        boolean boolVal = itemClickListener != null;
        if (boolVal) {
            itemClickListener.onItemClick(genre1);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        GenreModel genre = this.genre;
        String name = null;
        int color = 0;
        // bit 1: genre changed, bit 4: full rebind
        long stateFlag = 5L;
        // Mask 5 covers bits 1 and 4, so a setListener call alone leaves the views untouched: its
        // flags are 2, and 5 & 2 is 0.
        if ((stateFlag & dirtyFlags) != 0) {
            if (genre != null) {
                name = genre.getName();
                color = genre.getGenreColor();
            }
        }
        // The click listener is attached only on a full rebind, because cardAcl is final and never
        // changes.
        if ((4L & dirtyFlags) != 0) {
            this.contentLayout.setOnClickListener(cardAcl);
        }
        if ((stateFlag & dirtyFlags) != 0) {
            ViewBindingAdapter.setBackground(badgeLayout, ImageHelper.createColorDrawable(color));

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
