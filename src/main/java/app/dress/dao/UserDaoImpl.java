/*
 * Keeps user rows in the SQLite table `users` through Room and reads them back as `User` objects.
 * The constructor builds three reusable write statements (insert-or-replace, update by uid, delete
 * all), and `insert`, `update` and `deleteAll` each run one of them inside its own transaction.
 * Both read paths use the same query, which picks the row with the largest uid: `getUser` runs it
 * once, and `observeUser` re-runs it whenever the `users` table changes. Both reads map the 24
 * columns by name into a new `User` and yield null when the table is empty. `insert`, `update`,
 * `deleteAll` and `getUser` throw if called on the main thread, so callers must use a background
 * thread for them.
 */
package app.dress.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ralretro.gm.dress.entity.User;

import java.util.concurrent.Callable;

/**
 * Implements `UserDao` by holding one database handle and three statement helpers built once and
 * reused on every call, so the SQL text and column bindings for writes exist in exactly one place
 * each.
 */
@SuppressWarnings("unchecked")
public final class UserDaoImpl implements UserDao {
  /**
   * Database handle shared by every method; it supplies transactions, the main-thread check and
   * the invalidation tracker that drives `observeUser`.
   */
  public final RoomDatabase __db;

  /**
   * Writes a whole `User` as one row; the SQL is built once and its compiled statement is reused
   * across calls.
   */
  public final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  /**
   * Rewrites every column of the row whose uid matches the given `User`.
   */
  public final EntityDeletionOrUpdateAdapter<User> __updateAdapterOfUser;

