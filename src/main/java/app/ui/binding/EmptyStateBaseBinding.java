/*
 * Holds the title and secondary text views of an empty-state layout; the concrete subclass
 * supplies them from its mapped view array, and no inflate helper is declared here.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class EmptyStateBaseBinding extends ViewDataBinding {
  public final AppCompatTextView subInfoText;

  public final AppCompatTextView titleText;

  public EmptyStateBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView subInfoText, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subInfoText = subInfoText;
    this.titleText = titleText;
  }

}
