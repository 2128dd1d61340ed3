/*
 * Holds typed references to the add-bundle screen's button, two text fields, ad container and
 * included toolbar, and inflates that screen's layout into a binding. Callers use inflate, and the
 * framework then builds the concrete subclass that fills these fields from the mapped view array.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivetor.pros.app.R;

public abstract class AddBundleBindingBase extends ViewDataBinding {
  public final LinearLayout btnAdd;

  public final AppCompatEditText edName;

  public final AppCompatEditText edUri;

  public final RelativeLayout layoutAds;

  public final ToolbarBinding toolbar;

  public AddBundleBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnAdd, AppCompatEditText edName, AppCompatEditText edUri,
      RelativeLayout layoutAds, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.edName = edName;
    this.edUri = edUri;
    this.layoutAds = layoutAds;
    this.toolbar = toolbar;
  }

  public static AddBundleBindingBase inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddBundleBindingBase inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container or set it as content.
    return ViewDataBinding.<AddBundleBindingBase>inflateInternal(inflater, R.layout.activity_add_bundle, null, false, component);
  }
}
