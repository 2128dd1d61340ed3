/*
 * Static helpers that set the dependencies of IPTVProsMainActivity by writing each one into a
 * matching public field of the activity. Nothing here is checked or ordered: each call simply
 * overwrites its field, so a helper can be called again to replace a value.
 */
package app.ui.main;

import com.brivetor.pros.app.ui.main.IPTVProsMainActivity;
import app.data.cache.CacheManager;
import com.app.core.pref.SharePrefStorage;
import app.local.LocalDatabaseManager;
import app.ui.dialog.DialogManager;
import app.ui.viewmodel.ViewModelFactory;
import app.di.component.ActivityComponent;
import app.media.viewmodel.LinkViewModel;

// injector
public final class MainActivityInjector {
  public static void injectMainComponent(IPTVProsMainActivity activity, ActivityComponent mainComponent) {
    activity.mainComponent = mainComponent;
  }

  /**
   * The LinkViewModel is assigned directly as the activity's mainViewModel. It is not built
   * through the view model factory that another helper sets.
   */
  public static void injectMainViewModel(IPTVProsMainActivity activity, LinkViewModel mainViewModel) {
    activity.mainViewModel = mainViewModel;
  }

  public static void injectViewModelFactory(IPTVProsMainActivity activity, ViewModelFactory viewModelFactory) {
    activity.viewModelFactory = viewModelFactory;
  }

  public static void injectDialogManager(IPTVProsMainActivity activity, DialogManager dialogManager) {
    activity.dialogManager = dialogManager;
  }

  public static void injectSharedPref(IPTVProsMainActivity activity, SharePrefStorage sharePref) {
    activity.sharePrefStorage = sharePref;
  }

  public static void injectCacheManager(IPTVProsMainActivity activity, CacheManager cacheManager) {
    activity.cacheManager = cacheManager;
  }

  public static void injectDbRepository(IPTVProsMainActivity activity,
      LocalDatabaseManager dbRepository) {
    activity.dbRepos = dbRepository;
  }
}
