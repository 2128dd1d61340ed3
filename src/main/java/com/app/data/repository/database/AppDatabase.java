/*
 * Room database with two DAOs, one for bundles and one for M3U entries.
 */
package com.app.data.repository.database;

import androidx.room.RoomDatabase;

import app.local.dao.BundleDao;
import app.local.dao.M3uDao;

public abstract class AppDatabase extends RoomDatabase {
    public abstract BundleDao bundleDao();

    public abstract M3uDao m3uDao();
}
