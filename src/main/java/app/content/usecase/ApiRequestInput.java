/*
 * Holds a video id and a view count and turns them into the two text bodies that
 * ApiRepository.sendRequest sends. The id can be changed after construction, so one input can be
 * reused for another video; the count is fixed.
 */
package app.content.usecase;

import java.util.HashMap;
import java.util.Map;

import app.common.data.repository.ApiRepository;
import kotlin.jvm.internal.DefaultConstructorMarker;
import okhttp3.RequestBody;

/**
 * Adds views to a video on the server: the updateMovieView request with its "id" and "views"
 * parts.
 */
public final class ApiRequestInput {
  public static final String URL_UPDATE_VIEW = "updateMovieView";

  private long itemId;
  private final int views;

  public ApiRequestInput(final long itemId, final int views) {
    this.itemId = itemId;
    this.views = views;
  }

  // Default-arguments form: bit 1 defaults the id to 0, bit 2 the views to one.
  public ApiRequestInput(final long itemId, final int views, final int defaults,
      final DefaultConstructorMarker marker) {
    // For example, defaults 2 with (42, 5) gives id 42 and 1 view, and defaults 3 gives id 0 and 1
    // view.
    this((defaults & 1) != 0 ? 0L : itemId, (defaults & 2) != 0 ? 1 : views);
  }

  public final void setItemId(final long itemId) {
    this.itemId = itemId;
  }

  public final String getRequestUrl() {
    return URL_UPDATE_VIEW;
  }

  public final Map<String, RequestBody> getRequestBody() {
    // A new map on each call; for id 42 and 1 view the bodies hold the text 42 and 1.
    final Map<String, RequestBody> body = new HashMap<>();
    body.put("id", ApiRepository.part(String.valueOf(itemId)));
    body.put("views", ApiRepository.part(String.valueOf(views)));
    return body;
  }
}
