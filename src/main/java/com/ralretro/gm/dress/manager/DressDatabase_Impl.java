package com.ralretro.gm.dress.manager;

import b.u.g_2;
import b.u.l;
import b.u.t.f_2;

import app.dress.dao.DressDao;
import app.dress.dao.DressDao_Impl;
import app.dress.dao.DressGroupDao;
import app.dress.dao.DressGroupDao_Impl;
import app.dress.dao.UserDao;
import app.dress.dao.UserDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Opens the database file, creates or drops the four tables, checks their live shape against the
 * expected columns, and hands out one DAO of each kind.
 */
public final class DressDatabase_Impl extends DressDatabase {
    public volatile UserDao userDao;
    public volatile DressDao dressDao;
    public volatile DressGroupDao dressGroupDao;

    @Override
    public b.w.a.c_2 f(final b.u.a_2 config) {
        // The 6 passed here must equal the end version of the last migration, or older files never
        // reach this schema.
        final l openHelper = new l(config, new l.a_2(6) {
            @Override
            public void a(final b.w.a.b_2 _db) {
                // Fresh installs get version-6 tables directly. Upgraded files reach the same
                // shape through the migrations, and both paths must pass the column checks in g.
                _db.j("CREATE TABLE IF NOT EXISTS `users` (`uid` INTEGER NOT NULL, `token` TEXT, `expire` INTEGER NOT NULL, `state` INTEGER NOT NULL, `updateAt` INTEGER NOT NULL, `tokenUpdateAt` INTEGER NOT NULL, `diamondCount` INTEGER NOT NULL, `coinCount` INTEGER NOT NULL, `ticketCount` INTEGER NOT NULL, `avatar` TEXT, `birthday` INTEGER NOT NULL, `city` TEXT, `gender` INTEGER NOT NULL, `intro` TEXT, `inviteCode` TEXT, `nickname` TEXT, `poster` TEXT, `countDressItem` INTEGER NOT NULL, `countPraise` INTEGER NOT NULL, `countGiftReceive` INTEGER NOT NULL, `countGiftSend` INTEGER NOT NULL, `countFollowed` INTEGER NOT NULL, `countFollowing` INTEGER NOT NULL, `tencentImUserSig` TEXT, PRIMARY KEY(`uid`))");
                // The key is the pair (actorId, uid), so two rows may share the same id. The
                // fittings key below is likewise the pair (dressId, dressPosition).
                _db.j("CREATE TABLE IF NOT EXISTS `dresses` (`id` INTEGER NOT NULL, `actorId` INTEGER NOT NULL, `uid` INTEGER NOT NULL, `name` TEXT, `icon` TEXT, `poster` TEXT, `status` INTEGER NOT NULL, `type` INTEGER NOT NULL, `avatar` TEXT, PRIMARY KEY(`actorId`, `uid`))");
                _db.j("CREATE TABLE IF NOT EXISTS `fittings` (`id` INTEGER NOT NULL, `groupId` INTEGER NOT NULL, `dressId` INTEGER NOT NULL, `dressPosition` INTEGER NOT NULL, `icon` TEXT, `name` TEXT, `paidCount` INTEGER NOT NULL, `source` TEXT, `sourceType` INTEGER NOT NULL, `status` INTEGER NOT NULL, `got` INTEGER NOT NULL, `sortNum` INTEGER NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`dressId`, `dressPosition`))");
                _db.j("CREATE TABLE IF NOT EXISTS `dress_groups` (`id` INTEGER NOT NULL, `name` TEXT, `icon` TEXT, `iconActive` TEXT, `type` INTEGER NOT NULL, `sortNum` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.j("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This is the same literal passed to the helper as its first hash below. Changing
                // one without the other makes them disagree.
                _db.j("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5d4cffad04cc8f8cfb0ffdd5e707330b')");
            }

            @Override
            public void b(final b.w.a.b_2 _db) {
                // Drops all four tables first, then lets each registered callback react to the
                // same handle.
                _db.j("DROP TABLE IF EXISTS `users`");
                _db.j("DROP TABLE IF EXISTS `dresses`");
                _db.j("DROP TABLE IF EXISTS `fittings`");
                _db.j("DROP TABLE IF EXISTS `dress_groups`");
                if (DressDatabase_Impl.this.h != null) {
                    // A null callback list is skipped. The size is read once before the loop.
                    for (int i = 0, _size = DressDatabase_Impl.this.h.size(); i < _size; i++) {
                        DressDatabase_Impl.this.h.get(i).b(_db);
                    }
                }
            }

            @Override
            public void c(final b.w.a.b_2 _db) {
                if (DressDatabase_Impl.this.h != null) {
                    for (int i = 0, _size = DressDatabase_Impl.this.h.size(); i < _size; i++) {
                        DressDatabase_Impl.this.h.get(i).a(_db);
                    }
                }
            }

            @Override
            public void d(final b.w.a.b_2 _db) {
                // The open handle is stored in a before o runs and before any callback sees it.
                DressDatabase_Impl.this.a = _db;
                DressDatabase_Impl.this.o(_db);
                if (DressDatabase_Impl.this.h != null) {
                    for (int i = 0, _size = DressDatabase_Impl.this.h.size(); i < _size; i++) {
                        DressDatabase_Impl.this.h.get(i).c(_db);
                    }
                }
            }

            @Override
            public void f(final b.w.a.b_2 _db) {
                b.u.t.c_2.a(_db);
            }

            @Override
            public l.b_2 g(final b.w.a.b_2 _db) {
                // The map capacity equals the column count: users has 24, dresses 9, fittings 13
                // and dress_groups 6.
                final HashMap<String, f_2.a_2> _columnsUsers = new HashMap<String, f_2.a_2>(24);
                // The fourth argument is the column's position in the primary key. It is 1 for uid
                // here and 0 for columns outside the key.
                _columnsUsers.put("uid", new f_2.a_2("uid", "INTEGER", true, 1, null, 1));
                _columnsUsers.put("token", new f_2.a_2("token", "TEXT", false, 0, null, 1));
                _columnsUsers.put("expire", new f_2.a_2("expire", "INTEGER", true, 0, null, 1));
                _columnsUsers.put("state", new f_2.a_2("state", "INTEGER", true, 0, null, 1));
                _columnsUsers.put("updateAt", new f_2.a_2("updateAt", "INTEGER", true, 0, null, 1));
                _columnsUsers.put("tokenUpdateAt", new f_2.a_2("tokenUpdateAt", "INTEGER", true, 0, null, 1));
                _columnsUsers.put("diamondCount", new f_2.a_2("diamondCount", "INTEGER", true, 0, null, 1));
                _columnsUsers.put("coinCount", new f_2.a_2("coinCount", "INTEGER", true, 0, null, 1));
                _columnsUsers.put("ticketCount", new f_2.a_2("ticketCount", "INTEGER", true, 0, null, 1));
                _columnsUsers.put("avatar", new f_2.a_2("avatar", "TEXT", false, 0, null, 1));
                _columnsUsers.put("birthday", new f_2.a_2("birthday", "INTEGER", true, 0, null, 1));
                _columnsUsers.put("city", new f_2.a_2("city", "TEXT", false, 0, null, 1));
                _columnsUsers.put("gender", new f_2.a_2("gender", "INTEGER", true, 0, null, 1));
                _columnsUsers.put("intro", new f_2.a_2("intro", "TEXT", false, 0, null, 1));
                _columnsUsers.put("inviteCode", new f_2.a_2("inviteCode", "TEXT", false, 0, null, 1));
                _columnsUsers.put("nickname", new f_2.a_2("nickname", "TEXT", false, 0, null, 1));
                _columnsUsers.put("poster", new f_2.a_2("poster", "TEXT", false, 0, null, 1));
                _columnsUsers.put("countDressItem", new f_2.a_2("countDressItem", "INTEGER", true, 0, null, 1));
                _columnsUsers.put("countPraise", new f_2.a_2("countPraise", "INTEGER", true, 0, null, 1));
                _columnsUsers.put("countGiftReceive", new f_2.a_2("countGiftReceive", "INTEGER", true, 0, null, 1));
                _columnsUsers.put("countGiftSend", new f_2.a_2("countGiftSend", "INTEGER", true, 0, null, 1));
                _columnsUsers.put("countFollowed", new f_2.a_2("countFollowed", "INTEGER", true, 0, null, 1));
                _columnsUsers.put("countFollowing", new f_2.a_2("countFollowing", "INTEGER", true, 0, null, 1));
                _columnsUsers.put("tencentImUserSig", new f_2.a_2("tencentImUserSig", "TEXT", false, 0, null, 1));
                final HashSet<f_2.b_2> _foreignKeysUsers = new HashSet<f_2.b_2>(0);
                final HashSet<f_2.d_2> _indicesUsers = new HashSet<f_2.d_2>(0);
                final f_2 _infoUsers = new f_2("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
                final f_2 _existingUsers = f_2.a(_db, "users");
                // The first table that differs ends the check. The message carries both the
                // expected and the found shape, which helps when a schema change misses one of the
                // two paths.
                if (!_infoUsers.equals(_existingUsers)) {
                    return new l.b_2(false, "users(com.ralretro.gm.dress.entity.User).\n"
                            + " Expected:\n" + _infoUsers + "\n"
                            + " Found:\n" + _existingUsers);
                }
                final HashMap<String, f_2.a_2> _columnsDresses = new HashMap<String, f_2.a_2>(9);
                _columnsDresses.put("id", new f_2.a_2("id", "INTEGER", true, 0, null, 1));
                // Positions 1 and 2 follow the order in PRIMARY KEY(`actorId`, `uid`). Swapping
                // them in the create statement would fail this check.
                _columnsDresses.put("actorId", new f_2.a_2("actorId", "INTEGER", true, 1, null, 1));
                _columnsDresses.put("uid", new f_2.a_2("uid", "INTEGER", true, 2, null, 1));
                _columnsDresses.put("name", new f_2.a_2("name", "TEXT", false, 0, null, 1));
                _columnsDresses.put("icon", new f_2.a_2("icon", "TEXT", false, 0, null, 1));
                _columnsDresses.put("poster", new f_2.a_2("poster", "TEXT", false, 0, null, 1));
                _columnsDresses.put("status", new f_2.a_2("status", "INTEGER", true, 0, null, 1));
                _columnsDresses.put("type", new f_2.a_2("type", "INTEGER", true, 0, null, 1));
                _columnsDresses.put("avatar", new f_2.a_2("avatar", "TEXT", false, 0, null, 1));
                final HashSet<f_2.b_2> _foreignKeysDresses = new HashSet<f_2.b_2>(0);
                final HashSet<f_2.d_2> _indicesDresses = new HashSet<f_2.d_2>(0);
                final f_2 _infoDresses = new f_2("dresses", _columnsDresses, _foreignKeysDresses, _indicesDresses);
                final f_2 _existingDresses = f_2.a(_db, "dresses");
                if (!_infoDresses.equals(_existingDresses)) {
                    return new l.b_2(false, "dresses(com.ralretro.gm.dress.entity.Dress).\n"
                            + " Expected:\n" + _infoDresses + "\n"
                            + " Found:\n" + _existingDresses);
                }
                final HashMap<String, f_2.a_2> _columnsFittings = new HashMap<String, f_2.a_2>(13);
                _columnsFittings.put("id", new f_2.a_2("id", "INTEGER", true, 0, null, 1));
                _columnsFittings.put("groupId", new f_2.a_2("groupId", "INTEGER", true, 0, null, 1));
                _columnsFittings.put("dressId", new f_2.a_2("dressId", "INTEGER", true, 1, null, 1));
                _columnsFittings.put("dressPosition", new f_2.a_2("dressPosition", "INTEGER", true, 2, null, 1));
                _columnsFittings.put("icon", new f_2.a_2("icon", "TEXT", false, 0, null, 1));
                _columnsFittings.put("name", new f_2.a_2("name", "TEXT", false, 0, null, 1));
                _columnsFittings.put("paidCount", new f_2.a_2("paidCount", "INTEGER", true, 0, null, 1));
                _columnsFittings.put("source", new f_2.a_2("source", "TEXT", false, 0, null, 1));
                _columnsFittings.put("sourceType", new f_2.a_2("sourceType", "INTEGER", true, 0, null, 1));
                _columnsFittings.put("status", new f_2.a_2("status", "INTEGER", true, 0, null, 1));
                _columnsFittings.put("got", new f_2.a_2("got", "INTEGER", true, 0, null, 1));
                _columnsFittings.put("sortNum", new f_2.a_2("sortNum", "INTEGER", true, 0, null, 1));
                _columnsFittings.put("type", new f_2.a_2("type", "INTEGER", true, 0, null, 1));
                final HashSet<f_2.b_2> _foreignKeysFittings = new HashSet<f_2.b_2>(0);
                final HashSet<f_2.d_2> _indicesFittings = new HashSet<f_2.d_2>(0);
                final f_2 _infoFittings = new f_2("fittings", _columnsFittings, _foreignKeysFittings, _indicesFittings);
                final f_2 _existingFittings = f_2.a(_db, "fittings");
                if (!_infoFittings.equals(_existingFittings)) {
                    return new l.b_2(false, "fittings(com.ralretro.gm.dress.entity.Fitting).\n"
                            + " Expected:\n" + _infoFittings + "\n"
                            + " Found:\n" + _existingFittings);
                }
                final HashMap<String, f_2.a_2> _columnsDressGroups = new HashMap<String, f_2.a_2>(6);
                _columnsDressGroups.put("id", new f_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsDressGroups.put("name", new f_2.a_2("name", "TEXT", false, 0, null, 1));
                _columnsDressGroups.put("icon", new f_2.a_2("icon", "TEXT", false, 0, null, 1));
                _columnsDressGroups.put("iconActive", new f_2.a_2("iconActive", "TEXT", false, 0, null, 1));
                _columnsDressGroups.put("type", new f_2.a_2("type", "INTEGER", true, 0, null, 1));
                _columnsDressGroups.put("sortNum", new f_2.a_2("sortNum", "INTEGER", true, 0, null, 1));
                final HashSet<f_2.b_2> _foreignKeysDressGroups = new HashSet<f_2.b_2>(0);
                final HashSet<f_2.d_2> _indicesDressGroups = new HashSet<f_2.d_2>(0);
                final f_2 _infoDressGroups = new f_2("dress_groups", _columnsDressGroups, _foreignKeysDressGroups, _indicesDressGroups);
                final f_2 _existingDressGroups = f_2.a(_db, "dress_groups");
                if (!_infoDressGroups.equals(_existingDressGroups)) {
                    return new l.b_2(false, "dress_groups(com.ralretro.gm.dress.entity.DressGroup).\n"
                            + " Expected:\n" + _infoDressGroups + "\n"
                            + " Found:\n" + _existingDressGroups);
                }
                // This is reached only when all four tables match.
                return new l.b_2(true, null);
            }

            @Override
            public void e(final b.w.a.b_2 _db) {
            }
        }, "5d4cffad04cc8f8cfb0ffdd5e707330b", "d619f391a6325b4928ac8d7e58b458ce");
        // The helper is built from the given configuration's fields together with the open helper
        // defined above.
        final b.w.a.c_2.b_2.a_2 _sqliteConfigBuilder = b.w.a.c_2.b_2.a(config.b);
        _sqliteConfigBuilder.c(config.c);
        _sqliteConfigBuilder.b(openHelper);
        final b.w.a.c_2.b_2 _sqliteConfig = _sqliteConfigBuilder.a();
        final b.w.a.c_2 _helper = config.a.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public g_2 e() {
        // No shadow tables or views are declared. Only the four entity tables are listed.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new g_2(this, _shadowTablesMap, _viewTables, "users","dresses","fittings","dress_groups");
    }

    /**
     * Each DAO is created lazily once, under the database's own lock. The volatile field lets
     * later calls skip the lock.
     */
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
