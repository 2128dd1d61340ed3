/*
 * Mutable row object whose six-field constructor fills everything but id. id stays 0 until setId
 * is called. isM3u is kept as an int flag rather than a boolean, and resetData returns every
 * field, id included, to null or 0.
 */
package com.app.data.repository.database.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A row of the bundles table: an M3U playlist (isM3u 1) or a catalogue server (isM3u 0).
 */
public final class LocalBundleModel {
    /**
     * 0 means not yet assigned, and only setId and resetData change it here.
     */
    private long id;
    private String name;
    private String uri;
    private String apiKey;
    private String sha1;
    /**
     * Kept as given, since neither the constructor nor setM3u limits it to 0 or 1.
     */
    private int isM3u;
    private int versionCode;

    public LocalBundleModel(String name, String uri, String apiKey, String sha1, int isM3u, int versionCode) {
        this.name = name;
        this.uri = uri;
        this.apiKey = apiKey;
        this.sha1 = sha1;
        this.isM3u = isM3u;
        this.versionCode = versionCode;
    }

    // Each bit set in mask replaces the matching argument with its default, null or 0.
    public LocalBundleModel(String name, String uri, String apiKey, String sha1, int isM3u, int versionCode, int mask, DefaultConstructorMarker marker) {
        // Example: mask 40 (8 + 32) nulls sha1 and zeroes versionCode, and keeps the other four
        // arguments.
        this((mask & 1) != 0 ? null : name,
                (mask & 2) != 0 ? null : uri,
                (mask & 4) != 0 ? null : apiKey,
                (mask & 8) != 0 ? null : sha1,
                (mask & 16) != 0 ? 0 : isM3u,
                (mask & 32) != 0 ? 0 : versionCode);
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

    public final void setName(String name) {
        this.name = name;
    }

    public final String getUri() {
        return this.uri;
    }

    public final void setUri(String uri) {
        this.uri = uri;
    }

    public final String getApiKey() {
        return this.apiKey;
    }

    public final void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public final String getSha1() {
        return this.sha1;
    }

    public final void setSha1(String sha1) {
        this.sha1 = sha1;
    }

    /**
     * Returns the int flag rather than a boolean, so callers compare it with 1 or 0.
     */
    public final int isM3u() {
        return this.isM3u;
    }

    public final void setM3u(int isM3u) {
        this.isM3u = isM3u;
    }

    public final int getVersionCode() {
        return this.versionCode;
    }

    public final void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    // Clears every field, so the form can fill the same object for the next bundle.
    public final void resetData() {
        this.id = 0;
        this.name = null;
        this.uri = null;
        this.apiKey = null;
        this.sha1 = null;
        this.isM3u = 0;
        this.versionCode = 0;
    }

    @Override
    public String toString() {
        // apiKey, sha1 and versionCode are left out, so this text does not include them.
        return "LocalBundleModel(id=" + id + ", name=" + name + ", uri=" + uri + ", isM3u=" + isM3u + ")";
    }
}
