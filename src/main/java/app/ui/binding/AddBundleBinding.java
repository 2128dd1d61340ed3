/*
 * Binds the add-bundle screen's views, including an embedded toolbar layout, and keeps a
 * dirty-flag word so the framework knows when to rebind. The static tables tell mapBindings which
 * array slot each view lands in. The second constructor hands those slots to the base class and
 * keeps the two root containers itself. No model is bound here, so executeBindings only clears the
 * flags and forwards to the included toolbar binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivetor.pros.app.R;

public class AddBundleBinding extends AddBundleBindingBase {

  public static final  IncludedLayouts sIncludes;
  public static final  SparseIntArray sViewsWithIds;
  static {
    // Seven slots: the root at 0, the content layout at 1, the included toolbar at 2 and the four
    // id-mapped views at 3 to 6.
    sIncludes = new  IncludedLayouts(7);
    // The layout in slot 1 includes the toolbar layout, and that layout's binding is placed in
    // slot 2.
    sIncludes.setIncludes(1,
        new String[] {"item_no_padding_toolbar"},
        new int[] {2},
        new int[] {R.layout.item_no_padding_toolbar});
    sViewsWithIds = new  SparseIntArray();
    sViewsWithIds.put(R.id.edUri, 3);
    sViewsWithIds.put(R.id.edName, 4);
    sViewsWithIds.put(R.id.btnAdd, 5);
    sViewsWithIds.put(R.id.layoutAds, 6);
  }

  public long mDirtyFlags = -1L;

  public final RelativeLayout rootLayout;

  public final LinearLayout contentLayout;
  public AddBundleBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public AddBundleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
        ) {
    super(bindingComponent, root, 1
        , (LinearLayout) bindings[5]
        , (AppCompatEditText) bindings[4]
        , (AppCompatEditText) bindings[3]
        , (RelativeLayout) bindings[6]
        , (ToolbarBinding) bindings[2]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clearing the tag removes the binding marker that mapBindings used to locate this view.
    this.rootLayout.setTag(null);
    this.contentLayout = (LinearLayout) bindings[1];
    this.contentLayout.setTag(null);
    // Registers the toolbar as a child binding of this one.
    setContainedBinding(toolbar);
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
    // A pending pass in the included toolbar also counts, so anything waiting on this binding also
    // waits for the toolbar.
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // The toolbar's own pending pass runs right away, keeping it in step with this binding.
    ViewDataBinding.executeBindingsOn(toolbar);
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Overwrites any earlier bits instead of OR-ing them in, then also invalidates the toolbar.
      mDirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }
}
