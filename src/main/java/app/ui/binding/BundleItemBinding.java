/*
 * Abstract binding for one bundle list row. It holds the row's views as final fields and declares
 * setters for the bound bundle and two click handlers. A subclass implements each setter by
 * storing the value and scheduling a rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.app.data.model.BundleModel;
import com.balysv.materialripple.MaterialRippleLayout;

import ui.recycler.ItemClickListener;
import ui.recycler.ItemViewClickListener;

public abstract class BundleItemBinding extends ViewDataBinding {
  /**
   * Bundle shown by the row; it is read during binding and handed to both click handlers, and may
   * be null.
   */
  public BundleModel mBundle;

  public ItemClickListener mItemClickHandler;

  /**
   * Receives taps on the action text together with the tapped view, while mItemClickHandler
   * receives taps on the whole row.
   */
  public ItemViewClickListener mItemActionHandler;

  public final AppCompatTextView tvAction;

  public final AppCompatImageView imgIcon;

  public final MaterialRippleLayout rippleLayout;

  public final RelativeLayout layoutItem;

  public final AppCompatTextView tvTitle;

  public BundleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvAction, AppCompatImageView imgIcon, MaterialRippleLayout rippleLayout,
      RelativeLayout layoutItem, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAction = tvAction;
    this.imgIcon = imgIcon;
    this.rippleLayout = rippleLayout;
    this.layoutItem = layoutItem;
    this.tvTitle = tvTitle;
  }

  /**
   * Setters are the only way to change the bound values, because each one also marks its part of
   * the row for rebinding.
   */
  public abstract void setBundle(BundleModel bundle);

  public abstract void setItemClickHandler(ItemClickListener itemClickHandler);

  public abstract void setItemActionHandler(ItemViewClickListener itemActionHandler);
}
