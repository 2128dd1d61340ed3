/*
 * Deletes a downloaded bundle chosen by the request's item id and emits a code for the outcome.
 * The work runs inside a callable passed to RxUtils.fromCallable, so it runs within the stream.
 */
package app.content.usecase;

import io.reactivex.Observable;

import javax.inject.Inject;

import com.app.domain.usecase.InputUseCase;
import com.app.core.util.RxUtils;
import app.local.LocalDatabaseManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearDownloadUseCase
    extends InputUseCase<ItemRequest, Integer> {
  public final LocalDatabaseManager dbRepository;

  @Inject
  public ClearDownloadUseCase(final LocalDatabaseManager dbRepository) {
    super();
    this.dbRepository = dbRepository;
  }

  @Override
  public Observable<Integer> execute(final ItemRequest input) {
    final class ClearDownload extends Lambda<Integer> implements Function0<Integer> {
      ClearDownload() {
        super(0);
      }

      public final int clear() {
        int result = dbRepository.deleteBundle(input.getItemId());
        dbRepository.countM3uByBundle(input.getItemId());
        // A positive count from deleteBundle yields 2, and zero or less yields 0; for example, 1
        // deleted row gives 2.
        if (result > 0) {
          return 2;
        } else { return 0; }
      }

      @Override
      public Integer invoke() {
        return clear();
      }
    }
    return RxUtils.fromCallable(new ClearDownload());
  }
}
