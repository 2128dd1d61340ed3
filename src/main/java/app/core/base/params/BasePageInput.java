/*
 * Carries the paging request for a list load: an offset, a page size and an optional search text.
 * The setters let one instance be moved forward page by page. The mask constructor is the
 * default-arguments entry point; it fills the left-out values and then delegates to the plain
 * constructor.
 */
package app.core.base.params;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One page of a list: page is the offset of its first item (the size of the list so far),
 * pageSize the number of items and query the search text, or null for none.
 */
public class BasePageInput {
    private int page;
    private int pageSize;
    private String query;

    public BasePageInput(int page, int pageSize, String query) {
        this.page = page;
        this.pageSize = pageSize;
        this.query = query;
    }

    // Each bit set in mask gives the matching argument its default: page 0, pageSize 21, query null.
    public BasePageInput(int page, int pageSize, String query, int mask, DefaultConstructorMarker marker) {
        // For example, mask 6 keeps the given page, sets pageSize to 21 and sets query to null.
        this((mask & 1) != 0 ? 0 : page, (mask & 2) != 0 ? 21 : pageSize, (mask & 4) != 0 ? null : query);
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }
}
