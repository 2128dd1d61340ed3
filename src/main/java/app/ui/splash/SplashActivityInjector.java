/*
 * Static helpers that give IptvProsSplashActivity its dependencies by writing them into the
 * activity's public fields. Each call overwrites one field and does nothing else.
 */
package app.ui.splash;

import com.brivetor.pros.app.ui.splash.IptvProsSplashActivity;
import com.app.core.pref.SharePrefStorage;
import app.ui.dialog.DialogManager;
import app.ui.viewmodel.ViewModelFactory;
import app.di.component.ActivityComponent;

// injector
public final class SplashActivityInjector {
  public static void injectMainComponent(IptvProsSplashActivity activity, ActivityComponent mainComponent) {
    activity.mainComponent = mainComponent;
  }

  public static void injectViewModelFactory(IptvProsSplashActivity activity, ViewModelFactory viewModelFactory) {
    activity.viewModelFactory = viewModelFactory;
  }

  public static void injectSharedPref(IptvProsSplashActivity activity, SharePrefStorage sharePref) {
    // Unlike the other two injectors, this one writes shared preferences into a field named
    // sharedPrefStorage rather than sharePrefStorage.
    activity.sharedPrefStorage = sharePref;
  }

  public static void injectDialogManager(IptvProsSplashActivity activity, DialogManager dialogManager) {
    activity.dialogManager = dialogManager;
  }
}
