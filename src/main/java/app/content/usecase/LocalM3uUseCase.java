/*
 * Loads the LocalM3uModel list stored for the request's uri from M3uRepository. The lookup runs
 * inside a callable handed to RxUtils.fromCallable, and the resulting Observable is returned to
 * the caller without further operators or error handling.
 */
package app.content.usecase;

import com.app.data.repository.database.model.LocalM3uModel;

import io.reactivex.Observable;

import java.util.ArrayList;

import javax.inject.Inject;

import com.app.domain.usecase.InputUseCase;
import app.base.usecase.UriRequest;
import com.app.core.repository.m3u.M3uRepository;
import com.app.core.util.RxUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LocalM3uUseCase
    extends InputUseCase<UriRequest, ArrayList<LocalM3uModel>> {
  public final M3uRepository m3uRepository;

  @Inject
  public LocalM3uUseCase(final M3uRepository m3uRepository) {
    super();
    this.m3uRepository = m3uRepository;
  }

  @Override
  public Observable<ArrayList<LocalM3uModel>> execute(final UriRequest input) {
    final class LoadM3uList extends Lambda<ArrayList<LocalM3uModel>>
        implements Function0<ArrayList<LocalM3uModel>> {
      LoadM3uList() {
        super(0);
      }

      public final ArrayList<LocalM3uModel> invoke() {
        // The repository's list is emitted as returned, without copying or filtering.
        return m3uRepository.getLocalM3uList(input.getUri());
      }
    }
    return RxUtils.fromCallable(new LoadM3uList());
  }
}
