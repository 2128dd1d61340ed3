/*
 * Holds one channel: its name, image, address, group and duration, and the bundle it belongs to.
 * Only id and bundleId can change after construction, and id starts at 0.
 */
package com.app.data.repository.database.model;

/**
 * A row of the m3u_movies table: one #EXTINF entry of a bundle's playlist.
 */
public final class LocalM3uModel {
    private long id;
    private String name;
    private String img;
    private String uri;
    private String groupTitle;
    /**
     * -1 when the playlist gave no numeric duration, as M3uRepository.channel builds it.
     */
    private long duration;
    /**
     * Links the channel to a bundle by id, and M3uRepository.parse creates it as 0.
     */
    private long bundleId;
    private String createdDate;

    public LocalM3uModel(String name, String img, String uri, String groupTitle, long duration, long bundleId, String createdDate) {
        this.name = name;
        this.img = img;
        this.uri = uri;
        this.groupTitle = groupTitle;
        this.duration = duration;
        this.bundleId = bundleId;
        this.createdDate = createdDate;
    }

    public final long getId() {
        return this.id;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getImg() {
        return this.img;
    }

    public final String getUri() {
        return this.uri;
    }

    public final String getGroupTitle() {
        return this.groupTitle;
    }

    public final long getDuration() {
        return this.duration;
    }

    public final long getBundleId() {
        return this.bundleId;
    }

    public final void setBundleId(long bundleId) {
        this.bundleId = bundleId;
    }

    public final String getCreatedDate() {
        return this.createdDate;
    }
}
