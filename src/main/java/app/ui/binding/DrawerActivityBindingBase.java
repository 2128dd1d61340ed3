/*
 * Declares the drawer screen's view references and inflates its layout. The concrete
 * DrawerActivityBinding fills these fields from the mapped views; drawerToolbar may be null when
 * the content view was not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import com.brivetor.pros.app.R;

public abstract class DrawerActivityBindingBase extends ViewDataBinding {
  public final MainContentBinding drawerToolbar;

  public final DrawerLayout drawerLayout;

  public final NavigationView navigationView;

  public DrawerActivityBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      MainContentBinding drawerToolbar, DrawerLayout drawerLayout, NavigationView navigationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerToolbar = drawerToolbar;
    this.drawerLayout = drawerLayout;
    this.navigationView = navigationView;
  }

  public static DrawerActivityBindingBase inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DrawerActivityBindingBase inflate(LayoutInflater inflater, Object component) {
    // Inflates the main activity layout with no parent and without attaching it, so the caller
    // must place the returned root view itself, for example through setContentView.
    return ViewDataBinding.<DrawerActivityBindingBase>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }
}
