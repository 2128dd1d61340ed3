/*
 * Maps the home layout's views into fields and binds no data, so each binding pass only clears its
 * dirty flag. The root layout, slot 0, is kept here; the other five views are found by id into
 * slots 1 to 5 and passed to the base class.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivetor.pros.app.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id gets a fixed slot of the 6-entry array from mapBindings; for example
    // fragmentProgressBar lands in slot 5 and becomes progressBar.
    sViewsWithIds.put(R.id.refreshLayout, 1);
    sViewsWithIds.put(R.id.scrollView, 2);
    sViewsWithIds.put(R.id.layoutContent, 3);
    sViewsWithIds.put(R.id.tvTitleEmpty, 4);
    sViewsWithIds.put(R.id.fragmentProgressBar, 5);
  }

  public long mDirtyFlags = -1L;

  public final RelativeLayout layoutRoot;

  public FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.brivetor.pros.app.libs.view.CircularProgressBar) bindings[5]
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
        , (androidx.core.widget.NestedScrollView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
    this.layoutRoot = (android.widget.RelativeLayout) bindings[0];
    this.layoutRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit suffices since there are no variables; it keeps hasPendingBindings true
        // until the next pass.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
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

  @Override
  public void executeBindings() {
    // No view depends on data, so the pass only resets mDirtyFlags to 0.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
