/*
 * Abstract holder for a footer layout's views. It exposes the progress spinner and the message
 * text as final fields, set once by a subclass through the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.brivetor.pros.app.libs.view.CircularProgressBar;

public abstract class AppFooterBinding extends ViewDataBinding {
  public final CircularProgressBar progressBar;

  public final AppCompatTextView tvMessage;

  public AppFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularProgressBar progressBar, AppCompatTextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.tvMessage = tvMessage;
  }
}
