/*
 * Shows one genre as a name label on a coloured badge inside a card, and reports taps on the
 * content layout to an ItemClickListener. setGenre and setListener store their value, set a bit in
 * dirtyFlags and request a rebind; executeBindings consumes the bits and updates the views. Clicks
 * bypass that cycle and use whatever genre and listener are stored when the tap happens.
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

public class GenreItemBinding extends GenreBinding implements BindingClickHandler {
    public final RelativeLayout badgeLayout;
    public final CardView cardView;
    public final ConstraintLayout contentLayout;
    public final View.OnClickListener cardAcl;
    /**
     * Bit 1 means the genre changed, bit 2 the listener changed and bit 4 a full rebind. Every
     * access holds the lock on this, so no bit is lost between a read and a clear.
     */
    public long dirtyFlags;

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = null;

    public GenreItemBinding(DataBindingComponent bindingComponent, View view) {
        // The four slots come from tagged views in the order card, content layout, badge, name,
        // which matches the casts in the next constructor.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, includes, viewsWithIds));
    }

    public GenreItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (AppCompatTextView) bindings[3]);
        // The invalidateAll call below overwrites this with 4.
        this.dirtyFlags = -1L;
        this.cardView = (CardView) bindings[0];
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
     * A null listener makes the tap a no-op; a null genre is still passed on.
     */
    @Override
    public final void onClick(int position, View view) {
        GenreModel user = this.genre;
        ItemClickListener listener = this.listener;
        boolean flag = listener != null;
        if (flag) {
            listener.onItemClick(user);
        }
    }

    @Override
    public void executeBindings() {
        long localDirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so any change that arrives while the
        // views are updating sets fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            localDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        GenreModel genre = this.genre;
        String genreName = null;
        int color = 0;
        // bit 1: genre changed, bit 4: full rebind
        long bindingMask = 5L;
        // Example: after setGenre the flags are 1, and 5 & 1 is 1, so name and colour are read.
        // With no genre set they stay null and 0 and are still written to the views below.
        if ((bindingMask & localDirtyFlags) != 0) {
            if (genre != null) {
                genreName = genre.getName();
                color = genre.getGenreColor();
            }
        }
        if ((4L & localDirtyFlags) != 0) {
            this.contentLayout.setOnClickListener(cardAcl);
        }
        if ((bindingMask & localDirtyFlags) != 0) {
            ViewBindingAdapter.setBackground(badgeLayout, ImageHelper.createColorDrawable(color));

            TextViewBindingAdapter.setText(nameView, genreName);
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
