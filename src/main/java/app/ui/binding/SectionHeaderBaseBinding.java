/*
 * Holds the view references of a section header row: its title, a see-more button inside a ripple
 * layout, and a horizontal list. The concrete subclass fills them from its mapped view array; this
 * class declares no bound variables and no inflate helper.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.brivetor.pros.app.libs.view.AppRecyclerView;

public abstract class SectionHeaderBaseBinding extends ViewDataBinding {
  public final AppCompatTextView seeMoreButton;

  public final AppRecyclerView recyclerView;

  public final MaterialRippleLayout seeMoreLayout;

  public final AppCompatTextView headerTitle;

  public SectionHeaderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView seeMoreButton, AppRecyclerView recyclerView,
      MaterialRippleLayout seeMoreLayout, AppCompatTextView headerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seeMoreButton = seeMoreButton;
    this.recyclerView = recyclerView;
    this.seeMoreLayout = seeMoreLayout;
    this.headerTitle = headerTitle;
  }

}
