/*
 * Holds the concrete Room database behind DressDatabase: it creates or drops the four tables,
 * checks an opened file's columns against the version-6 layout, and registers the tables for
 * change tracking. When the database is opened, Room calls createOpenHelper, and its delegate
 * drives table creation, migration hooks and validation. onOpen stores the open handle and starts
 * the invalidation tracker before user callbacks run. Each DAO is created lazily, once per
 * database object, and shares this database's connection and transactions.
 */
package com.ralretro.gm.dress.manager;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;

import app.dress.dao.DressDao;
import app.dress.dao.DressDao_Impl;
import app.dress.dao.DressGroupDao;
import app.dress.dao.DressGroupDao_Impl;
import app.dress.dao.UserDao;
import app.dress.dao.UserDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class DressDatabase_Impl extends DressDatabase {
    /**
     * Lazily created DAOs; volatile so the unlocked first read in each getter sees a fully
     * constructed object.
     */
    public volatile UserDao userDao;
    public volatile DressDao dressDao;
    public volatile DressGroupDao dressGroupDao;

    @Override
    public androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        // The 6 passed here is the schema version and must equal the target version of the last
        // migration in DressDatabase, or Room finds no path to reach it.
        final RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(6) {
            @Override
            public void createAllTables(final androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // Fresh installs get version-6 tables directly. Upgraded files reach the same
                // shape through the migrations, and both paths must pass the column checks in onValidateSchema.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`uid` INTEGER NOT NULL, `token` TEXT, `expire` INTEGER NOT NULL, `state` INTEGER NOT NULL, `updateAt` INTEGER NOT NULL, `tokenUpdateAt` INTEGER NOT NULL, `diamondCount` INTEGER NOT NULL, `coinCount` INTEGER NOT NULL, `ticketCount` INTEGER NOT NULL, `avatar` TEXT, `birthday` INTEGER NOT NULL, `city` TEXT, `gender` INTEGER NOT NULL, `intro` TEXT, `inviteCode` TEXT, `nickname` TEXT, `poster` TEXT, `countDressItem` INTEGER NOT NULL, `countPraise` INTEGER NOT NULL, `countGiftReceive` INTEGER NOT NULL, `countGiftSend` INTEGER NOT NULL, `countFollowed` INTEGER NOT NULL, `countFollowing` INTEGER NOT NULL, `tencentImUserSig` TEXT, PRIMARY KEY(`uid`))");
                // The composite key (actorId, uid) permits many rows with the same id; a second
                // insert with the same actorId and uid pair clashes on the key.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `dresses` (`id` INTEGER NOT NULL, `actorId` INTEGER NOT NULL, `uid` INTEGER NOT NULL, `name` TEXT, `icon` TEXT, `poster` TEXT, `status` INTEGER NOT NULL, `type` INTEGER NOT NULL, `avatar` TEXT, PRIMARY KEY(`actorId`, `uid`))");
                // Rows are keyed by dressId and dressPosition together, so each position within a
                // dress holds at most one row.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `fittings` (`id` INTEGER NOT NULL, `groupId` INTEGER NOT NULL, `dressId` INTEGER NOT NULL, `dressPosition` INTEGER NOT NULL, `icon` TEXT, `name` TEXT, `paidCount` INTEGER NOT NULL, `source` TEXT, `sourceType` INTEGER NOT NULL, `status` INTEGER NOT NULL, `got` INTEGER NOT NULL, `sortNum` INTEGER NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`dressId`, `dressPosition`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `dress_groups` (`id` INTEGER NOT NULL, `name` TEXT, `icon` TEXT, `iconActive` TEXT, `type` INTEGER NOT NULL, `sortNum` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Room's bookkeeping table holds one row with id 42, storing the identity hash
                // that is checked on every later open.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must stay equal to the first string passed to RoomOpenHelper below; a
                // stored hash matching neither string makes the open fail.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5d4cffad04cc8f8cfb0ffdd5e707330b')");
            }

            @Override
            public void dropAllTables(final androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // Called when a destructive fallback replaces migration; after the drops,
                // createAllTables rebuilds the tables empty, and all stored data is lost.
                _db.execSQL("DROP TABLE IF EXISTS `users`");
                _db.execSQL("DROP TABLE IF EXISTS `dresses`");
                _db.execSQL("DROP TABLE IF EXISTS `fittings`");
                _db.execSQL("DROP TABLE IF EXISTS `dress_groups`");
                // mCallbacks is null when no callback was added to the builder, so both the null
                // check and the loop are needed.
                if (DressDatabase_Impl.this.mCallbacks != null) {
                    for (int i = 0, _size = DressDatabase_Impl.this.mCallbacks.size(); i < _size; i++) {
                        DressDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(final androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // Runs only after createAllTables has built a fresh file, never after a migration.
                if (DressDatabase_Impl.this.mCallbacks != null) {
                    for (int i = 0, _size = DressDatabase_Impl.this.mCallbacks.size(); i < _size; i++) {
                        DressDatabase_Impl.this.mCallbacks.get(i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(final androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // The open handle is stored in mDatabase before the tracker starts and any callback sees it.
                DressDatabase_Impl.this.mDatabase = _db;
                // Sets up change tracking on this connection so that observers on the four tables
                // are notified after writes.
                DressDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (DressDatabase_Impl.this.mCallbacks != null) {
                    for (int i = 0, _size = DressDatabase_Impl.this.mCallbacks.size(); i < _size; i++) {
                        DressDatabase_Impl.this.mCallbacks.get(i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(final androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // Removes Room's full-text sync triggers before migration SQL runs, so table
                // changes during migration are not blocked by them.
                androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final androidx.sqlite.db.SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(24);
                // Arguments are name, declared type, NOT NULL, primary key position, default value
                // and origin. A key position of 0 means the column is outside the key; 1 means the
                // first key column.
                _columnsUsers.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
                _columnsUsers.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, 1));
                _columnsUsers.put("expire", new TableInfo.Column("expire", "INTEGER", true, 0, null, 1));
                _columnsUsers.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, 1));
                _columnsUsers.put("updateAt", new TableInfo.Column("updateAt", "INTEGER", true, 0, null, 1));
                _columnsUsers.put("tokenUpdateAt", new TableInfo.Column("tokenUpdateAt", "INTEGER", true, 0, null, 1));
                _columnsUsers.put("diamondCount", new TableInfo.Column("diamondCount", "INTEGER", true, 0, null, 1));
                _columnsUsers.put("coinCount", new TableInfo.Column("coinCount", "INTEGER", true, 0, null, 1));
                // Nothing here records whether a column came from CREATE TABLE or from a
                // migration, so a file built by createAllTables and one upgraded by migration4To5
                // both pass.
                _columnsUsers.put("ticketCount", new TableInfo.Column("ticketCount", "INTEGER", true, 0, null, 1));
                _columnsUsers.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, 1));
                _columnsUsers.put("birthday", new TableInfo.Column("birthday", "INTEGER", true, 0, null, 1));
                _columnsUsers.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, 1));
                _columnsUsers.put("gender", new TableInfo.Column("gender", "INTEGER", true, 0, null, 1));
                _columnsUsers.put("intro", new TableInfo.Column("intro", "TEXT", false, 0, null, 1));
                _columnsUsers.put("inviteCode", new TableInfo.Column("inviteCode", "TEXT", false, 0, null, 1));
                _columnsUsers.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, 1));
                _columnsUsers.put("poster", new TableInfo.Column("poster", "TEXT", false, 0, null, 1));
                _columnsUsers.put("countDressItem", new TableInfo.Column("countDressItem", "INTEGER", true, 0, null, 1));
                _columnsUsers.put("countPraise", new TableInfo.Column("countPraise", "INTEGER", true, 0, null, 1));
                _columnsUsers.put("countGiftReceive", new TableInfo.Column("countGiftReceive", "INTEGER", true, 0, null, 1));
                _columnsUsers.put("countGiftSend", new TableInfo.Column("countGiftSend", "INTEGER", true, 0, null, 1));
                _columnsUsers.put("countFollowed", new TableInfo.Column("countFollowed", "INTEGER", true, 0, null, 1));
                _columnsUsers.put("countFollowing", new TableInfo.Column("countFollowing", "INTEGER", true, 0, null, 1));
                _columnsUsers.put("tencentImUserSig", new TableInfo.Column("tencentImUserSig", "TEXT", false, 0, null, 1));
                // The empty sets mean the stored table must also have no foreign keys and no
                // indices; one added by hand or in a migration makes the comparison fail.
                final HashSet<TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUsers = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUsers = new TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
                final TableInfo _existingUsers = TableInfo.read(_db, "users");
                // TableInfo equality covers table name, columns, foreign keys and indices. Column
                // types are compared by affinity, so VARCHAR(255) from a migration equals TEXT
                // here.
                if (!_infoUsers.equals(_existingUsers)) {
                    return new RoomOpenHelper.ValidationResult(false, "users(com.ralretro.gm.dress.entity.User).\n"
                            + " Expected:\n" + _infoUsers + "\n"
                            + " Found:\n" + _existingUsers);
                }
                final HashMap<String, TableInfo.Column> _columnsDresses = new HashMap<String, TableInfo.Column>(9);
                _columnsDresses.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
                // Positions 1 and 2 give the key order (actorId, uid); swapping them would not
                // match the PRIMARY KEY clause in createAllTables.
                _columnsDresses.put("actorId", new TableInfo.Column("actorId", "INTEGER", true, 1, null, 1));
                _columnsDresses.put("uid", new TableInfo.Column("uid", "INTEGER", true, 2, null, 1));
                _columnsDresses.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsDresses.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, 1));
                _columnsDresses.put("poster", new TableInfo.Column("poster", "TEXT", false, 0, null, 1));
                _columnsDresses.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
                _columnsDresses.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                _columnsDresses.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDresses = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDresses = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDresses = new TableInfo("dresses", _columnsDresses, _foreignKeysDresses, _indicesDresses);
                final TableInfo _existingDresses = TableInfo.read(_db, "dresses");
                if (!_infoDresses.equals(_existingDresses)) {
                    return new RoomOpenHelper.ValidationResult(false, "dresses(com.ralretro.gm.dress.entity.Dress).\n"
                            + " Expected:\n" + _infoDresses + "\n"
                            + " Found:\n" + _existingDresses);
                }
                final HashMap<String, TableInfo.Column> _columnsFittings = new HashMap<String, TableInfo.Column>(13);
                _columnsFittings.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
                _columnsFittings.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 0, null, 1));
                // dressId and dressPosition are key positions 1 and 2, matching PRIMARY
                // KEY(`dressId`, `dressPosition`).
                _columnsFittings.put("dressId", new TableInfo.Column("dressId", "INTEGER", true, 1, null, 1));
                _columnsFittings.put("dressPosition", new TableInfo.Column("dressPosition", "INTEGER", true, 2, null, 1));
                _columnsFittings.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, 1));
                _columnsFittings.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsFittings.put("paidCount", new TableInfo.Column("paidCount", "INTEGER", true, 0, null, 1));
                _columnsFittings.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, 1));
                _columnsFittings.put("sourceType", new TableInfo.Column("sourceType", "INTEGER", true, 0, null, 1));
                _columnsFittings.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
                _columnsFittings.put("got", new TableInfo.Column("got", "INTEGER", true, 0, null, 1));
                _columnsFittings.put("sortNum", new TableInfo.Column("sortNum", "INTEGER", true, 0, null, 1));
                _columnsFittings.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFittings = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFittings = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFittings = new TableInfo("fittings", _columnsFittings, _foreignKeysFittings, _indicesFittings);
                final TableInfo _existingFittings = TableInfo.read(_db, "fittings");
                if (!_infoFittings.equals(_existingFittings)) {
                    return new RoomOpenHelper.ValidationResult(false, "fittings(com.ralretro.gm.dress.entity.Fitting).\n"
                            + " Expected:\n" + _infoFittings + "\n"
                            + " Found:\n" + _existingFittings);
                }
                final HashMap<String, TableInfo.Column> _columnsDressGroups = new HashMap<String, TableInfo.Column>(6);
                // A single-column key, so id is position 1 and every other column is 0.
                _columnsDressGroups.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsDressGroups.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsDressGroups.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, 1));
                _columnsDressGroups.put("iconActive", new TableInfo.Column("iconActive", "TEXT", false, 0, null, 1));
                _columnsDressGroups.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                _columnsDressGroups.put("sortNum", new TableInfo.Column("sortNum", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDressGroups = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDressGroups = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDressGroups = new TableInfo("dress_groups", _columnsDressGroups, _foreignKeysDressGroups, _indicesDressGroups);
                final TableInfo _existingDressGroups = TableInfo.read(_db, "dress_groups");
                if (!_infoDressGroups.equals(_existingDressGroups)) {
                    return new RoomOpenHelper.ValidationResult(false, "dress_groups(com.ralretro.gm.dress.entity.DressGroup).\n"
                            + " Expected:\n" + _infoDressGroups + "\n"
                            + " Found:\n" + _existingDressGroups);
                }
                // All four tables matched, so the open goes on to onOpen.
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override
            public void onPostMigrate(final androidx.sqlite.db.SupportSQLiteDatabase _db) {
            }
        }, "5d4cffad04cc8f8cfb0ffdd5e707330b", "d619f391a6325b4928ac8d7e58b458ce");
        // The RoomOpenHelper above is the callback for the platform helper, so it receives the
        // create, upgrade and open events for the file named in the config.
        final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(config.context);
        _sqliteConfigBuilder.name(config.name);
        _sqliteConfigBuilder.callback(openHelper);
        final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
        final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Empty maps: none of the tables has a full-text shadow table and there are no views, so
        // each observer watches the named tables directly.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only these four names can be observed; a new table must also be listed here, or its
        // writes notify no one.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "users","dresses","fittings","dress_groups");
    }

    /**
     * Empties the four tables in one transaction.
     */
    @Override
    public void clearAllTables() {
        // Fails when called on the main thread, unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // If any DELETE throws, setTransactionSuccessful is skipped and endTransaction in the
            // finally block rolls back every deletion.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `users`");
            _db.execSQL("DELETE FROM `dresses`");
            _db.execSQL("DELETE FROM `fittings`");
            _db.execSQL("DELETE FROM `dress_groups`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public UserDao getUserDao() {
        if (userDao != null) {
            return userDao;
        } else {
            synchronized(this) {
                if(userDao == null) {
                    userDao = new UserDaoImpl(this);
                }
                return userDao;
            }
        }
    }

    @Override
    public DressGroupDao getDressGroupDao() {
        if (dressGroupDao != null) {
            return dressGroupDao;
        } else {
            synchronized(this) {
                if(dressGroupDao == null) {
                    dressGroupDao = new DressGroupDao_Impl(this);
                }
                return dressGroupDao;
            }
        }
    }

    @Override
    public DressDao getDressDao() {
        if (dressDao != null) {
            return dressDao;
        } else {
            synchronized(this) {
                if(dressDao == null) {
                    dressDao = new DressDao_Impl(this);
                }
                return dressDao;
            }
        }
    }
}
