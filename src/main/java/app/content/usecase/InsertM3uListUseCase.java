/*
 * Inserts a bundle together with its M3U entries in one Task. The bundle row is written first, and
 * its returned id is then set on each entry before that entry is inserted. The Observable emits
 * how many entries were stored.
 */
package app.content.usecase;

import app.local.LocalDatabaseManager;
import com.app.core.util.RxUtils;
import com.app.data.repository.database.model.LocalM3uModel;
import com.app.domain.usecase.InputUseCase;

import java.util.ArrayList;

import javax.inject.Inject;

import io.reactivex.Observable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InsertM3uListUseCase extends InputUseCase<BundleImportParams, Long> {

  public final LocalDatabaseManager dbRepository;

  @Inject
  public InsertM3uListUseCase(LocalDatabaseManager localDatabaseManager) {
    Intrinsics.checkNotNullParameter(localDatabaseManager, "dbRepository");
    this.dbRepository = localDatabaseManager;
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

      // number of M3U entries stored under the newly inserted bundle
      public final long run() {
        long count = 0;
        ArrayList<LocalM3uModel> m3uList = input.getM3uList();
        // A null list skips everything, including the bundle insert, so no bundle row is written
        // and the result is 0. An empty list still writes the bundle and returns 0.
        if (m3uList != null) {
          m3uList.isEmpty();
          long insertBundle = dbRepository.insertBundle(input.getBundle());
          if (insertBundle > 0) {
            count = 0;
            for (LocalM3uModel localM3uModel : m3uList) {
              // Entries with a null or empty uri are skipped and keep their old bundle id. For
              // example, uris "a", "" and "b" with all inserts positive give a count of 2.
              if (localM3uModel.getUri() != null) {
                CharSequence uri = localM3uModel.getUri();
                if (uri.length() > 0) {
                  localM3uModel.setBundleId(insertBundle);
                  if (dbRepository.insertM3u(localM3uModel) > 0) {
                    count++;
                  }
                }
              }
            }
          }
        }
        return count;
      }
    }
    return RxUtils.fromCallable(new Task());
  }
}
