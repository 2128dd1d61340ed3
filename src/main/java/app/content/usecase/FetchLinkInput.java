/*
 * Mutable holder of the LinkModel to resolve; the link can be swapped so the same input is reused.
 */
package app.content.usecase;

import com.app.data.model.LinkModel;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A link to resolve into playable addresses.
 */
public final class FetchLinkInput {
  private LinkModel linkModel;

  public FetchLinkInput(final LinkModel linkModel) {
    this.linkModel = linkModel;
  }

  // Default-arguments form: bit 1 defaults the link to null.
  public FetchLinkInput(final LinkModel linkModel, final int defaults,
      final DefaultConstructorMarker marker) {
    // For example, defaults 1 gives a null link whatever is passed, and defaults 0 keeps the given
    // link.
    this((defaults & 1) != 0 ? null : linkModel);
  }

  public final LinkModel getLinkModel() {
    return linkModel;
  }

  public final void setLinkModel(final LinkModel linkModel) {
    this.linkModel = linkModel;
  }
}
