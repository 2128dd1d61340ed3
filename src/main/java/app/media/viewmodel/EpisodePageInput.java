/*
 * Holds a page request for episode lists: a page index, a page size, query text and an id. Each
 * value sits in its own field, and the overridden accessors read and write only these fields. The
 * mask constructor replaces each flagged argument with a default and then delegates to the
 * four-value constructor.
 */
package app.media.viewmodel;

import app.core.base.params.BasePageInput;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EpisodePageInput extends BasePageInput {
    public int page;
    public int pageSize;
    public String query;
    public long id;

    /**
     * Mask 15 sets all four bits, so this gives page 0, page size 21, no query and id 0.
     */
    public EpisodePageInput() {
        this(0, 0, null, 0, 15, null);
    }



    public EpisodePageInput(
            int page,
            int pageSize,
            String query,
            long id,
            int mask,
            DefaultConstructorMarker defaultConstructorMarker
    ) {
        // Each set bit replaces its argument with a default: bit 1 sets page to 0, bit 2 sets page
        // size to 21, bit 4 sets query to null and bit 8 sets id to 0. For example, mask 2 with
        // page size 50 still gives a page size of 21.
        this((mask & 1) != 0 ? 0 : page, (mask & 2) != 0 ? 21 : pageSize, (mask & 4) != 0 ? null : query, (mask & 8) != 0 ? 0L : id);
    }

    public EpisodePageInput(int page, int pageSize, String query, long id) {
        super(page, pageSize, query);
        this.page = page;
        this.pageSize = pageSize;
        this.query = query;
        this.id = id;
    }

    @Override
    public int getPageSize() {
        return pageSize;
    }

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public String getQuery() {
        return query;
    }

    @Override
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public void setQuery(String query) {
        this.query = query;
    }


    public final long getId() {
        return id;
    }

    public final void setId(long id) {
        this.id = id;
    }
}
