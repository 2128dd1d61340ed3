/*
 * Declares the splash screen's image, root layout and progress bar, and inflates the splash layout
 * into its binding. Callers use inflate; the concrete SplashActivityBinding receives the mapped
 * views and passes them to this constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivetor.pros.app.R;
import com.brivetor.pros.app.libs.view.CircularProgressBar;

public abstract class SplashActivityBindingBase extends ViewDataBinding {
  public final AppCompatImageView imageView;

  public final RelativeLayout rootLayout;

  public final CircularProgressBar progressBar;

  public SplashActivityBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView, RelativeLayout rootLayout, CircularProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
  }

  public static SplashActivityBindingBase inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SplashActivityBindingBase inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent and without attaching, so the caller must install the returned root
    // view itself, typically with setContentView.
    return ViewDataBinding.<SplashActivityBindingBase>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
  }
}
