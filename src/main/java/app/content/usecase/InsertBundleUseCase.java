/*
 * Stores a bundle in the local database and, when that succeeds, saves the new bundle count in
 * shared preferences. The Task in execute runs the two steps in that order, and the Observable
 * emits the insert result.
 */
package app.content.usecase;

import com.app.core.pref.SharePrefStorage;
import app.local.LocalDatabaseManager;
import com.app.base.util.Logger;
import com.app.core.util.RxUtils;
import com.app.domain.usecase.InputUseCase;

import javax.inject.Inject;

import io.reactivex.Observable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InsertBundleUseCase extends InputUseCase<BundleImportParams, Long> {

  public final LocalDatabaseManager dbRepository;

  public final SharePrefStorage sharedPref;

  @Inject
  public InsertBundleUseCase(LocalDatabaseManager localDatabaseManager,
      SharePrefStorage sharePrefStorage) {
    Intrinsics.checkNotNullParameter(localDatabaseManager, "dbRepository");
    Intrinsics.checkNotNullParameter(sharePrefStorage, "sharedPref");
    this.dbRepository = localDatabaseManager;
    this.sharedPref = sharePrefStorage;
  }

  @Override
  public Observable<Long> execute(final BundleImportParams input) {
    Intrinsics.checkNotNullParameter(input, "input");
    class Task extends Lambda implements Function0 {

      public Task() {
        super(0);
      }

      @Override
      public Object invoke() {
        return run();
      }

      public final long run() {
        long insertBundle = dbRepository.insertBundle(input.getBundle());
        // Only a positive insert result counts as success. On 0 or less the saved count is left
        // untouched, and that value is still emitted to the caller.
        if (insertBundle > 0) {
          // The count is read from the database after the insert rather than incremented locally,
          // so the saved value is whatever getBundleCount returns at that point.
          int bundleCount = dbRepository.getBundleCount();
          Logger.log("DCM", "====>numHomeBundle=" + bundleCount);
          sharedPref.setNumHomeBundle(bundleCount);
        }
        return insertBundle;
      }
    }
    return RxUtils.fromCallable(new Task());
  }
}