  /**
   * Compiled once and lent out per call through acquire and release, so concurrent `deleteAll`
   * calls do not share one statement object mid-use.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * All three helpers only capture `__db` here; no SQL runs until a DAO method is called.
   */
  public UserDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that conflicts on a unique or primary-key constraint is deleted
        // and this one is written in its place, so inserting a `User` whose uid already exists
        // overwrites it rather than failing. The 24 placeholders are numbered 1 to 24 in the
        // column order listed here, which `bind` below must follow exactly.
        return "INSERT OR REPLACE INTO `users` (`uid`,`token`,`expire`,`state`,`updateAt`,`tokenUpdateAt`,`diamondCount`,`coinCount`,`ticketCount`,`avatar`,`birthday`,`city`,`gender`,`intro`,`inviteCode`,`nickname`,`poster`,`countDressItem`,`countPraise`,`countGiftReceive`,`countGiftSend`,`countFollowed`,`countFollowing`,`tencentImUserSig`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        stmt.bindLong(1, value.getUid());
        // Each String field is checked first because `bindString` rejects null; a null field is
        // stored as SQL NULL instead.
        if (value.getToken() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getToken());
        }
        // Primitive fields go through `bindLong`, so int fields such as state or gender are
        // widened to long and need no null check.
        stmt.bindLong(3, value.getExpire());
        stmt.bindLong(4, value.getState());
        stmt.bindLong(5, value.getUpdateAt());
        stmt.bindLong(6, value.getTokenUpdateAt());
        stmt.bindLong(7, value.getDiamondCount());
        stmt.bindLong(8, value.getCoinCount());
        stmt.bindLong(9, value.getTicketCount());
        if (value.getAvatar() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAvatar());
        }
        stmt.bindLong(11, value.getBirthday());
        if (value.getCity() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCity());
        }
        stmt.bindLong(13, value.getGender());
        if (value.getIntro() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getIntro());
        }
        if (value.getInviteCode() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getInviteCode());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getNickname());
        }
        if (value.getPoster() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPoster());
        }
        stmt.bindLong(18, value.getCountDressItem());
        stmt.bindLong(19, value.getCountPraise());
        stmt.bindLong(20, value.getCountGiftReceive());
        stmt.bindLong(21, value.getCountGiftSend());
        stmt.bindLong(22, value.getCountFollowed());
        stmt.bindLong(23, value.getCountFollowing());
        if (value.getTencentImUserSig() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getTencentImUserSig());
        }
      }
    };
    this.__updateAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation cancel this statement and raise an error instead
        // of replacing rows. If no row has the given uid, the WHERE clause matches nothing and no
        // row changes, which is not treated as an error. There are 25 placeholders: 24 for the SET
        // list and a last one for the WHERE uid.
        return "UPDATE OR ABORT `users` SET `uid` = ?,`token` = ?,`expire` = ?,`state` = ?,`updateAt` = ?,`tokenUpdateAt` = ?,`diamondCount` = ?,`coinCount` = ?,`ticketCount` = ?,`avatar` = ?,`birthday` = ?,`city` = ?,`gender` = ?,`intro` = ?,`inviteCode` = ?,`nickname` = ?,`poster` = ?,`countDressItem` = ?,`countPraise` = ?,`countGiftReceive` = ?,`countGiftSend` = ?,`countFollowed` = ?,`countFollowing` = ?,`tencentImUserSig` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        stmt.bindLong(1, value.getUid());
        if (value.getToken() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getToken());
        }
        stmt.bindLong(3, value.getExpire());
        stmt.bindLong(4, value.getState());
        stmt.bindLong(5, value.getUpdateAt());
        stmt.bindLong(6, value.getTokenUpdateAt());
        stmt.bindLong(7, value.getDiamondCount());
        stmt.bindLong(8, value.getCoinCount());
        stmt.bindLong(9, value.getTicketCount());
        if (value.getAvatar() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAvatar());
        }
        stmt.bindLong(11, value.getBirthday());
        if (value.getCity() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCity());
        }
        stmt.bindLong(13, value.getGender());
        if (value.getIntro() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getIntro());
        }
        if (value.getInviteCode() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getInviteCode());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getNickname());
        }
        if (value.getPoster() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPoster());
        }
        stmt.bindLong(18, value.getCountDressItem());
        stmt.bindLong(19, value.getCountPraise());
        stmt.bindLong(20, value.getCountGiftReceive());
        stmt.bindLong(21, value.getCountGiftSend());
        stmt.bindLong(22, value.getCountFollowed());
        stmt.bindLong(23, value.getCountFollowing());
        if (value.getTencentImUserSig() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getTencentImUserSig());
        }
        // Placeholder 25 is the WHERE uid, taken from the same object as the SET uid at index 1,
        // so the row is located by the uid it already has and uid itself is rewritten to the same
        // value.
        stmt.bindLong(25, value.getUid());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause and no placeholders, so every row in `users` is removed and nothing
        // needs binding before execution.
        final String _query = "DELETE FROM users";
        return _query;
      }
    };
  }

  @Override
  public void insert(final User user) {
    // Throws before any work is done if called on the main thread.
    __db.assertNotMainThread();
    // The transaction makes the insert all-or-nothing; if `insert` throws,
    // `setTransactionSuccessful` is skipped and `endTransaction` rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUser.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure so the transaction is always closed; closing without the
      // successful flag discards the changes.
      __db.endTransaction();
    }
  }

  @Override
  public void update(final User user) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // `handle` binds the user and runs the UPDATE; the count of changed rows it reports is not
      // passed to the caller, so an update for a missing uid looks the same as a successful one.
      __updateAdapterOfUser.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotMainThread();
    // Borrows the shared statement before opening the transaction; it is handed back in the
    // finally block so it can be reused even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Deleting every row also invalidates the `users` table, so any active `observeUser`
      // LiveData re-runs its query and emits null.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after `endTransaction` so the statement is not returned for reuse while the
      // transaction that used it is still open.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<User> observeUser() {
    // Sorting by uid descending and keeping one row selects the largest uid: with rows for uid 5
    // and 12 the result is the row for 12, and if several rows exist the others are ignored.
    final String _sql = "SELECT * FROM users ORDER BY uid DESC LIMIT 1";
    // The query has no arguments, hence the zero argument count; this statement object is reused
    // by every re-run of the query below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watching the table `users` means any insert, update or delete on it makes the LiveData
    // re-run `call` while it has active observers. The `false` says the query needs no wrapping
    // transaction since it reads a single table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"users"}, false, new Callable<User>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public User call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name once, before reading, so `SELECT *` still maps correctly
          // whatever the physical column order is; a missing column throws here instead of
          // silently reading the wrong data.
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "expire");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updateAt");
          final int _cursorIndexOfTokenUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "tokenUpdateAt");
          final int _cursorIndexOfDiamondCount = CursorUtil.getColumnIndexOrThrow(_cursor, "diamondCount");
          final int _cursorIndexOfCoinCount = CursorUtil.getColumnIndexOrThrow(_cursor, "coinCount");
          final int _cursorIndexOfTicketCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketCount");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "intro");
          final int _cursorIndexOfInviteCode = CursorUtil.getColumnIndexOrThrow(_cursor, "inviteCode");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfPoster = CursorUtil.getColumnIndexOrThrow(_cursor, "poster");
          final int _cursorIndexOfCountDressItem = CursorUtil.getColumnIndexOrThrow(_cursor, "countDressItem");
          final int _cursorIndexOfCountPraise = CursorUtil.getColumnIndexOrThrow(_cursor, "countPraise");
          final int _cursorIndexOfCountGiftReceive = CursorUtil.getColumnIndexOrThrow(_cursor, "countGiftReceive");
          final int _cursorIndexOfCountGiftSend = CursorUtil.getColumnIndexOrThrow(_cursor, "countGiftSend");
          final int _cursorIndexOfCountFollowed = CursorUtil.getColumnIndexOrThrow(_cursor, "countFollowed");
          final int _cursorIndexOfCountFollowing = CursorUtil.getColumnIndexOrThrow(_cursor, "countFollowing");
          final int _cursorIndexOfTencentImUserSig = CursorUtil.getColumnIndexOrThrow(_cursor, "tencentImUserSig");
          final User _result;
          // `moveToFirst` is false only when the query returned no rows, which with this query
          // means the table is empty.
          if(_cursor.moveToFirst()) {
            _result = new User();
            final long _tmpUid;
            _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            _result.setUid(_tmpUid);
            final String _tmpToken;
            // `getString` returns null for a NULL column, so String fields stored as NULL by the
            // write paths come back as null.
            _tmpToken = _cursor.getString(_cursorIndexOfToken);
            _result.setToken(_tmpToken);
            final long _tmpExpire;
            _tmpExpire = _cursor.getLong(_cursorIndexOfExpire);
            _result.setExpire(_tmpExpire);
            final int _tmpState;
            // state, diamondCount, coinCount, ticketCount and gender are read with `getInt`; these
            // columns are written from the `User` getters through `bindLong`.
            _tmpState = _cursor.getInt(_cursorIndexOfState);
            _result.setState(_tmpState);
            final long _tmpUpdateAt;
            _tmpUpdateAt = _cursor.getLong(_cursorIndexOfUpdateAt);
            _result.setUpdateAt(_tmpUpdateAt);
            final long _tmpTokenUpdateAt;
            _tmpTokenUpdateAt = _cursor.getLong(_cursorIndexOfTokenUpdateAt);
            _result.setTokenUpdateAt(_tmpTokenUpdateAt);
            final int _tmpDiamondCount;
            _tmpDiamondCount = _cursor.getInt(_cursorIndexOfDiamondCount);
            _result.setDiamondCount(_tmpDiamondCount);
            final int _tmpCoinCount;
            _tmpCoinCount = _cursor.getInt(_cursorIndexOfCoinCount);
            _result.setCoinCount(_tmpCoinCount);
            final int _tmpTicketCount;
            _tmpTicketCount = _cursor.getInt(_cursorIndexOfTicketCount);
            _result.setTicketCount(_tmpTicketCount);
            final String _tmpAvatar;
            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            _result.setAvatar(_tmpAvatar);
            final long _tmpBirthday;
            _tmpBirthday = _cursor.getLong(_cursorIndexOfBirthday);
            _result.setBirthday(_tmpBirthday);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            _result.setCity(_tmpCity);
            final int _tmpGender;
            _tmpGender = _cursor.getInt(_cursorIndexOfGender);
            _result.setGender(_tmpGender);
            final String _tmpIntro;
            _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
            _result.setIntro(_tmpIntro);
            final String _tmpInviteCode;
            _tmpInviteCode = _cursor.getString(_cursorIndexOfInviteCode);
            _result.setInviteCode(_tmpInviteCode);
            final String _tmpNickname;
            _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            _result.setNickname(_tmpNickname);
            final String _tmpPoster;
            _tmpPoster = _cursor.getString(_cursorIndexOfPoster);
            _result.setPoster(_tmpPoster);
            final long _tmpCountDressItem;
            // The count columns from countDressItem onward are read as long, unlike the int count
            // fields above, and are passed to setters of matching type.
            _tmpCountDressItem = _cursor.getLong(_cursorIndexOfCountDressItem);
            _result.setCountDressItem(_tmpCountDressItem);
            final long _tmpCountPraise;
            _tmpCountPraise = _cursor.getLong(_cursorIndexOfCountPraise);
            _result.setCountPraise(_tmpCountPraise);
            final long _tmpCountGiftReceive;
            _tmpCountGiftReceive = _cursor.getLong(_cursorIndexOfCountGiftReceive);
            _result.setCountGiftReceive(_tmpCountGiftReceive);
            final long _tmpCountGiftSend;
            _tmpCountGiftSend = _cursor.getLong(_cursorIndexOfCountGiftSend);
            _result.setCountGiftSend(_tmpCountGiftSend);
            final long _tmpCountFollowed;
            _tmpCountFollowed = _cursor.getLong(_cursorIndexOfCountFollowed);
            _result.setCountFollowed(_tmpCountFollowed);
            final long _tmpCountFollowing;
            _tmpCountFollowing = _cursor.getLong(_cursorIndexOfCountFollowing);
            _result.setCountFollowing(_tmpCountFollowing);
            final String _tmpTencentImUserSig;
            _tmpTencentImUserSig = _cursor.getString(_cursorIndexOfTencentImUserSig);
            _result.setTencentImUserSig(_tmpTencentImUserSig);
          } else {
            // An empty table gives null, so LiveData observers receive null after `deleteAll` or
            // before any insert.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including a throw from `getColumnIndexOrThrow`,
          // but the statement is kept for the next run.
          _cursor.close();
        }
      }
    });
  }

  @Override
  public User getUser() {
    // Same query as `observeUser`: the row with the largest uid, or nothing.
    final String _sql = "SELECT * FROM users ORDER BY uid DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Checked after acquiring the statement, so a main-thread call throws here before the cursor
    // is opened.
    __db.assertNotMainThread();
    // Runs synchronously on the calling thread with no cancellation signal and without wrapping
    // the read in a transaction.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "expire");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updateAt");
      final int _cursorIndexOfTokenUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "tokenUpdateAt");
      final int _cursorIndexOfDiamondCount = CursorUtil.getColumnIndexOrThrow(_cursor, "diamondCount");
      final int _cursorIndexOfCoinCount = CursorUtil.getColumnIndexOrThrow(_cursor, "coinCount");
      final int _cursorIndexOfTicketCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketCount");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "intro");
      final int _cursorIndexOfInviteCode = CursorUtil.getColumnIndexOrThrow(_cursor, "inviteCode");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfPoster = CursorUtil.getColumnIndexOrThrow(_cursor, "poster");
      final int _cursorIndexOfCountDressItem = CursorUtil.getColumnIndexOrThrow(_cursor, "countDressItem");
      final int _cursorIndexOfCountPraise = CursorUtil.getColumnIndexOrThrow(_cursor, "countPraise");
      final int _cursorIndexOfCountGiftReceive = CursorUtil.getColumnIndexOrThrow(_cursor, "countGiftReceive");
      final int _cursorIndexOfCountGiftSend = CursorUtil.getColumnIndexOrThrow(_cursor, "countGiftSend");
      final int _cursorIndexOfCountFollowed = CursorUtil.getColumnIndexOrThrow(_cursor, "countFollowed");
      final int _cursorIndexOfCountFollowing = CursorUtil.getColumnIndexOrThrow(_cursor, "countFollowing");
      final int _cursorIndexOfTencentImUserSig = CursorUtil.getColumnIndexOrThrow(_cursor, "tencentImUserSig");
      final User _result;
      // Only the first row is read; the LIMIT 1 in the query guarantees there is no second one.
      if(_cursor.moveToFirst()) {
        _result = new User();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _result.setUid(_tmpUid);
        final String _tmpToken;
        _tmpToken = _cursor.getString(_cursorIndexOfToken);
        _result.setToken(_tmpToken);
        final long _tmpExpire;
        _tmpExpire = _cursor.getLong(_cursorIndexOfExpire);
        _result.setExpire(_tmpExpire);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        _result.setState(_tmpState);
        final long _tmpUpdateAt;
        _tmpUpdateAt = _cursor.getLong(_cursorIndexOfUpdateAt);
        _result.setUpdateAt(_tmpUpdateAt);
        final long _tmpTokenUpdateAt;
        _tmpTokenUpdateAt = _cursor.getLong(_cursorIndexOfTokenUpdateAt);
        _result.setTokenUpdateAt(_tmpTokenUpdateAt);
        final int _tmpDiamondCount;
        _tmpDiamondCount = _cursor.getInt(_cursorIndexOfDiamondCount);
        _result.setDiamondCount(_tmpDiamondCount);
        final int _tmpCoinCount;
        _tmpCoinCount = _cursor.getInt(_cursorIndexOfCoinCount);
        _result.setCoinCount(_tmpCoinCount);
        final int _tmpTicketCount;
        _tmpTicketCount = _cursor.getInt(_cursorIndexOfTicketCount);
        _result.setTicketCount(_tmpTicketCount);
        final String _tmpAvatar;
        _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        _result.setAvatar(_tmpAvatar);
        final long _tmpBirthday;
        _tmpBirthday = _cursor.getLong(_cursorIndexOfBirthday);
        _result.setBirthday(_tmpBirthday);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        _result.setCity(_tmpCity);
        final int _tmpGender;
        _tmpGender = _cursor.getInt(_cursorIndexOfGender);
        _result.setGender(_tmpGender);
        final String _tmpIntro;
        _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
        _result.setIntro(_tmpIntro);
        final String _tmpInviteCode;
        _tmpInviteCode = _cursor.getString(_cursorIndexOfInviteCode);
        _result.setInviteCode(_tmpInviteCode);
        final String _tmpNickname;
        _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
        _result.setNickname(_tmpNickname);
        final String _tmpPoster;
        _tmpPoster = _cursor.getString(_cursorIndexOfPoster);
        _result.setPoster(_tmpPoster);
        final long _tmpCountDressItem;
        _tmpCountDressItem = _cursor.getLong(_cursorIndexOfCountDressItem);
        _result.setCountDressItem(_tmpCountDressItem);
        final long _tmpCountPraise;
        _tmpCountPraise = _cursor.getLong(_cursorIndexOfCountPraise);
        _result.setCountPraise(_tmpCountPraise);
        final long _tmpCountGiftReceive;
        _tmpCountGiftReceive = _cursor.getLong(_cursorIndexOfCountGiftReceive);
        _result.setCountGiftReceive(_tmpCountGiftReceive);
        final long _tmpCountGiftSend;
        _tmpCountGiftSend = _cursor.getLong(_cursorIndexOfCountGiftSend);
        _result.setCountGiftSend(_tmpCountGiftSend);
        final long _tmpCountFollowed;
        _tmpCountFollowed = _cursor.getLong(_cursorIndexOfCountFollowed);
        _result.setCountFollowed(_tmpCountFollowed);
        final long _tmpCountFollowing;
        _tmpCountFollowing = _cursor.getLong(_cursorIndexOfCountFollowing);
        _result.setCountFollowing(_tmpCountFollowing);
        final String _tmpTencentImUserSig;
        _tmpTencentImUserSig = _cursor.getString(_cursorIndexOfTencentImUserSig);
        _result.setTencentImUserSig(_tmpTencentImUserSig);
      } else {
        // Returns null rather than throwing when the table is empty, so callers must check the
        // result.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the statement frees the query results first.
      _cursor.close();
      // Unlike `observeUser`, this statement serves one call only, so it is released as soon as
      // the read ends, whether or not it succeeded.
      _statement.release();
    }
  }
}
