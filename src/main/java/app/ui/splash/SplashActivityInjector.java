package app.ui.splash;

import com.brivetor.pros.app.ui.splash.IptvProsSplashActivity;
import com.app.core.pref.SharePrefStorage;
import app.ui.dialog.DialogManager;
import app.ui.viewmodel.ViewModelFactory;
import app.di.component.ActivityComponent;

// injector
public final class SplashActivityInjector {
  /**
   * Each method stores one dependency in the matching activity field.
   */
  public static void injectPresenter(IptvProsSplashActivity activity, ActivityComponent presenter) {
    activity.mainComponent = presenter;
  }

  public static void injectTracker(IptvProsSplashActivity activity, ViewModelFactory tracker) {
    activity.viewModeFactory = tracker;
  }

  /**
   * This activity names its field sharedPrefStorage, not sharePrefStorage.
   */
  public static void injectSharedPref(IptvProsSplashActivity activity, SharePrefStorage sharePref) {
    activity.sharedPrefStorage = sharePref;
  }

  public static void injectNavigator(IptvProsSplashActivity activity, DialogManager navigator) {
    activity.dialogManager = navigator;
  }
}
