/*
 * Binds the drawer screen: the drawer layout is the root, the navigation view is found by id, and
 * the main content region is wrapped by a separate view binding. Nothing is data-bound, so the
 * dirty flag only records that a first pass is pending, and executeBindings just clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import com.brivetor.pros.app.R;

public class DrawerActivityBinding extends DrawerActivityBindingBase {

  public static final  IncludedLayouts sIncludes;
  public static final  SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new  SparseIntArray();
    sViewsWithIds.put(R.id.content_main, 1);
    sViewsWithIds.put(R.id.navigationView, 2);
  }

  public long mDirtyFlags = -1L;

  public DrawerActivityBinding(DataBindingComponent bindingComponent, View root) {
    // Three slots: the root drawer layout at 0, and the id-mapped content and navigation views at
    // 1 and 2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public DrawerActivityBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // If the content view is absent, drawerToolbar stays null; if it is present,
    // MainContentBinding.bind throws when any of its required children is missing.
    super(bindingComponent, root, 0
        , bindings[1] != null ? MainContentBinding.bind((View) bindings[1]) : null
        , (DrawerLayout) bindings[0]
        , (NavigationView) bindings[2]
        );
    // The drawer layout is the root from slot 0; clearing its tag removes the marker mapBindings
    // relied on.
    this.drawerLayout.setTag(null);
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
      // A single pending bit replaces any earlier value, and requestRebind schedules the pass that
      // clears it.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
