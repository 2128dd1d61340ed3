/*
 * Carries an item id alongside the uri held by UriRequest; ClearDownloadUseCase reads this id to
 * choose the bundle it deletes.
 */
package app.content.usecase;

import app.base.usecase.UriRequest;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ItemRequest extends UriRequest {
  public long itemId;

  public ItemRequest() {
    // Mask 3 has both bits set, so the 0L and null passed here are replaced by the defaults.
    this(0L, null, 3, null);
  }

  public ItemRequest(final long mItemId, final String url) {
    super(url);
    itemId = mItemId;
  }

  // Default-arguments form: bit 0 defaults the id to 0, bit 1 the uri to "".
  public ItemRequest(final long mItemId, final String url, final int defaults,
      final DefaultConstructorMarker marker) {
    this((defaults & 1) != 0 ? 0L : mItemId, (defaults & 2) != 0 ? "" : url);
  }

  public final long getItemId() {
    return itemId;
  }

  public final void setItemId(final long itemId) {
    this.itemId = itemId;
  }
}
