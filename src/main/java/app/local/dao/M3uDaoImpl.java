/*
 * Runs channel queries for one Room database on the caller's thread, following the same pattern as
 * BundleDaoImpl and borrowing its bindText for nullable text. Inserts and bundle-wide deletes each
 * run in their own transaction, which commits only when the statement completes. Reads acquire a
 * pooled query, copy cursor rows into models and always release the cursor and the query.
 * searchMovies builds one query that serves both filtered and unfiltered pages.
 */
package app.local.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.app.data.repository.database.model.LocalM3uModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of M3uDao, written by hand in the shape Room generates.
 */
public final class M3uDaoImpl implements M3uDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LocalM3uModel> __insertionAdapterOfLocalM3uModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteM3uByBundle;

  public M3uDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalM3uModel = new EntityInsertionAdapter<LocalM3uModel>(__db) {
      @Override
      public String createQuery() {
        // As with bundles, an id of 0 is stored as NULL so that the table assigns one; bundle_id
        // ties each channel to its bundle.
        return "INSERT OR ABORT INTO `m3u_movies` (`id`,`name`,`img`,`uri`,`group_title`,`duration`,`bundle_id`,`created_date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalM3uModel value) {
        stmt.bindLong(1, value.getId());
        BundleDaoImpl.bindText(stmt, 2, value.getName());
        BundleDaoImpl.bindText(stmt, 3, value.getImg());
        BundleDaoImpl.bindText(stmt, 4, value.getUri());
        BundleDaoImpl.bindText(stmt, 5, value.getGroupTitle());
        // Indexes 1 to 8 must follow the column list in the query above.
        stmt.bindLong(6, value.getDuration());
        stmt.bindLong(7, value.getBundleId());
        BundleDaoImpl.bindText(stmt, 8, value.getCreatedDate());
      }
    };
    this.__preparedStmtOfDeleteM3uByBundle = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM m3u_movies WHERE bundle_id = ?";
      }
    };
  }

  @Override
  public long insertM3u(LocalM3uModel m3u) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfLocalM3uModel.insertAndReturnId(m3u);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteM3uByBundle(long bundleId) {
    __db.assertNotSuspendingTransaction();
    // The statement is shared, so it is acquired and released around each call rather than
    // prepared anew.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteM3uByBundle.acquire();
    _stmt.bindLong(1, bundleId);
    __db.beginTransaction();
    try {
      // Returns how many channels were removed: 0 when the bundle had none.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteM3uByBundle.release(_stmt);
    }
  }

  @Override
  public List<String> getGroupsByBundle(long bundleId) {
    // DISTINCT and ORDER BY give each group once, sorted; a null group_title shows up as one null
    // entry, first in SQLite's ascending order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT DISTINCT group_title FROM m3u_movies WHERE bundle_id = ? ORDER BY group_title", 1);
    _statement.bindLong(1, bundleId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Column 0 is the only column selected.
        _result.add(_cursor.getString(0));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // A null group or query matches every row; the query matches a part of the name.
  @Override
  public List<LocalM3uModel> searchMovies(long bundleId, String group, String query, int limit, int offset) {
    // There are seven placeholders because group and query each appear twice: once in the IS NULL
    // test and once in the comparison.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM m3u_movies WHERE bundle_id = ?"
        + " AND (? IS NULL OR group_title = ?) AND (? IS NULL OR name LIKE '%' || ? || '%')"
        + " ORDER BY id LIMIT ? OFFSET ?", 7);
    _statement.bindLong(1, bundleId);
    BundleDaoImpl.bindText(_statement, 2, group);
    BundleDaoImpl.bindText(_statement, 3, group);
    BundleDaoImpl.bindText(_statement, 4, query);
    // With % on both sides, LIKE matches the query anywhere in the name. SQLite's LIKE ignores
    // case for ASCII letters, and a % or _ in the query acts as a wildcard.
    BundleDaoImpl.bindText(_statement, 5, query);
    _statement.bindLong(6, limit);
    // ORDER BY id keeps pages stable: with limit 20 and offset 40, the query returns the 41st to
    // 60th matching channels.
    _statement.bindLong(7, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LocalM3uModel> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LocalM3uModel _item = new LocalM3uModel(
            _cursor.getString(_cursor.getColumnIndexOrThrow("name")),
            _cursor.getString(_cursor.getColumnIndexOrThrow("img")),
            _cursor.getString(_cursor.getColumnIndexOrThrow("uri")),
            _cursor.getString(_cursor.getColumnIndexOrThrow("group_title")),
            _cursor.getLong(_cursor.getColumnIndexOrThrow("duration")),
            _cursor.getLong(_cursor.getColumnIndexOrThrow("bundle_id")),
            _cursor.getString(_cursor.getColumnIndexOrThrow("created_date")));
        // The id is set after construction, as for bundles.
        _item.setId(_cursor.getLong(_cursor.getColumnIndexOrThrow("id")));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed; every column is text or a number.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
