/*
 * Describes one list screen: the type given to the private constructor decides caching and offline
 * mode, and the Builder sets everything else before build(). One flag drives several answers: the
 * cache key, isRefreshRequired, isFallbackToCache and isShowDataOnError all follow cacheData.
 * remoteEnabled and loading change at run time while the list loads. The config crosses to the
 * fragment as a Parcelable. cacheData and offlineOnly are not written but rebuilt from type on the
 * other side, and loading starts there as false.
 */
package app.content.cache;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * How one list screen loads and keeps its data, handed to its fragment as "configure_model".
 * type names the list (1 home, 3 genres, 4 latest, 5 popular, 6 a genre's videos, 7 favourites,
 * 8 a video, 9 series, 10 seasons, 11 episodes, 12 an M3U bundle, 17 bundles); the lists of types
 * 1, 3, 7 and 9 are cached under their type, and favourites are never fetched.
 */
public final class CacheConfig implements Parcelable {
    public static final int TYPE_HOME = 1;
    public static final int TYPE_GENRES = 3;
    public static final int TYPE_FAVORITES = 7;
    public static final int TYPE_SERIES = 9;

    private final int type;
    /**
     * 21 rows a page unless createHome sets 12; maxPages has no setter, so it stays 0, meaning no
     * limit.
     */
    private int pageSize = 21;
    private int maxPages;
    private boolean cacheData;
    private boolean offlineOnly;
    private boolean remoteEnabled = true;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean loading;
    private String title;
    private String subtitle;
    private int layoutType;
    private String parentTag;
    private boolean showHeader = true;
    private boolean showAds = true;

    private CacheConfig(int type) {
        this.type = type;
        // Type 1, 3, 7 or 9 turns caching on, for example TYPE_HOME; type 4 does not.
        this.cacheData = type == TYPE_HOME || type == TYPE_GENRES || type == TYPE_FAVORITES || type == TYPE_SERIES;
        this.offlineOnly = type == TYPE_FAVORITES;
    }

    public final int getType() {
        return type;
    }

    public final int getCacheKey() {
        // Home gives key 1 and genres 3; any non-cached type, such as 6, gives 0.
        return cacheData ? type : 0;
    }

    public final boolean isCacheData() {
        return cacheData;
    }

    public final boolean isCacheEnabled() {
        return cacheData;
    }

    public final boolean isOfflineOnly() {
        return offlineOnly;
    }

    // A cached list is read from the cache first, and fetched only when the cache is empty or a
    // refresh is forced.
    public final boolean isRefreshRequired() {
        return !cacheData;
    }

    /**
     * Cached lists fall back to cached data and show it on error; non-cached lists have nothing to
     * fall back to.
     */
    public final boolean isFallbackToCache() {
        return cacheData;
    }

    public final boolean isShowDataOnError() {
        return cacheData;
    }

    public final boolean isRemoteEnabled() {
        return remoteEnabled;
    }

    /**
     * setEnabled and updateNetworkState write the same flag, so whichever is called later wins.
     */
    public final void setEnabled(boolean enabled) {
        this.remoteEnabled = enabled;
    }

    public final void updateNetworkState(boolean online) {
        this.remoteEnabled = online;
    }

    public final int getPageSize() {
        return pageSize;
    }

    // The most pages a list loads; 0 for no limit.
    public final int getMaxPages() {
        return maxPages;
    }

    public final boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    public final boolean isRefreshEnabled() {
        return refreshEnabled;
    }

    public final boolean isAllowEmptyList() {
        return false;
    }

    public final String getTitle() {
        return title;
    }

    public final String getSubtitle() {
        return subtitle;
    }

    public final boolean isLoading() {
        return loading;
    }

    public final void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order here must match createFromParcel exactly; booleans are written as 1 or 0
        // ints.
        parcel.writeInt(type);
        parcel.writeInt(pageSize);
        parcel.writeInt(maxPages);
        parcel.writeInt(remoteEnabled ? 1 : 0);
        parcel.writeInt(refreshEnabled ? 1 : 0);
        parcel.writeInt(loadMoreEnabled ? 1 : 0);
        parcel.writeString(title);
        parcel.writeString(subtitle);
        parcel.writeInt(layoutType);
        parcel.writeString(parentTag);
        parcel.writeInt(showHeader ? 1 : 0);
        parcel.writeInt(showAds ? 1 : 0);
    }

    public static final Parcelable.Creator<CacheConfig> CREATOR = new Parcelable.Creator<CacheConfig>() {
        @Override
        public CacheConfig createFromParcel(Parcel in) {
            // The type is read first so the constructor can rebuild cacheData and offlineOnly,
            // which are not written.
            CacheConfig config = new CacheConfig(in.readInt());
            config.pageSize = in.readInt();
            config.maxPages = in.readInt();
            config.remoteEnabled = in.readInt() != 0;
            config.refreshEnabled = in.readInt() != 0;
            config.loadMoreEnabled = in.readInt() != 0;
            config.title = in.readString();
            config.subtitle = in.readString();
            config.layoutType = in.readInt();
            config.parentTag = in.readString();
            config.showHeader = in.readInt() != 0;
            config.showAds = in.readInt() != 0;
            return config;
        }

        @Override
        public CacheConfig[] newArray(int size) {
            return new CacheConfig[size];
        }
    };

    public static final class Builder {
        private final CacheConfig config;

        private Builder(int type) {
            this.config = new CacheConfig(type);
        }

        public static Builder create(int type) {
            return new Builder(type);
        }

        // The home sections come twelve to a page.
        public static Builder createHome(int type) {
            Builder builder = new Builder(type);
            builder.config.pageSize = 12;
            return builder;
        }

        /**
         * createBundles and createVideos behave like create, with a page size of 21.
         */
        public static Builder createBundles(int type) {
            return new Builder(type);
        }

        public static Builder createVideos(int type) {
            return new Builder(type);
        }

        public Builder title(String title) {
            config.title = title;
            return this;
        }

        public Builder subtitle(String subtitle) {
            config.subtitle = subtitle;
            return this;
        }

        public Builder refreshable(boolean refreshable) {
            config.refreshEnabled = refreshable;
            return this;
        }

        public Builder loadMore(boolean loadMore) {
            config.loadMoreEnabled = loadMore;
            return this;
        }

        public Builder layoutType(int layoutType) {
            config.layoutType = layoutType;
            return this;
        }

        public Builder parentTag(String parentTag) {
            config.parentTag = parentTag;
            return this;
        }

        public Builder showHeader(boolean showHeader) {
            config.showHeader = showHeader;
            return this;
        }

        public Builder showAds(boolean showAds) {
            config.showAds = showAds;
            return this;
        }

        /**
         * Returns the same object every time, so Builder calls made after build() still change the
         * built config.
         */
        public CacheConfig build() {
            return config;
        }
    }
}
