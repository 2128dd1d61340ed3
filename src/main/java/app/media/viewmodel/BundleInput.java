/*
 * Page input for one bundle, adding a bundle id and a uri to the page, page size and query kept by
 * BasePageInput; any of the five values can be defaulted through a bit mask.
 */
package app.media.viewmodel;

import app.core.base.params.BasePageInput;
import kotlin.jvm.internal.DefaultConstructorMarker;
public final class BundleInput extends BasePageInput {
    public long bundleId;
    public String uri;
    public final long getBundleId() {
        return this.bundleId;
    }

    public final void setBundleId(long bundleId) {
        this.bundleId = bundleId;
    }

    public final String getUri() {
        return this.uri;
    }

    public final void setUri(String uri) {
        this.uri = uri;
    }

    public BundleInput(long bundleId, String uri, int page, int pageSize, String query) {
        super(page, pageSize, query);
        this.bundleId = bundleId;
        this.uri = uri;
    }

    // Each set bit in defaultsMask replaces the matching argument with its default value
    public BundleInput(long bundleId, String uri, int page, int pageSize, String query, int defaultsMask, DefaultConstructorMarker marker) {
        // Bit 1 gives bundleId 0, bit 2 uri null, bit 4 page 0, bit 8 pageSize 21, bit 16 query
        // null; for example mask 8 keeps every argument except pageSize, which becomes 21.
        this((defaultsMask & 1) != 0 ? 0L : bundleId, (defaultsMask & 2) != 0 ? (String)null : uri, (defaultsMask & 4) != 0 ? 0 : page, (defaultsMask & 8) != 0 ? 21 : pageSize, (defaultsMask & 16) != 0 ? (String)null : query);
    }

    public BundleInput() {
        // Mask 31 sets all five bits, so the result is bundle 0, null uri, page 0, page size 21
        // and null query.
        this(0L, (String)null,0, 0, (String)null, 31, (DefaultConstructorMarker)null);
    }
}
