package app.ui.bundle;

import com.brivetor.pros.app.ui.bundle.IPTVProsAddBundleActivity;
import com.app.core.pref.SharePrefStorage;
import app.ui.dialog.DialogManager;
import app.ui.viewmodel.ViewModelFactory;
import app.di.component.ActivityComponent;

// injector
public final class BundleActivityInjector {
  /**
   * Each method stores one dependency in the matching activity field, so these field names must
   * stay in step with the activity.
   */
  public static void injectPresenter(IPTVProsAddBundleActivity activity, ActivityComponent presenter) {
    activity.mainComponent = presenter;
  }

  public static void injectTracker(IPTVProsAddBundleActivity activity, ViewModelFactory tracker) {
    activity.viewModeFactory = tracker;
  }

  public static void injectNavigator(IPTVProsAddBundleActivity activity, DialogManager navigator) {
    activity.dialogManager = navigator;
  }

  public static void injectSharedPref(IPTVProsAddBundleActivity activity, SharePrefStorage sharePref) {
    activity.sharePrefStorage = sharePref;
  }
}
