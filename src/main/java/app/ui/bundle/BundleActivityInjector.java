/*
 * Static helpers that give IPTVProsAddBundleActivity its dependencies by writing each one straight
 * into a public field of the activity. Each helper only overwrites its own field and checks
 * nothing, so the activity can rely on a value only after the matching call has run.
 */
package app.ui.bundle;

import com.brivetor.pros.app.ui.bundle.IPTVProsAddBundleActivity;
import com.app.core.pref.SharePrefStorage;
import app.ui.dialog.DialogManager;
import app.ui.viewmodel.ViewModelFactory;
import app.di.component.ActivityComponent;

// injector
public final class BundleActivityInjector {
  public static void injectMainComponent(IPTVProsAddBundleActivity activity, ActivityComponent mainComponent) {
    activity.mainComponent = mainComponent;
  }

  public static void injectViewModelFactory(IPTVProsAddBundleActivity activity, ViewModelFactory viewModelFactory) {
    activity.viewModelFactory = viewModelFactory;
  }

  public static void injectDialogManager(IPTVProsAddBundleActivity activity, DialogManager dialogManager) {
    activity.dialogManager = dialogManager;
  }

  public static void injectSharedPref(IPTVProsAddBundleActivity activity, SharePrefStorage sharePref) {
    activity.sharePrefStorage = sharePref;
  }
}
