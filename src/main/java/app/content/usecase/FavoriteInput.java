/*
 * Mutable pair of a video and the favourite state asked for; both can be replaced after
 * construction.
 */
package app.content.usecase;

import com.app.data.model.AppVideoModel;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Marks a video as a favourite, or takes it out of the favourites.
 */
public final class FavoriteInput {
  private AppVideoModel video;
  private boolean favorite;

  public FavoriteInput(final AppVideoModel video, final boolean favorite) {
    this.video = video;
    this.favorite = favorite;
  }

  // Default-arguments form: bit 1 defaults the video to null, bit 2 the flag to false.
  public FavoriteInput(final AppVideoModel video, final boolean favorite, final int defaults,
      final DefaultConstructorMarker marker) {
    // For example, defaults 1 with (v, true) gives (null, true), and defaults 2 forces false
    // whatever flag is passed.
    this((defaults & 1) != 0 ? null : video, (defaults & 2) == 0 && favorite);
  }

  public final AppVideoModel getVideo() {
    return video;
  }

  public final void setVideo(final AppVideoModel video) {
    this.video = video;
  }

  public final boolean isFavorite() {
    return favorite;
  }

  public final void setFavorite(final boolean favorite) {
    this.favorite = favorite;
  }
}
