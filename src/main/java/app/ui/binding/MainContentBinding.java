/*
 * Wraps the main content layout as a plain view binding, looking up each required child by id once
 * and keeping typed references. bind checks the children in a fixed order and stops at the first
 * one missing, naming its resource. The nested toolbar gets its own binding from the toolbar view
 * it finds. The result does no data binding and keeps no state beyond these references.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.brivetor.pros.app.R;
import com.brivetor.pros.app.libs.view.AppViewPager;

public final class MainContentBinding implements ViewBinding {
  /**
   * Same object as mainLayout, since bind passes the root view for both.
   */
  public final RelativeLayout rootLayout;

  public final AppBarLayout appBar;

  public final AppCompatImageView imgTouch;

  public final RelativeLayout layoutAds;

  public final RelativeLayout mainLayout;

  public final FrameLayout layoutContainer;

  public final ToolbarBinding toolbar;

  public final TabLayout tabLayout;

  public final AppViewPager viewPager;

  public MainContentBinding(RelativeLayout rootLayout, AppBarLayout appBar,
      AppCompatImageView imgTouch, RelativeLayout layoutAds,
      RelativeLayout mainLayout, FrameLayout layoutContainer,
      ToolbarBinding toolbar, TabLayout tabLayout,
      AppViewPager viewPager) {
    this.rootLayout = rootLayout;
    this.appBar = appBar;
    this.imgTouch = imgTouch;
    this.layoutAds = layoutAds;
    this.mainLayout = mainLayout;
    this.layoutContainer = layoutContainer;
    this.toolbar = toolbar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * The root view must be a RelativeLayout: once the first three lookups succeed, it is cast for
   * mainLayout, and any other type throws ClassCastException there.
   */
  public static MainContentBinding bind(View rootView) {
    // Each lookup that fails records its id and leaves the block to report it.
    int id;
    missingId: {
      AppBarLayout appBar = rootView.findViewById(R.id.appBar);
      if (appBar == null) {
        id = R.id.appBar;
        break missingId;
      }
      AppCompatImageView imgTouch = rootView.findViewById(R.id.imgTouch);
      if (imgTouch == null) {
        id = R.id.imgTouch;
        break missingId;
      }
      RelativeLayout layoutAds = rootView.findViewById(R.id.layoutAds);
      if (layoutAds == null) {
        id = R.id.layoutAds;
        break missingId;
      }
      // The root itself serves as the main layout, so no child lookup is made for it.
      RelativeLayout mainLayout = (RelativeLayout) rootView;
      FrameLayout layoutContainer = rootView.findViewById(R.id.layoutContainer);
      if (layoutContainer == null) {
        id = R.id.layoutContainer;
        break missingId;
      }
      View myToolbar = rootView.findViewById(R.id.myToolbar);
      if (myToolbar == null) {
        id = R.id.myToolbar;
        break missingId;
      }
      // The toolbar child binding is created before the tab layout is checked, so this call has
      // already run when a missing tab layout is reported.
      ToolbarBinding toolbar = ToolbarBinding.bind(myToolbar);
      TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
      if (tabLayout == null) {
        id = R.id.tabLayout;
        break missingId;
      }
      AppViewPager viewPager = rootView.findViewById(R.id.viewPager);
      if (viewPager == null) {
        id = R.id.viewPager;
        break missingId;
      }
      return new MainContentBinding((RelativeLayout) rootView, appBar, imgTouch, layoutAds,
          mainLayout, layoutContainer, toolbar, tabLayout, viewPager);
    }
    // Example: if appBar is found but imgTouch is not, id holds R.id.imgTouch and the message ends
    // with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
