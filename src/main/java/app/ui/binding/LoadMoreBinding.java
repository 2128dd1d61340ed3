/*
 * Binds a load-more footer that has no variables. It only locates the root layout, a progress bar
 * and a message text, and it hands the progress bar and message text to the parent constructor, so
 * each rebind just clears the pending bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import com.brivetor.pros.app.R;
import com.brivetor.pros.app.libs.view.CircularProgressBar;

public class LoadMoreBinding extends AppFooterBinding {
    public final RelativeLayout layout;

    public long dirtyFlags;

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the progress bar and message ids to slots 1 and 2 of the three-slot bindings array;
     * slot 0 is the root layout.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.mProgressLoadMore, 1);
        viewsWithIds.put(R.id.mTvLoadMoreMsg, 2);
    }

    public LoadMoreBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, includes, viewsWithIds));
    }

    public LoadMoreBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0,
                (CircularProgressBar) bindings[1], (AppCompatTextView) bindings[2]);

        // invalidateAll resets this to 1 at the end of the constructor.
        this.dirtyFlags = -1L;
        this.layout = (RelativeLayout) bindings[0];
        this.layout.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // There is nothing to write into the views, so clearing the flag is the whole binding
        // pass.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
