/*
 * Abstract binding for a list screen holding a recycler view, pull-to-refresh layout, progress
 * spinner and two nested bindings, one for the empty state and one for the footer. The static
 * helpers inflate R.layout.fragment_list_data unattached, with the default or a given binding
 * component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivetor.pros.app.R;
import com.brivetor.pros.app.libs.view.AppRecyclerView;
import com.brivetor.pros.app.libs.view.CircularProgressBar;

public abstract class FragmentListDataBinding extends ViewDataBinding {
  /**
   * The footer is itself a binding for an included layout, so its views are reached through
   * footer's own fields.
   */
  public final AppFooterBinding footer;

  public final CircularProgressBar progressBar;

  public final EmptyStateBaseBinding emptyStates;

  public final AppRecyclerView recyclerView;

  public final SwipeRefreshLayout refreshLayout;

  public FragmentListDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppFooterBinding footer, CircularProgressBar progressBar, EmptyStateBaseBinding emptyStates,
      AppRecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footer = footer;
    this.progressBar = progressBar;
    this.emptyStates = emptyStates;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Delegates to inflateWith with the default DataBindingComponent.
   */
  public static FragmentListDataBinding inflate(LayoutInflater inflater) {
    return inflateWith(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentListDataBinding inflateWith(LayoutInflater inflater,
      Object bindingComponent) {
    return (FragmentListDataBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_list_data, null, false, bindingComponent);
  }
}
