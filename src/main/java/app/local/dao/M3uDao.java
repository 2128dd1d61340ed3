/*
 * The channel operations LocalDatabaseManager needs; searchMovies takes limit before offset, and
 * deleteM3uByBundle returns how many rows it removed.
 */
package app.local.dao;

import com.app.data.repository.database.model.LocalM3uModel;

import java.util.List;

/**
 * Queries on the m3u_movies table.
 */
public interface M3uDao {
    long insertM3u(LocalM3uModel m3u);

    int deleteM3uByBundle(long bundleId);

    List<String> getGroupsByBundle(long bundleId);

    List<LocalM3uModel> searchMovies(long bundleId, String group, String query, int limit, int offset);
}
