/*
 * Mutable holder of one string; setUri replaces it, so a single request object can be reused for
 * another address or id.
 */
package app.base.usecase;

/**
 * A request about one address, or one id given as text.
 */
public class UriRequest {
    private String uri;

    public UriRequest(String uri) {
        this.uri = uri;
    }

    public final String getUri() {
        return uri;
    }

    public final void setUri(String uri) {
        this.uri = uri;
    }
}
