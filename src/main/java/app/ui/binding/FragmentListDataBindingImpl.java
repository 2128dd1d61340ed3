/*
 * Binds a list screen whose root contains two included layouts, an empty-state block and a footer,
 * each with its own child binding. This binding has no variables of its own; invalidateAll,
 * hasPendingBindings and executeBindings forward to both children. The children therefore refresh
 * together with the parent.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivetor.pros.app.R;

public class FragmentListDataBindingImpl extends FragmentListDataBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Six slots in all; the includes registered at index 0 put item_empty_states in slot 1 and
    // item_app_footer in slot 2, which the constructor casts to the two child bindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, new String[] {"item_empty_states", "item_app_footer"},
                new int[] {1, 2},
                new int[] {R.layout.item_empty_states, R.layout.item_app_footer});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.refreshLayout, 3);
    sViewsWithIds.put(R.id.recyclerView, 4);
    sViewsWithIds.put(R.id.fragmentProgressBar, 5);
  }

  public long mDirtyFlags = -1L;

  public final RelativeLayout layoutRoot;

  public FragmentListDataBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public FragmentListDataBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 2
        , (AppFooterBinding) bindings[2]
        , (com.brivetor.pros.app.libs.view.CircularProgressBar) bindings[5]
        , (EmptyStateBaseBinding) bindings[1]
        , (com.brivetor.pros.app.libs.view.AppRecyclerView) bindings[4]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
        );
    this.setContainedBinding(this.footer);
    this.setContainedBinding(this.emptyStates);
    this.layoutRoot = (android.widget.RelativeLayout) bindings[0];
    this.layoutRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    // Children are marked dirty along with the parent, so one full refresh rebinds all three.
    emptyStates.invalidateAll();
    footer.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either child counts as pending for the parent even when its own flags are 0.
    if (emptyStates.hasPendingBindings()) {
      return true;
    }
    if (footer.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // The parent has no bound views of its own, so the pass just runs each child's pending
    // bindings, empty state first, then footer.
    ViewDataBinding.executeBindingsOn(emptyStates);
    ViewDataBinding.executeBindingsOn(footer);
  }
}
