/*
 * Binds an existing view to the toolbar layout and returns a binding that including screens keep
 * as a child; it declares no views or variables of its own.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivetor.pros.app.R;

public abstract class ToolbarBinding extends ViewDataBinding {

  public ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ToolbarBinding bind(View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarBinding bind(View root, Object component) {
    // The cast assumes the binding the framework returns for this layout is a ToolbarBinding.
    return (ToolbarBinding)ViewDataBinding.bind(component, root, R.layout.item_no_padding_toolbar);
  }
}
