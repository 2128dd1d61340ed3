/*
 * Wraps one Room database and turns its rows into the app's data models. Bundle calls pass
 * straight to the bundle DAO, and channel calls go to the M3U DAO. The list methods copy each row
 * into a new model. searchMovies wraps its page in an OK result, so an empty page still reports
 * success.
 */
package app.local;

import android.content.Context;

import androidx.room.Room;

import com.app.base.entity.AppResult;
import com.app.data.model.AppVideoModel;
import com.app.data.model.BundleModel;
import com.app.data.model.GroupModel;
import com.app.data.model.LinkModel;
import com.app.data.repository.database.AppDatabase;
import com.app.data.repository.database.model.LocalBundleModel;
import com.app.data.repository.database.model.LocalM3uModel;
import com.core.data.repository.Repository;

import java.util.ArrayList;

/**
 * The app's local store: the bundles a user added and the channels of their M3U playlists.
 * Every call is blocking, so callers run it off the main thread.
 */
public final class LocalDatabaseManager implements Repository {
    /**
     * The file name Room opens; a different name opens a different database file.
     */
    public static final String DATABASE_NAME = "iptv_pros.db";

    private final AppDatabase database;

    public LocalDatabaseManager(Context context) {
        // Every DAO call goes through this one instance until closeDatabase closes it.
        this.database = Room.databaseBuilder(context, AppDatabase.class, DATABASE_NAME).build();
    }

    public final int getBundleCount() {
        return database.bundleDao().getBundleCount();
    }

    public final int getNonM3uBundleCount() {
        return database.bundleDao().getNonM3uBundleCount();
    }

    public final LocalBundleModel findBundleByUri(String uri) {
        return database.bundleDao().findBundleByUri(uri);
    }

    public final long insertBundle(LocalBundleModel bundle) {
        return database.bundleDao().insertBundle(bundle);
    }

    public final int deleteBundle(long id) {
        return database.bundleDao().deleteBundle(id);
    }

    // Clears a bundle's channels and returns how many rows went.
    public final int countM3uByBundle(long bundleId) {
        return database.m3uDao().deleteM3uByBundle(bundleId);
    }

    public final long insertM3u(LocalM3uModel m3u) {
        return database.m3uDao().insertM3u(m3u);
    }

    public final ArrayList<GroupModel> getGroupsByBundle(long bundleId) {
        ArrayList<GroupModel> groups = new ArrayList<>();
        for (String name : database.m3uDao().getGroupsByBundle(bundleId)) {
            groups.add(new GroupModel(name));
        }
        return groups;
    }

    public final ArrayList<BundleModel> getAllBundles() {
        ArrayList<BundleModel> bundles = new ArrayList<>();
        for (LocalBundleModel bundle : database.bundleDao().getAllBundles()) {
            // The third argument is always null here; the other fields are copied one to one from
            // the row.
            bundles.add(new BundleModel(bundle.getId(), bundle.getName(), null, bundle.getUri(),
                    bundle.getApiKey(), bundle.isM3u(), bundle.getVersionCode(), bundle.getSha1()));
        }
        return bundles;
    }

    /**
     * One page of a bundle's channels as videos, filtered by group and by a part of the name when
     * those are given. A channel plays its own uri, like an episode, with no language to choose.
     */
    public final AppResult<AppVideoModel> searchMovies(long bundleId, int offset, int limit, String query, String group) {
        ArrayList<AppVideoModel> videos = new ArrayList<>();
        // The DAO takes limit before offset, the reverse of this method's own order.
        for (LocalM3uModel m3u : database.m3uDao().searchMovies(bundleId, group, query, limit, offset)) {
            ArrayList<LinkModel> links = new ArrayList<>();
            // One link per channel, with its uri given twice.
            links.add(new LinkModel("la", m3u.getUri(), m3u.getUri()));
            // The last three arguments are fixed at 0, true and true for every channel.
            videos.add(new AppVideoModel(m3u.getId(), m3u.getName(), m3u.getImg(), m3u.getCreatedDate(),
                    links, null, m3u.getGroupTitle(), 0L, true, true));
        }
        // The status is OK with no message whatever the row count, so zero rows still reads as
        // success.
        AppResult<AppVideoModel> result = new AppResult<>(AppResult.STATUS_OK, null);
        result.setDatas(videos);
        return result;
    }

    public final void closeDatabase() {
        database.close();
    }
}
