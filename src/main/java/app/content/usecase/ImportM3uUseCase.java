/*
 * Loads the M3U entries found at a uri and stores them under an existing bundle id. execute builds
 * a Task whose run does all the work against M3uRepository and LocalDatabaseManager. The
 * Observable reports only whether any row was stored.
 */
package app.content.usecase;

import app.local.LocalDatabaseManager;
import com.app.core.repository.m3u.M3uRepository;
import com.app.core.util.RxUtils;
import com.app.data.repository.database.model.LocalM3uModel;
import com.app.domain.usecase.InputUseCase;

import java.util.ArrayList;
import java.util.Iterator;

import javax.inject.Inject;

import io.reactivex.Observable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ImportM3uUseCase extends InputUseCase<ItemRequest, Integer> {

  public final M3uRepository m3uRepository;

  public final LocalDatabaseManager dbRepository;

  @Inject
  public ImportM3uUseCase(M3uRepository m3uRepository,
      LocalDatabaseManager localDatabaseManager) {
    Intrinsics.checkNotNullParameter(m3uRepository, "m3uRepository");
    Intrinsics.checkNotNullParameter(localDatabaseManager, "dbRepository");
    this.m3uRepository = m3uRepository;
    this.dbRepository = localDatabaseManager;
  }

  @Override
  public Observable<Integer> execute(final ItemRequest input) {
    Intrinsics.checkNotNullParameter(input, "input");
    class Task extends Lambda implements Function0 {

      public Task() {
        super(0);
      }

      @Override
      public Object invoke() {
        return run();
      }

      // 1 when at least one M3U entry was stored for the bundle, else 0
      public final int run() {
        ArrayList<LocalM3uModel> arrayList;
        int i = 0;
        // An empty uri skips the repository lookup and leaves the list null, which the size step
        // then counts as zero entries.
        if (input.getUri().length() > 0) {
          arrayList = m3uRepository.findM3uListByUri(input.getUri());
        } else {
          arrayList = null;
        }
        int listSize = arrayList != null ? arrayList.size() : 0;
        // Storing needs both a non-empty list and a positive bundle id. An id of 0 or below
        // inserts nothing and gives 0.
        if (listSize > 0 && input.getItemId() > 0) {
          dbRepository.countM3uByBundle(input.getItemId());
          Intrinsics.checkNotNull(arrayList);
          Iterator it = arrayList.iterator();
          int inserted = 0;
          while (it.hasNext()) {
            LocalM3uModel localM3uModel = (LocalM3uModel) it.next();
            // Each entry is tagged with the target bundle id before it is inserted. The entry
            // objects from the repository's list are changed in place.
            localM3uModel.setBundleId(input.getItemId());
            // Only a positive insert result counts. For example, inserts returning 5, 0 and 6 give
            // inserted = 2, so the method returns 1.
            if (dbRepository.insertM3u(localM3uModel) > 0) {
              inserted++;
            }
          }
          i = inserted;
        }
        return i <= 0 ? 0 : 1;
      }
    }
    return RxUtils.fromCallable(new Task());
  }
}
