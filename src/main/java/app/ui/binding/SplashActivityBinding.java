/*
 * Binds the splash screen: the root relative layout plus an image and a progress bar found by id.
 * There is no bound data, so the dirty flag only records a pending first pass, which
 * executeBindings clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivetor.pros.app.R;
import com.brivetor.pros.app.libs.view.CircularProgressBar;

public class SplashActivityBinding extends SplashActivityBindingBase {

  public static final IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imgView, 1);
    sViewsWithIds.put(R.id.progressBar, 2);
  }

  public long mDirtyFlags = -1L;

  public SplashActivityBinding(DataBindingComponent bindingComponent,
      View root) {
    // Three slots: the root at 0, the image at 1 and the progress bar at 2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public SplashActivityBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The root reference is stored by the base class, which is why its tag is cleared through the
    // inherited rootLayout field.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        , (RelativeLayout) bindings[0]
        , (CircularProgressBar) bindings[2]);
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
    // Clearing the flags is the whole pass; no view is modified.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
