/*
 * Maps this module's layout resource ids to generated data-binding classes for the data-binding
 * runtime. A static SparseIntArray turns each R.layout id into a small private constant.
 * getDataBinder switches on that constant, checks that the root view's tag names the expected
 * layout, and builds the matching binding from the given component and view. collectDependencies
 * adds the base-adapters mapper so its bindings are resolved as well. A layout missing from the
 * table yields null instead of an exception.
 */
package com.brivetor.pros.app;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import app.ui.binding.AddBundleBinding;
import app.ui.binding.BundleItemBindingImpl;
import app.ui.binding.DrawerActivityBinding;
import app.ui.binding.EpisodeItemBindingImpl;
import app.ui.binding.FragmentDetailVideoBindingImpl;
import app.ui.binding.FragmentHomeBindingImpl;
import app.ui.binding.FragmentListDataBindingImpl;
import app.ui.binding.GenreCardItemBinding;
import app.ui.binding.GenreItemBinding;
import app.ui.binding.LoadMoreBinding;
import app.ui.binding.SeasonItemBinding;
import app.ui.binding.SectionHeaderBinding;
import app.ui.binding.SeriesItemBinding;
import app.ui.binding.SplashActivityBinding;
import app.ui.binding.ToolbarBindingImpl;
import app.ui.binding.VideoItemBinding;
import app.ui.binding.EmptyStateBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Constants start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can only
   * mean "not one of this module's layouts". Each value must stay unique and must have a matching
   * case in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYADDBUNDLE = 1;
  private static final int LAYOUT_ACTIVITYMAIN = 2;
  private static final int LAYOUT_ACTIVITYSPLASH = 3;
  private static final int LAYOUT_FRAGMENTDETAILVIDEO = 4;
  private static final int LAYOUT_FRAGMENTHOME = 5;
  private static final int LAYOUT_FRAGMENTLISTDATA = 6;
  private static final int LAYOUT_ITEMAPPBUNDLE = 7;
  private static final int LAYOUT_ITEMAPPEPISODE = 8;
  private static final int LAYOUT_ITEMAPPFOOTER = 9;
  private static final int LAYOUT_ITEMAPPGENRE = 10;
  private static final int LAYOUT_ITEMAPPHOMEGENRE = 11;
  private static final int LAYOUT_ITEMAPPSEASON = 12;
  private static final int LAYOUT_ITEMAPPSERIES = 13;
  private static final int LAYOUT_ITEMAPPVIDEO = 14;
  private static final int LAYOUT_ITEMEMPTYSTATES = 15;
  private static final int LAYOUT_ITEMHOMEHORIZONTALLIST = 16;
  private static final int LAYOUT_ITEMNOPADDINGTOOLBAR = 17;

  /**
   * Filled once in the static block and read by both getDataBinder overloads. It is public and
   * mutable, so a put from outside changes which binding a layout receives.
   */
  public static final SparseIntArray layoutIds;

  static {
    // The initial capacity of 17 equals the number of entries below. Adding a layout needs a new
    // constant, a put here and a case in the switch.
    layoutIds = new SparseIntArray(17);
    layoutIds.put(com.brivetor.pros.app.R.layout.activity_add_bundle, LAYOUT_ACTIVITYADDBUNDLE);
    layoutIds.put(com.brivetor.pros.app.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIds.put(com.brivetor.pros.app.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    layoutIds.put(com.brivetor.pros.app.R.layout.fragment_detail_video, LAYOUT_FRAGMENTDETAILVIDEO);
    layoutIds.put(com.brivetor.pros.app.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    layoutIds.put(com.brivetor.pros.app.R.layout.fragment_list_data, LAYOUT_FRAGMENTLISTDATA);
    layoutIds.put(com.brivetor.pros.app.R.layout.item_app_bundle, LAYOUT_ITEMAPPBUNDLE);
    layoutIds.put(com.brivetor.pros.app.R.layout.item_app_episode, LAYOUT_ITEMAPPEPISODE);
    layoutIds.put(com.brivetor.pros.app.R.layout.item_app_footer, LAYOUT_ITEMAPPFOOTER);
    layoutIds.put(com.brivetor.pros.app.R.layout.item_app_genre, LAYOUT_ITEMAPPGENRE);
    layoutIds.put(com.brivetor.pros.app.R.layout.item_app_home_genre, LAYOUT_ITEMAPPHOMEGENRE);
    layoutIds.put(com.brivetor.pros.app.R.layout.item_app_season, LAYOUT_ITEMAPPSEASON);
    layoutIds.put(com.brivetor.pros.app.R.layout.item_app_series, LAYOUT_ITEMAPPSERIES);
    layoutIds.put(com.brivetor.pros.app.R.layout.item_app_video, LAYOUT_ITEMAPPVIDEO);
    layoutIds.put(com.brivetor.pros.app.R.layout.item_empty_states, LAYOUT_ITEMEMPTYSTATES);
    layoutIds.put(com.brivetor.pros.app.R.layout.item_home_horizontal_list, LAYOUT_ITEMHOMEHORIZONTALLIST);
    layoutIds.put(com.brivetor.pros.app.R.layout.item_no_padding_toolbar, LAYOUT_ITEMNOPADDINGTOOLBAR);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<>(1);
    // The androidx base-adapters mapper is the single dependency, so bindings defined there are
    // resolved along with this module's own.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_home maps to 5 (LAYOUT_FRAGMENTHOME), while any id not put in
    // the static block returns the default 0.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Zero means the layout is not in this table, so the tag check is skipped and the method falls
    // through to return null.
    if(localizedLayoutId > 0) {
      // Generated layouts carry a root tag of the form "layout/<name>_0", which tells which layout
      // the view was inflated from. A view without this tag cannot be matched, so the method fails
      // at once with a RuntimeException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the one tag string for its layout. A view whose tag names a
      // different layout throws IllegalArgumentException, and the message includes the tag that
      // was received.
      switch(localizedLayoutId) {
        case LAYOUT_ACTIVITYADDBUNDLE: {
          if("layout/activity_add_bundle_0".equals(tag)) {
            return new AddBundleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_bundle is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new DrawerActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYSPLASH: {
          if("layout/activity_splash_0".equals(tag)) {
            return new SplashActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTDETAILVIDEO: {
          if("layout/fragment_detail_video_0".equals(tag)) {
            return new FragmentDetailVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_video is invalid. Received: " + tag);
        }
        // Continuing the example, constant 5 needs the tag "layout/fragment_home_0" and then
        // returns a new FragmentHomeBindingImpl.
        case LAYOUT_FRAGMENTHOME: {
          if("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTLISTDATA: {
          if("layout/fragment_list_data_0".equals(tag)) {
            return new FragmentListDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list_data is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMAPPBUNDLE: {
          if("layout/item_app_bundle_0".equals(tag)) {
            return new BundleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_app_bundle is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMAPPEPISODE: {
          if("layout/item_app_episode_0".equals(tag)) {
            return new EpisodeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_app_episode is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMAPPFOOTER: {
          if("layout/item_app_footer_0".equals(tag)) {
            return new LoadMoreBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_app_footer is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMAPPGENRE: {
          if("layout/item_app_genre_0".equals(tag)) {
            return new GenreItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_app_genre is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMAPPHOMEGENRE: {
          if("layout/item_app_home_genre_0".equals(tag)) {
            return new GenreCardItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_app_home_genre is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMAPPSEASON: {
          if("layout/item_app_season_0".equals(tag)) {
            return new SeasonItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_app_season is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMAPPSERIES: {
          if("layout/item_app_series_0".equals(tag)) {
            return new SeriesItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_app_series is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMAPPVIDEO: {
          if("layout/item_app_video_0".equals(tag)) {
            return new VideoItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_app_video is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMEMPTYSTATES: {
          if("layout/item_empty_states_0".equals(tag)) {
            return new EmptyStateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_empty_states is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMHOMEHORIZONTALLIST: {
          if("layout/item_home_horizontal_list_0".equals(tag)) {
            return new SectionHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_horizontal_list is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMNOPADDINGTOOLBAR: {
          if("layout/item_no_padding_toolbar_0".equals(tag)) {
            return new ToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_no_padding_toolbar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts missing from layoutIds, because each of the 17 listed constants
    // either returns a binding or throws.
    return null;
  }

  /**
   * Overload for layouts bound from several root views. It returns null for a null or empty array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // For a listed layout, the first view must carry a tag or a RuntimeException is thrown. No
    // case follows the check, so a tagged view still gets null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
