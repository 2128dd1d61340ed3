/*
 * Marks and unmarks videos as favorites by keeping copies of them in the CacheManager list under
 * key 7, which CacheInitializer registers for AppVideoModel arrays. execute runs updateFavorite on
 * subscription and emits the input video on success. The helper methods read the same list to set
 * favorite flags on other video lists.
 */
package app.content.usecase;

import com.app.data.model.AppVideoModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;

import javax.inject.Inject;

import com.app.domain.usecase.InputUseCase;
import app.data.cache.CacheManager;

public final class FavoriteVideoUseCase
    extends InputUseCase<FavoriteInput, AppVideoModel> {
  public final CacheManager cacheManager;

  @Inject
  public FavoriteVideoUseCase(final CacheManager cacheManager) {
    super();
    this.cacheManager = cacheManager;
    // Loading key 7 up front lets isCachedFavorite see stored favorites before any update has run.
    cacheManager.loadCache(7);
  }

  @Override
  public Observable<AppVideoModel> execute(final FavoriteInput input) {
    final Observable<AppVideoModel> mObservable = Observable
        .create(new ObservableOnSubscribe<AppVideoModel>() {
          @Override
          public final void subscribe(final ObservableEmitter<AppVideoModel> emitter) {
            try {
              boolean isOk = FavoriteVideoUseCase.this.updateFavorite(input
                  .getVideo(), input.isFavorite());
              // If the subscriber left while the update ran, nothing is emitted, although the
              // cache change has already happened.
              if (emitter.isDisposed()) {
                return;
              }
              if (isOk && input.getVideo() != null) {
                AppVideoModel model = input.getVideo();
                emitter.onNext(model);
              } else {
                // A failed update or a null video ends with an error; the emitter is then already
                // terminated, so the onComplete that follows has no effect.
                emitter.onError(new Exception("Update favorite error"));
              }
              emitter.onComplete();
            } catch (Exception e) {
              e.printStackTrace();
              if (!emitter.isDisposed()) {
                emitter.onError(e);
              }
            }
          }
        });
    return mObservable;
  }

  public final void refreshFavorites(final ArrayList<AppVideoModel> videos) {
    if (videos != null && videos.size() > 0) {
      for (final AppVideoModel info : videos) {
        // Every flag is overwritten, so a video missing from the cache is set back to false.
        info.setFavorite(this.isCachedFavorite(info.getId()));
      }
    }
  }

  public final boolean isCachedFavorite(final Long videoId) {
    if (videoId == null) {
      return false;
    }
    try {
      final ArrayList<AppVideoModel> videos = (ArrayList<AppVideoModel>) cacheManager
          .getList(7);
      if (videos != null && videos.size() > 0) {
        for (final AppVideoModel eachItem : videos) {
          if (eachItem.getId() == videoId) {
            return true;
          }
        }
      }
    } catch (final Exception e) {
      e.printStackTrace();
    }
    return false;
  }

  public final int setFavoriteById(final ArrayList<AppVideoModel> videos,
      final Long videoId, final boolean favorite) {
    if (videos != null && videos.size() > 0 && videoId != null) {
      for (final AppVideoModel eachItem : videos) {
        if (eachItem.getId() == videoId) {
          eachItem.setFavorite(favorite);
          // Returns the position of the match, or -1 when the list is null or empty, the id is
          // null or nothing matches; for example, a match on the third item gives 2.
          return videos.indexOf(eachItem);
        }
      }
    }
    return -1;
  }

  public final boolean updateFavorite(final AppVideoModel videoData,
      final boolean favorite) {
    if (videoData == null) {
      return false;
    }
    boolean status = true;
    cacheManager.loadCache(7);
    if (!favorite) {
      status = cacheManager.removeItem(7, videoData);
      // When removal fails, the caller's video keeps its current flag and false is returned.
      if (!status) {
        return false;
      }
      videoData.setFavorite(false);
    } else {
      // A copy is cached, so later changes to the caller's object do not reach the stored
      // favorite; both objects get the flag set to true.
      final AppVideoModel newItem = videoData.copy();
      newItem.setFavorite(true);
      cacheManager.addItem(7, newItem);
      videoData.setFavorite(true);
    }
    return true;
  }
}
