/*
 * Wraps an inflated toolbar layout. The two-argument constructor maps the tagged views under root,
 * and the three-argument one takes the first mapped view as the toolbar. Construction marks the
 * binding dirty and requests a rebind. executeBindings then only resets the flag, which turns
 * hasPendingBindings false. Outside its initializer, mDirtyFlags is read and written only inside
 * synchronized(this) blocks.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a layout with only a toolbar. It has no variables, so it has nothing to compute when
 * it binds.
 */
public class ToolbarBindingImpl extends ToolbarBinding {
  /**
   * Stays null because the layout has no included layouts.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Stays null because no views beyond the tagged toolbar are mapped by id.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Starts with all bits set until the constructor's call to t() replaces it with 0x1.
   */
  public long mDirtyFlags = -1L;

  public final Toolbar toolbar;

  public ToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
    // One slot with no includes and no id map, so only the tagged toolbar at index 0 is found.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  public ToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.toolbar = (Toolbar) bindings[0];
    // Clears the tag the toolbar was mapped by, so only the root keeps a binding tag.
    this.toolbar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * No expressions exist, so binding only clears the pending flag.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Marks everything dirty with the single flag, then calls z().
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
