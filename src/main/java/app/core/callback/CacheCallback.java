/*
 * Has a single abstract method, so a caller may implement it as a lambda that receives every page
 * in turn.
 */
package app.core.callback;

import java.util.ArrayList;

/**
 * Told each time a cached list's page arrives: its items, the page offset (0 for the first),
 * whether it came from the server with success, and whether it is a further page.
 */
public interface CacheCallback<T> {
    void onCacheLoaded(ArrayList<T> list, int page, boolean success, boolean nextPage);
}
