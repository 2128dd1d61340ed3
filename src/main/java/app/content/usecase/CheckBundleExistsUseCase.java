/*
 * Checks whether the local database already holds a bundle for the input's uri. The lookup runs
 * inside a Task given to RxUtils.fromCallable, and the result code comes back as a Long.
 */
package app.content.usecase;

import app.local.LocalDatabaseManager;
import com.app.core.util.RxUtils;
import com.app.domain.usecase.InputUseCase;
import app.base.usecase.UriRequest;
import javax.inject.Inject;

import io.reactivex.Observable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CheckBundleExistsUseCase extends InputUseCase<UriRequest, Long> {

  public final LocalDatabaseManager dbRepository;

  @Inject
  public CheckBundleExistsUseCase(LocalDatabaseManager localDatabaseManager) {
    Intrinsics.checkNotNullParameter(localDatabaseManager, "dbRepository");
    this.dbRepository = localDatabaseManager;
  }

  @Override
  public Observable<Long> execute(final UriRequest input) {
    Intrinsics.checkNotNullParameter(input, "input");
    class Task extends Lambda implements Function0 {

      Task() {
        super(0);
      }

      @Override
      public Object invoke() {
        return run();
      }

      // -1 when a bundle with this uri is already stored, else -3
      public final long run() {
        String uri = input.getUri();
        // Only whether findBundleByUri returns null matters here. The found bundle is discarded,
        // so neither code carries a row id, and the int literals are widened to long.
        return dbRepository.findBundleByUri(uri) != null ? -1 : -3;
      }
    }
    return RxUtils.fromCallable(new Task());
  }
}
