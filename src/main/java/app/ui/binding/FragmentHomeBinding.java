/*
 * Abstract binding for the home screen that exposes its progress spinner, content container,
 * pull-to-refresh layout, scroll view and empty-state title, with no bound variables. The static
 * helpers inflate R.layout.fragment_home unattached, using the default or a given binding
 * component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivetor.pros.app.R;
import com.brivetor.pros.app.libs.view.CircularProgressBar;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  public final CircularProgressBar progressBar;

  public final LinearLayout layoutContent;

  public final SwipeRefreshLayout refreshLayout;

  public final NestedScrollView scrollView;

  public final AppCompatTextView tvTitleEmpty;

  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularProgressBar progressBar, LinearLayout layoutContent,
      SwipeRefreshLayout refreshLayout, NestedScrollView scrollView,
      AppCompatTextView tvTitleEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.layoutContent = layoutContent;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.tvTitleEmpty = tvTitleEmpty;
  }

  /**
   * Delegates to inflateWith with the default DataBindingComponent, so a component set as the
   * global default is applied.
   */
  public static FragmentHomeBinding inflate(LayoutInflater inflater) {
    return inflateWith(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding inflateWith(LayoutInflater inflater,
      Object bindingComponent) {
    // Parent is null and attach is false; the caller places getRoot() in its own container.
    return (FragmentHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, null, false, bindingComponent);
  }
}
