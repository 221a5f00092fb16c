/*
 * Implements DressDao on a Room database. Two cached insert adapters write dresses and fittings
 * with INSERT OR REPLACE, a shared statement deletes one dress's fittings, and the load methods
 * return LiveData that reruns its query after the watched tables change. The save methods run the
 * base class sequence inside one outer transaction, and the per-call transactions nest into it.
 * loadDressesWithFittings reads the matching dresses, then calls the relationship helper to fetch
 * the fittings for those dress ids in batches and group them per dress.
 */
package app.dress.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;

import androidx.lifecycle.LiveData;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.ralretro.gm.dress.entity.Dress;
import com.ralretro.gm.dress.entity.DressWithFittings;
import com.ralretro.gm.dress.entity.Fitting;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DressDao_Impl extends DressDao {
  // Shared by every method, and beginTransaction calls on it nest, so the per-method transactions
  // below join the outer one that saveDress or saveDressList opens.
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<Dress> __insertionAdapterOfDress;

  public final EntityInsertionAdapter<Fitting> __insertionAdapterOfFitting;

  // A pooled statement that must be acquired before use and released afterwards, which
  // deleteFittingsByDressId does in its finally block.
  public final SharedSQLiteStatement __preparedStmtOfDeleteFittingsByDressId;

  public DressDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDress = new EntityInsertionAdapter<Dress>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a dress whose id already exists overwrites the old row instead of
        // failing, so saveDress can be called repeatedly for the same dress.
        return "INSERT OR REPLACE INTO `dresses` (`id`,`actorId`,`uid`,`name`,`icon`,`poster`,`status`,`type`,`avatar`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Dress value) {
        // Bind positions 1 to 9 follow the column order in createQuery, and changing one side
        // without the other writes values into the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getActorId());
        stmt.bindLong(3, value.getUid());
        // Null strings are bound as SQL NULL explicitly, and the primitive fields have no null
        // case.
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIcon());
        }
        if (value.getPoster() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPoster());
        }
        stmt.bindLong(7, value.getStatus());
        stmt.bindLong(8, value.getType());
        if (value.getAvatar() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAvatar());
        }
      }
    };
    this.__insertionAdapterOfFitting = new EntityInsertionAdapter<Fitting>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `fittings` (`id`,`groupId`,`dressId`,`dressPosition`,`icon`,`name`,`paidCount`,`source`,`sourceType`,`status`,`got`,`sortNum`,`type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Fitting value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getGroupId());
        // dressId is the key that both the delete statement and the relationship query use, so the
        // base save methods set it before the insert.
        stmt.bindLong(3, value.getDressId());
        stmt.bindLong(4, value.getDressPosition());
        if (value.getIcon() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIcon());
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        stmt.bindLong(7, value.getPaidCount());
        if (value.getSource() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSource());
        }
        stmt.bindLong(9, value.getSourceType());
        stmt.bindLong(10, value.getStatus());
        final int _tmp;
        // The boolean is stored as 1 or 0, and the relationship query reads any non-zero value
        // back as true.
        _tmp = value.isGot() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        stmt.bindLong(12, value.getSortNum());
        stmt.bindLong(13, value.getType());
      }
    };
    this.__preparedStmtOfDeleteFittingsByDressId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Each call binds one id, so fittings of other dresses are untouched.
        final String _query = "Delete FROM fittings WHERE dressId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertDresses(List<Dress> dresses) {
    // Room's guard against opening this blocking transaction inside a suspending one; it throws
    // instead of continuing.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so if one row fails, the rows already written by
      // this call roll back too.
      __insertionAdapterOfDress.insert(dresses);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertFittings(List<Fitting> fittingItems) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFitting.insert(fittingItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(Dress dress) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDress.insert(dress);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFittingsByDressId(long dressId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is rebound on each call, and releasing it in finally returns it to the
    // pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFittingsByDressId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, dressId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFittingsByDressId.release(_stmt);
    }
  }

  @Override
  public void saveDressList(List<Dress> dresses) {
    // Opening the outer transaction first makes each nested call's transaction part of it, so a
    // failure partway through, say while inserting the fittings of the third dress, also rolls
    // back the dresses and fittings already written.
    __db.beginTransaction();
    try {
      super.saveDressList(dresses);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveDress(Dress dress) {
    // The same nesting for one dress: the dress row, the fitting delete and the new fittings
    // commit together.
    __db.beginTransaction();
    try {
      super.saveDress(dress);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<DressWithFittings>> loadDressesWithFittings(long uid, int type) {
    final String _sql = "SELECT * FROM dresses WHERE uid = ? and type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    // The LiveData reruns call() after any write to fittings or dresses, because a change to
    // either alters the combined result; true asks Room for a transactional query, which matches
    // the begin and end pair inside call().
    return __db.getInvalidationTracker().createLiveData(new String[]{"fittings","dresses"}, true, new Callable<List<DressWithFittings>>() {
      @Override
      public List<DressWithFittings> call() throws Exception {
        // Holding one transaction across the dress query and the fitting queries keeps them from
        // seeing different states of the tables.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfActorId = CursorUtil.getColumnIndexOrThrow(_cursor, "actorId");
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            final int _cursorIndexOfPoster = CursorUtil.getColumnIndexOrThrow(_cursor, "poster");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
            // First pass: one empty list per distinct dress id, keyed by that id; a repeated id
            // reuses the same list and a null id gets none.
            final LongSparseArray<ArrayList<Fitting>> _collectionFittingList = new LongSparseArray<ArrayList<Fitting>>();
            while(_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<Fitting> _tmpFittingsCollection = _collectionFittingList.get(_tmpKey);
                if (_tmpFittingsCollection == null) {
                  _tmpFittingsCollection = new ArrayList<Fitting>();
                  _collectionFittingList.put(_tmpKey, _tmpFittingsCollection);
                }
              }
            }
            // Rewinds to before the first row so the second loop starts from the top.
            _cursor.moveToPosition(-1);
            // Fills the lists in the map in place, and these are the same list objects attached to
            // each result below.
            __fetchRelationshipfittingsAscomRalretroGmDressEntityFitting(_collectionFittingList);
            // Sized to the row count, because each row yields exactly one DressWithFittings.
            final List<DressWithFittings> _result = new ArrayList<DressWithFittings>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final Dress _item;
              // The dress is left null only when all nine columns are NULL, and any single
              // non-null column produces a Dress.
              final boolean _tmpIsNull = _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfActorId) && _cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfIcon) && _cursor.isNull(_cursorIndexOfPoster) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfAvatar);
              if (_tmpIsNull) {
                _item = null;
              } else {
                _item = new Dress();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final long _tmpActorId;
                _tmpActorId = _cursor.getLong(_cursorIndexOfActorId);
                _item.setActorId(_tmpActorId);
                final long _tmpUid;
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                _item.setUid(_tmpUid);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final String _tmpIcon;
                _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                _item.setIcon(_tmpIcon);
                final String _tmpPoster;
                _tmpPoster = _cursor.getString(_cursorIndexOfPoster);
                _item.setPoster(_tmpPoster);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                _item.setStatus(_tmpStatus);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _item.setType(_tmpType);
                final String _tmpAvatar;
                _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                _item.setAvatar(_tmpAvatar);
              }
              // A dress with no matching fittings already has an empty list from the first pass,
              // and this fallback covers a null id, so fittingList is never null.
              ArrayList<Fitting> _tmpFittingsCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                _tmpFittingsCollection_1 = _collectionFittingList.get(_tmpKey_1);
              }
              if (_tmpFittingsCollection_1 == null) {
                _tmpFittingsCollection_1 = new ArrayList<Fitting>();
              }
              final DressWithFittings _tmpObject = new DressWithFittings();
              _tmpObject.dress = _item;
              _tmpObject.fittingList = _tmpFittingsCollection_1;
              _result.add(_tmpObject);
            }
            // Marked successful only after both passes finish; an exception skips this, and
            // endTransaction then rolls back the read transaction.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Releases the pooled query when the callable is garbage-collected, because every rerun of
      // the LiveData reuses the same bound statement.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Dress>> loadDresses(long uid, int type) {
    final String _sql = "SELECT * FROM dresses WHERE uid = ? and type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    // Only dresses is watched, so changes to fittings do not trigger a reload, and false means
    // this single query runs without a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"dresses"}, false, new Callable<List<Dress>>() {
      @Override
      public List<Dress> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfActorId = CursorUtil.getColumnIndexOrThrow(_cursor, "actorId");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfPoster = CursorUtil.getColumnIndexOrThrow(_cursor, "poster");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final List<Dress> _result = new ArrayList<Dress>(_cursor.getCount());
          // Unlike the relation load, every row becomes a Dress, with no all-null check.
          while(_cursor.moveToNext()) {
            final Dress _item;
            _item = new Dress();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final long _tmpActorId;
            _tmpActorId = _cursor.getLong(_cursorIndexOfActorId);
            _item.setActorId(_tmpActorId);
            final long _tmpUid;
            _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            _item.setUid(_tmpUid);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpIcon;
            _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            _item.setIcon(_tmpIcon);
            final String _tmpPoster;
            _tmpPoster = _cursor.getString(_cursorIndexOfPoster);
            _item.setPoster(_tmpPoster);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final String _tmpAvatar;
            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            _item.setAvatar(_tmpAvatar);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Fetches the fittings for every key in _map and appends each one to the list stored under its
  // dressId. It returns nothing and works only by filling those lists.
  public final void __fetchRelationshipfittingsAscomRalretroGmDressEntityFitting(
      final LongSparseArray<ArrayList<Fitting>> _map) {
    // With no dress ids there is nothing to query, which also avoids an empty IN ().
    if (_map.isEmpty()) {
      return;
    }
    // Split large key sets so each query stays within the bind parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // For example, 2,000 keys with Room's 999-parameter limit run as batches of 999, 999 and 2;
      // each sub-map holds the caller's own list objects, so the fetched fittings reach them
      // directly.
      LongSparseArray<ArrayList<Fitting>> _tmpInnerMap = new LongSparseArray<ArrayList<Fitting>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full batch is sent and a fresh sub-map started, with _tmpIndex counting the entries in
        // the current batch.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipfittingsAscomRalretroGmDressEntityFitting(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<Fitting>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the remainder that did not fill a batch; for an exact multiple of the limit this
      // count is 0 and nothing extra runs.
      if(_tmpIndex > 0) {
        __fetchRelationshipfittingsAscomRalretroGmDressEntityFitting(_tmpInnerMap);
      }
      // The batches have done all the work, so the full map must not also be queried.
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`groupId`,`dressId`,`dressPosition`,`icon`,`name`,`paidCount`,`source`,`sourceType`,`status`,`got`,`sortNum`,`type` FROM `fittings` WHERE `dressId` IN (");
    final int _inputSize = _map.size();
    // One ? per key, so the placeholder count matches the number of ids bound below.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound in the map's key order, and because of IN that order does not affect which
    // rows match.
    for (int i = 0; i < _map.size(); i++) {
        long _item = _map.keyAt(i);
        _stmt.bindLong(_argIndex, _item);
        _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 instead of throwing; without a dressId column no row can be
      // matched to a dress, so the method stops and leaves the lists as they are.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "dressId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndex(_cursor, "groupId");
      final int _cursorIndexOfDressId = CursorUtil.getColumnIndex(_cursor, "dressId");
      final int _cursorIndexOfDressPosition = CursorUtil.getColumnIndex(_cursor, "dressPosition");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndex(_cursor, "icon");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfPaidCount = CursorUtil.getColumnIndex(_cursor, "paidCount");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndex(_cursor, "source");
      final int _cursorIndexOfSourceType = CursorUtil.getColumnIndex(_cursor, "sourceType");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_cursor, "status");
      final int _cursorIndexOfGot = CursorUtil.getColumnIndex(_cursor, "got");
      final int _cursorIndexOfSortNum = CursorUtil.getColumnIndex(_cursor, "sortNum");
      final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
      while(_cursor.moveToNext()) {
        // A fitting whose dressId is NULL, or is not among the keys, is skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<Fitting> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final Fitting _item_1;
            _item_1 = new Fitting();
            // Each field is set only when its column is present, and a missing column leaves the
            // Fitting's default value.
            if (_cursorIndexOfId != -1) {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              _item_1.setId(_tmpId);
            }
            if (_cursorIndexOfGroupId != -1) {
              final long _tmpGroupId;
              _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
              _item_1.setGroupId(_tmpGroupId);
            }
            if (_cursorIndexOfDressId != -1) {
              final long _tmpDressId;
              _tmpDressId = _cursor.getLong(_cursorIndexOfDressId);
              _item_1.setDressId(_tmpDressId);
            }
            if (_cursorIndexOfDressPosition != -1) {
              final int _tmpDressPosition;
              _tmpDressPosition = _cursor.getInt(_cursorIndexOfDressPosition);
              _item_1.setDressPosition(_tmpDressPosition);
            }
            if (_cursorIndexOfIcon != -1) {
              final String _tmpIcon;
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
              _item_1.setIcon(_tmpIcon);
            }
            if (_cursorIndexOfName != -1) {
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              _item_1.setName(_tmpName);
            }
            if (_cursorIndexOfPaidCount != -1) {
              final int _tmpPaidCount;
              _tmpPaidCount = _cursor.getInt(_cursorIndexOfPaidCount);
              _item_1.setPaidCount(_tmpPaidCount);
            }
            if (_cursorIndexOfSource != -1) {
              final String _tmpSource;
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
              _item_1.setSource(_tmpSource);
            }
            if (_cursorIndexOfSourceType != -1) {
              final int _tmpSourceType;
              _tmpSourceType = _cursor.getInt(_cursorIndexOfSourceType);
              _item_1.setSourceType(_tmpSourceType);
            }
            if (_cursorIndexOfStatus != -1) {
              final int _tmpStatus;
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
              _item_1.setStatus(_tmpStatus);
            }
            if (_cursorIndexOfGot != -1) {
              final boolean _tmpGot;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfGot);
              // Any non-zero stored value, such as 1 or 2, reads as true.
              _tmpGot = _tmp != 0;
              _item_1.setGot(_tmpGot);
            }
            if (_cursorIndexOfSortNum != -1) {
              final int _tmpSortNum;
              _tmpSortNum = _cursor.getInt(_cursorIndexOfSortNum);
              _item_1.setSortNum(_tmpSortNum);
            }
            if (_cursorIndexOfType != -1) {
              final int _tmpType;
              _tmpType = _cursor.getInt(_cursorIndexOfType);
              _item_1.setType(_tmpType);
            }
            // Fittings are appended in the order the cursor returns them, and the query sets no
            // ORDER BY.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Also runs on the early return when the dressId column is missing.
      _cursor.close();
    }
  }
}
