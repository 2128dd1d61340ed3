/*
 * Runs each bundle query against the Room database on the caller's thread. Reads acquire a pooled
 * query, bind its arguments, walk a cursor into models and release both in finally. Writes open a
 * transaction and mark it successful only after the statement runs. They end it in finally, so a
 * thrown error rolls back. The insert adapter and delete statement are built once and reused, and
 * bindText is shared with M3uDaoImpl for nullable text.
 */
package app.local.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.app.data.repository.database.model.LocalBundleModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of BundleDao, written by hand in the shape Room generates.
 */
public final class BundleDaoImpl implements BundleDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LocalBundleModel> __insertionAdapterOfLocalBundleModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBundle;

  public BundleDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalBundleModel = new EntityInsertionAdapter<LocalBundleModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds an id of 0 as NULL, letting the table pick the id for a new bundle.
        // OR ABORT makes a clash on a given id fail with an exception.
        return "INSERT OR ABORT INTO `bundles` (`id`,`name`,`uri`,`api_key`,`sha1`,`is_m3u8`,`version_code`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalBundleModel value) {
        // Indexes follow the column list in the query above; reordering one without the other
        // mixes up columns.
        stmt.bindLong(1, value.getId());
        bindText(stmt, 2, value.getName());
        bindText(stmt, 3, value.getUri());
        bindText(stmt, 4, value.getApiKey());
        bindText(stmt, 5, value.getSha1());
        stmt.bindLong(6, value.isM3u());
        stmt.bindLong(7, value.getVersionCode());
      }
    };
    this.__preparedStmtOfDeleteBundle = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM bundles WHERE id = ?";
      }
    };
  }

  static void bindText(SupportSQLiteProgram stmt, int index, String value) {
    // bindString rejects null, so null values are bound as SQL NULL instead.
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public int getBundleCount() {
    return count(RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM bundles", 0));
  }

  @Override
  public int getNonM3uBundleCount() {
    return count(RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM bundles WHERE is_m3u8 = 0", 0));
  }

  private int count(RoomSQLiteQuery _statement) {
    // This is Room's check that a blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // An empty cursor gives 0 rather than throwing.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      // Releasing returns the query to Room's pool; it runs after the cursor closes, even when
      // reading throws.
      _statement.release();
    }
  }

  @Override
  public LocalBundleModel findBundleByUri(String uri) {
    // LIMIT 1 makes a duplicated uri return whichever matching row SQLite reads first.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM bundles WHERE uri = ? LIMIT 1", 1);
    bindText(_statement, 1, uri);
    List<LocalBundleModel> found = readBundles(_statement);
    // No match returns null.
    return found.isEmpty() ? null : found.get(0);
  }

  @Override
  public List<LocalBundleModel> getAllBundles() {
    return readBundles(RoomSQLiteQuery.acquire("SELECT * FROM bundles", 0));
  }

  private List<LocalBundleModel> readBundles(RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LocalBundleModel> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LocalBundleModel _item = new LocalBundleModel(
            _cursor.getString(_cursor.getColumnIndexOrThrow("name")),
            _cursor.getString(_cursor.getColumnIndexOrThrow("uri")),
            _cursor.getString(_cursor.getColumnIndexOrThrow("api_key")),
            _cursor.getString(_cursor.getColumnIndexOrThrow("sha1")),
            _cursor.getInt(_cursor.getColumnIndexOrThrow("is_m3u8")),
            _cursor.getInt(_cursor.getColumnIndexOrThrow("version_code")));
        // The id is not a constructor argument, so it is set after the row's other columns.
        _item.setId(_cursor.getLong(_cursor.getColumnIndexOrThrow("id")));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long insertBundle(LocalBundleModel bundle) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfLocalBundleModel.insertAndReturnId(bundle);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteBundle(long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBundle.acquire();
    _stmt.bindLong(1, id);
    __db.beginTransaction();
    try {
      // This is the number of rows removed: 0 when no bundle had that id.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Gives the shared statement back for the next delete once the transaction has ended.
      __preparedStmtOfDeleteBundle.release(_stmt);
    }
  }

  /**
   * No type converters are needed; every column is a plain string or number.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
