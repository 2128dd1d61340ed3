/*
 * Binds a section header layout by mapping four child views by id and keeping the root linear
 * layout. There are no data variables, so the dirty flag only signals that a first pass is
 * pending, and executeBindings clears it without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.brivetor.pros.app.R;
import com.brivetor.pros.app.libs.view.AppRecyclerView;

public class SectionHeaderBinding extends SectionHeaderBaseBinding {

  public static final IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvTitleHeader, 1);
    sViewsWithIds.put(R.id.layout_see_more, 2);
    sViewsWithIds.put(R.id.btnSeeMore, 3);
    sViewsWithIds.put(R.id.horizontalRecyclerView, 4);
  }

  public long mDirtyFlags = -1L;

  public final LinearLayout rootLayout;

  public SectionHeaderBinding(DataBindingComponent bindingComponent,
      View root) {
    // Five slots: the root at 0 plus the four id-mapped views at 1 to 4.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public SectionHeaderBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are reordered to fit the base constructor: see-more button (3), list (4), ripple
    // layout (2), title (1).
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[3]
        , (AppRecyclerView) bindings[4]
        , (MaterialRippleLayout) bindings[2]
        , (AppCompatTextView) bindings[1]);
    this.rootLayout = (LinearLayout) bindings[0];
    // The root from slot 0 has its binding tag cleared once it has been mapped.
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
      // A full invalidation sets one pending bit, discarding any earlier value, and requestRebind
      // schedules the pass that clears it.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
