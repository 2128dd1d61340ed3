/*
 * The bundle operations LocalDatabaseManager needs, implemented for Room by BundleDaoImpl; counts
 * and deletes return numbers of rows.
 */
package app.local.dao;

import com.app.data.repository.database.model.LocalBundleModel;

import java.util.List;

/**
 * Queries on the bundles table.
 */
public interface BundleDao {
    int getBundleCount();

    int getNonM3uBundleCount();

    LocalBundleModel findBundleByUri(String uri);

    long insertBundle(LocalBundleModel bundle);

    int deleteBundle(long id);

    List<LocalBundleModel> getAllBundles();
}
