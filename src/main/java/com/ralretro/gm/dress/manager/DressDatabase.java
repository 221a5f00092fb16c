package com.ralretro.gm.dress.manager;

import b.u.i_2;
import b.u.j_2;

import app.dress.dao.DressDao;
import app.dress.dao.DressGroupDao;
import app.dress.dao.UserDao;
import d.b.a.b.k0;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Schema version 6 is reached from older files only through the five migrations below, each moving
 * the file forward by one version.
 */
public abstract class DressDatabase extends j_2 {
    public static volatile DressDatabase instance;
    public final static ExecutorService executor = Executors.newFixedThreadPool(4);

    public abstract UserDao getUserDao();
    public abstract DressDao getDressDao();
    public abstract DressGroupDao getDressGroupDao();

    /**
     * Double-checked locking: the volatile field lets other threads see a fully built instance
     * without taking the lock.
     */
    public static DressDatabase getInstance() {
        if (instance == null) {
            synchronized (DressDatabase.class) {
                if (instance == null) {
                    j_2.a_2 builder = i_2.a(k0.a().getApplicationContext(), DressDatabase.class, "dress_database");
                    builder.b();
                    builder.d();
                    // These steps cover every version from 1 to 6, so a later schema version needs
                    // its own step added here.
                    builder.a(migration1To2, migration2To3, migration3To4, migration4To5, migration5To6);
                    instance = (DressDatabase) builder.c();
                }
            }
        }
        return instance;
    }

    public static final b.u.s.a_2 migration1To2 = new b.u.s.a_2(1, 2) {
        @Override
        public void a(b.w.a.b_2 db) {
            // SQLite only allows adding a NOT NULL column when it has a non-null default, so
            // existing rows read 0 for each new counter.
            db.j("ALTER TABLE users  ADD COLUMN countDressItem INTEGER NOT NULL DEFAULT 0");
            db.j("ALTER TABLE users  ADD COLUMN countPraise INTEGER NOT NULL DEFAULT 0");
            db.j("ALTER TABLE users  ADD COLUMN countGiftReceive INTEGER NOT NULL DEFAULT 0");
            db.j("ALTER TABLE users  ADD COLUMN countGiftSend INTEGER NOT NULL DEFAULT 0");
        }
    };

    public static final b.u.s.a_2 migration2To3 = new b.u.s.a_2(2, 3) {
        @Override
        public void a(b.w.a.b_2 db) {
            // SQLite gives VARCHAR(255) TEXT affinity. Fresh installs declare this column as TEXT.
            db.j("ALTER TABLE dresses  ADD COLUMN avatar VARCHAR(255)");
        }
    };

    public static final b.u.s.a_2 migration3To4 = new b.u.s.a_2(3, 4) {
        @Override
        public void a(b.w.a.b_2 db) {
            db.j("ALTER TABLE users  ADD COLUMN countFollowed INTEGER NOT NULL DEFAULT 0");
            db.j("ALTER TABLE users  ADD COLUMN countFollowing INTEGER NOT NULL DEFAULT 0");
        }
    };

    public static final b.u.s.a_2 migration4To5 = new b.u.s.a_2(4, 5) {
        @Override
        public void a(b.w.a.b_2 db) {
            db.j("ALTER TABLE users  ADD COLUMN ticketCount INTEGER NOT NULL DEFAULT 0");
        }
    };

    public static final b.u.s.a_2 migration5To6 = new b.u.s.a_2(5, 6) {
        @Override
        public void a(b.w.a.b_2 db) {
            db.j("ALTER TABLE users  ADD COLUMN tencentImUserSig VARCHAR(255)");
        }
    };
}
