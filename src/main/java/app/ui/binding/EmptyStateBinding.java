/*
 * Binds an empty-state layout whose root is a linear layout holding a title and a sub-info text,
 * both found by id. With no bound data, the dirty flag only marks that a first pass is pending,
 * and executeBindings simply clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivetor.pros.app.R;

public class EmptyStateBinding extends EmptyStateBaseBinding {

  public static final IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvTitleEmpty, 1);
    sViewsWithIds.put(R.id.tvSubInfoEmpty, 2);
  }

  public long mDirtyFlags = -1L;

  public final LinearLayout rootLayout;

  public EmptyStateBinding(DataBindingComponent bindingComponent,
      View root) {
    // Three slots: the root at 0, the title at 1 and the sub-info text at 2, matching the id
    // table.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public EmptyStateBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 2, the sub-info text, is passed first because the base constructor takes subInfoText
    // before titleText.
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[1]);
    this.rootLayout = (LinearLayout) bindings[0];
    // The root comes from slot 0; its binding tag is cleared once the view is mapped.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Overwrites rather than ORs, so after this call exactly one pending bit remains until the
      // next pass clears it.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
