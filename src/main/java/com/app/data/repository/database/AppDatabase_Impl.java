/*
 * Implements AppDatabase on Room with two tables, bundles and m3u_movies, at schema version 1.
 * When the database opens, RoomOpenHelper creates the tables on a fresh file and checks an
 * existing file's columns against the expected layout. It then stores the open handle and starts
 * invalidation tracking. Both tables are registered with the invalidation tracker, so observers
 * hear about writes to either one. Each DAO is built lazily once per database instance and shared
 * after that.
 */
package com.app.data.repository.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.local.dao.BundleDao;
import app.local.dao.BundleDaoImpl;
import app.local.dao.M3uDao;
import app.local.dao.M3uDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile so that bundleDao's check without a lock sees a fully built instance that another
  // thread published inside the synchronized block.
  public volatile BundleDao _bundleDao;

  public volatile M3uDao _m3uDao;

  @NonNull
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // RoomOpenHelper compares the identity hash kept in room_master_table with the hashes passed
    // after this delegate to decide whether to create, migrate or validate the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bundles` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `uri` TEXT, `api_key` TEXT, `sha1` TEXT, `is_m3u8` INTEGER NOT NULL, `version_code` INTEGER NOT NULL)");
        // bundle_id is NOT NULL but has no foreign key, and the validation below expects an empty
        // foreign key set, so deleting a bundle leaves its rows here untouched.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `m3u_movies` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `img` TEXT, `uri` TEXT, `group_title` TEXT, `duration` INTEGER NOT NULL, `bundle_id` INTEGER NOT NULL, `created_date` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps exactly one identity row, which is overwritten
        // whenever the tables are created.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '302c04ed43931e69510a8a119e165993')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase _db) {
        // Runs on a destructive migration, and each registered callback then hears
        // onDestructiveMigration with the emptied database.
        _db.execSQL("DROP TABLE IF EXISTS `bundles`");
        _db.execSQL("DROP TABLE IF EXISTS `m3u_movies`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase _db) {
        // The handle must be stored before the invalidation tracker is set up, because the
        // tracker's queries use the open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase _db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase _db) {
        // The Column arguments are name, type, notNull and primary key position, and they must
        // match createAllTables exactly: id is NOT NULL at key position 1, while the other columns
        // use 0 as non-key.
        final HashMap<String, TableInfo.Column> _columnsBundles = new HashMap<String, TableInfo.Column>(7);
        _columnsBundles.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBundles.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBundles.put("uri", new TableInfo.Column("uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBundles.put("api_key", new TableInfo.Column("api_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBundles.put("sha1", new TableInfo.Column("sha1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBundles.put("is_m3u8", new TableInfo.Column("is_m3u8", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBundles.put("version_code", new TableInfo.Column("version_code", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBundles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBundles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBundles = new TableInfo("bundles", _columnsBundles, _foreignKeysBundles, _indicesBundles);
        final TableInfo _existingBundles = TableInfo.read(_db, "bundles");
        // A mismatch, such as a column added to createAllTables but not here, yields an invalid
        // result listing the expected and found table info, and RoomOpenHelper then refuses to
        // open the database.
        if (!_infoBundles.equals(_existingBundles)) {
          return new RoomOpenHelper.ValidationResult(false, "bundles(com.app.data.repository.database.model.LocalBundleModel).\n"
                  + " Expected:\n" + _infoBundles + "\n"
                  + " Found:\n" + _existingBundles);
        }
        final HashMap<String, TableInfo.Column> _columnsM3uMovies = new HashMap<String, TableInfo.Column>(8);
        _columnsM3uMovies.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsM3uMovies.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsM3uMovies.put("img", new TableInfo.Column("img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsM3uMovies.put("uri", new TableInfo.Column("uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsM3uMovies.put("group_title", new TableInfo.Column("group_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsM3uMovies.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsM3uMovies.put("bundle_id", new TableInfo.Column("bundle_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsM3uMovies.put("created_date", new TableInfo.Column("created_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysM3uMovies = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesM3uMovies = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoM3uMovies = new TableInfo("m3u_movies", _columnsM3uMovies, _foreignKeysM3uMovies, _indicesM3uMovies);
        final TableInfo _existingM3uMovies = TableInfo.read(_db, "m3u_movies");
        if (!_infoM3uMovies.equals(_existingM3uMovies)) {
          return new RoomOpenHelper.ValidationResult(false, "m3u_movies(com.app.data.repository.database.model.LocalM3uModel).\n"
                  + " Expected:\n" + _infoM3uMovies + "\n"
                  + " Found:\n" + _existingM3uMovies);
        }
        // Valid only after both tables have passed, since each failed table returns early.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "302c04ed43931e69510a8a119e165993", "ec902ca4a918c3997ab82c4c0e3b1fd4");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @NonNull
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // With no shadow or view tables, the tracker watches only the two named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "bundles","m3u_movies");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries, since
    // the deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so a failure after the first delete rolls it back and
      // leaves neither table half cleared.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `bundles`");
      _db.execSQL("DELETE FROM `m3u_movies`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full WAL checkpoint writes the deletions into the main file before VACUUM shrinks it,
      // and VACUUM is skipped while a transaction is open because SQLite rejects it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @NonNull
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation needs, so Room can check
    // that they were supplied to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BundleDao.class, BundleDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(M3uDao.class, M3uDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public BundleDao bundleDao() {
    // Double-checked locking: the common path reads the volatile field without locking, and the
    // second null check under the lock stops two threads from each building a DAO.
    if (_bundleDao != null) {
      return _bundleDao;
    } else {
      synchronized(this) {
        if(_bundleDao == null) {
          _bundleDao = new BundleDaoImpl(this);
        }
        return _bundleDao;
      }
    }
  }

  @Override
  public M3uDao m3uDao() {
    if (_m3uDao != null) {
      return _m3uDao;
    } else {
      synchronized(this) {
        if(_m3uDao == null) {
          _m3uDao = new M3uDaoImpl(this);
        }
        return _m3uDao;
      }
    }
  }
}
