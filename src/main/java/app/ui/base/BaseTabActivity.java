/*
 * Ties an AppViewPager to the fragments list and tracks which tab is shown. On observeConnectivity
 * the saved tab index is restored first. setupViewPager then finds the pager, asks the subclass
 * for an adapter, adds the page listener and marks the current fragment visible. From then on,
 * every page selection goes through selectTab. Subclasses must fill fragments before
 * setupViewPager runs.
 */
package app.ui.base;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.brivetor.pros.app.R;
import com.brivetor.pros.app.common.fragment.BaseFragment;
import com.brivetor.pros.app.common.fragment.TabPageAdapter;
import com.brivetor.pros.app.libs.view.AppViewPager;

import java.util.ArrayList;

/**
 * Hosts the tab pages in an AppViewPager and keeps currentTab and previousTab in step with page
 * selection.
 */
public abstract class BaseTabActivity<T extends ViewBinding> extends BaseAdActivity<T> {
  public AppViewPager viewPager;

  public TabPageAdapter adapter;
  /**
   * Index into fragments of the shown tab: 0 on a fresh start, or the saved "tab_index" after a
   * restore.
   */
  public int currentTab;
  /**
   * -1 means no tab has been selected yet, and only selectTab changes it.
   */
  public int previousTab = -1;

  /**
   * selectTab and setupViewPager index this list directly by pager position, so entry i must be
   * the fragment for page i.
   */
  public ArrayList<BaseFragment<?>> fragments = new ArrayList<>();

  /**
   * Called when select a tab
   *
   * @param position current tab
   */
  public abstract void onPageChanged(int position);

  /**
   * Select the tab at the given position and set visible for its fragment
   *
   * @param position tab to select
   */
  public final void selectTab(int position) {
    // Negative positions are ignored and leave both tab indexes unchanged.
    if (position < 0) {
      return;
    }
    // onPageChanged runs while currentTab still holds the old tab, and currentTab is updated last.
    previousTab = currentTab;
    // Example: moving from tab 1 to tab 3 leaves previousTab 1 and currentTab 3, and calling
    // selectTab(3) again would make previousTab 3 as well.
    onPageChanged(position);
    // position must be below fragments.size(), or get throws IndexOutOfBoundsException.
    fragments.get(position).onBecomeVisible();
    currentTab = position;
  }

  public final ArrayList<BaseFragment<?>> getFragments() {
    return fragments;
  }

  public abstract TabPageAdapter createAdapter();

  public final void setupViewPager() {
    viewPager = findViewById(R.id.viewPager);
    adapter = createAdapter();
    // With a null adapter the pager gets no listener, no adapter and no paging change, and no
    // fragment is marked visible.
    if (adapter != null) {
      addPageChangeListener();

      viewPager.setAdapter(adapter);
      // The limit equals the page count, so switching tabs does not recreate pages.
      viewPager.setOffscreenPageLimit(fragments.size());
      viewPager.setEnabledPaging(true);

      // fragments must hold an entry at currentTab by now, which may be a restored index, or get
      // throws.
      fragments.get(currentTab).setUserVisible(true);
    }
  }

  public void addPageChangeListener() {
    // Only onPageSelected acts, and it turns each page change into a selectTab call with the new
    // position.
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        selectTab(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // The "tab_index" key is read back in observeConnectivity.
    if (viewPager.getCurrentItem() >= 0) {
      outState.putInt("tab_index", viewPager.getCurrentItem());
    }
  }

  @Override
  public void observeConnectivity() {
    super.observeConnectivity();

    // getSavedState is null on a fresh start, so currentTab keeps its default 0.
    if (getSavedState() != null) {
      // Restores the saved tab before setupViewPager uses currentTab. It falls back to 0 when the
      // key is absent.
      currentTab = getSavedState().getInt("tab_index", 0);
    }
    setupViewPager();
  }

  public final AppViewPager getViewPager() {
      return viewPager;
  }

  public final int getPreviousTab() {
      return previousTab;
  }
}
