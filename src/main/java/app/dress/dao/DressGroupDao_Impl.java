/*
 * Implements DressGroupDao on a Room database using a cached INSERT OR REPLACE adapter, a shared
 * statement that deletes every group, and a LiveData query that lists groups by sortNum.
 * saveDressGroups wraps the base delete-then-insert in one outer transaction, so a failed insert
 * rolls back the delete as well.
 */
package app.dress.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.ralretro.gm.dress.entity.DressGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DressGroupDao_Impl extends DressGroupDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<DressGroup> __insertionAdapterOfDressGroup;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAllGroups;

  public DressGroupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDressGroup = new EntityInsertionAdapter<DressGroup>(__db) {
      @Override
      public String createQuery() {
        // A group whose id is already in the table replaces that row, so duplicate ids in one list
        // leave only the last one.
        return "INSERT OR REPLACE INTO `dress_groups` (`id`,`name`,`icon`,`iconActive`,`type`,`sortNum`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DressGroup value) {
        // Positions 1 to 6 follow the column list above, and the string fields bind NULL when they
        // are absent.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIcon());
        }
        if (value.getIconActive() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIconActive());
        }
        stmt.bindLong(5, value.getType());
        stmt.bindLong(6, value.getSortNum());
      }
    };
    this.__preparedStmtOfDeleteAllGroups = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row of dress_groups is removed.
        final String _query = "Delete FROM dress_groups";
        return _query;
      }
    };
  }

  @Override
  public void insertDressGroups(List<DressGroup> groups) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The list is inserted in one transaction; an empty list writes nothing and still commits.
      __insertionAdapterOfDressGroup.insert(groups);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllGroups() {
    __db.assertNotSuspendingTransaction();
    // Pooled statement, released in finally so it goes back to the pool even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllGroups.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllGroups.release(_stmt);
    }
  }

  @Override
  public void saveDressGroups(List<DressGroup> groups) {
    // The nested transactions of the delete and the insert join this one, so a failure on, for
    // example, the second group of a new list leaves the old groups in place instead of an empty
    // table.
    __db.beginTransaction();
    try {
      super.saveDressGroups(groups);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<DressGroup>> loadDressGroups() {
    // Groups with equal sortNum come back in no fixed order.
    final String _sql = "SELECT * FROM dress_groups ORDER BY sortNum";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Reruns the query after each change to dress_groups, including a commit by saveDressGroups,
    // and false means this single read runs without a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"dress_groups"}, false, new Callable<List<DressGroup>>() {
      @Override
      public List<DressGroup> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfIconActive = CursorUtil.getColumnIndexOrThrow(_cursor, "iconActive");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSortNum = CursorUtil.getColumnIndexOrThrow(_cursor, "sortNum");
          final List<DressGroup> _result = new ArrayList<DressGroup>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DressGroup _item;
            _item = new DressGroup();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpIcon;
            _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            _item.setIcon(_tmpIcon);
            final String _tmpIconActive;
            _tmpIconActive = _cursor.getString(_cursorIndexOfIconActive);
            _item.setIconActive(_tmpIconActive);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final int _tmpSortNum;
            _tmpSortNum = _cursor.getInt(_cursorIndexOfSortNum);
            _item.setSortNum(_tmpSortNum);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the pooled query once the callable is collected, when the LiveData can no longer
        // rerun it.
        _statement.release();
      }
    });
  }
}
