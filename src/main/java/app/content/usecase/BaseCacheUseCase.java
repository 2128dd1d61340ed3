/*
 * Base for use cases that refresh a cache. execute wraps a call to the subclass's refreshCache in
 * a Task handed to RxUtils.fromCallable, and that Task returns the shared result object.
 */
package app.content.usecase;

import com.app.core.util.RxUtils;
import com.app.domain.usecase.CacheStatus;
import com.app.domain.usecase.InputUseCase;
import com.app.domain.usecase.UpdateParams;

import io.reactivex.Observable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class BaseCacheUseCase extends InputUseCase<UpdateParams, CacheStatus> {

  /**
   * One CacheStatus exists per use case instance, and every run returns it instead of a new one,
   * so callers of separate runs receive the same object.
   */
  public final CacheStatus result = new CacheStatus();

  public abstract void refreshCache();

  @Override
  public Observable<CacheStatus> execute(final UpdateParams input) {
    Intrinsics.checkNotNullParameter(input, "input");
    final class Task extends Lambda implements Function0 {

      public Task() {
        super(0);
      }

      @Override
      public final CacheStatus invoke() {
        refreshCache();
        return result;
      }
    }

    return RxUtils.fromCallable(new Task());
  }
}
