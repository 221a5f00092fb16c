/*
 * Declares the Room database for users, dresses and dress groups and hands out one shared instance
 * through getInstance. Room builds the concrete subclass named with the "_Impl" suffix. A database
 * file at schema 1 through 5 is upgraded step by step by the five migrations below to version 6,
 * the version the subclass validates.
 */
package com.ralretro.gm.dress.manager;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.dress.dao.DressDao;
import app.dress.dao.DressGroupDao;
import app.dress.dao.UserDao;
import com.blankj.utilcode.util.Utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class DressDatabase extends RoomDatabase {
    /**
     * Volatile, so a thread that skips the lock in getInstance still sees a fully built instance.
     */
    public static volatile DressDatabase instance;
    /**
     * Shared four-thread pool, created when the class loads, whether or not anything submits work.
     */
    public final static ExecutorService executor = Executors.newFixedThreadPool(4);

    public abstract UserDao getUserDao();
    public abstract DressDao getDressDao();
    public abstract DressGroupDao getDressGroupDao();

    /**
     * Double-checked locking: only the first caller, or callers racing with it, take the lock, and
     * exactly one database is built. The application context comes from Utils, so no caller passes
     * a Context.
     */
    public static DressDatabase getInstance() {
        if (instance == null) {
            synchronized (DressDatabase.class) {
                if (instance == null) {
                    RoomDatabase.Builder<DressDatabase> builder = Room.databaseBuilder(Utils.getApp().getApplicationContext(), DressDatabase.class, "dress_database");
                    // With this flag set, Room's main-thread checks are skipped, including the
                    // assertNotMainThread call in clearAllTables.
                    builder.allowMainThreadQueries();
                    builder.fallbackToDestructiveMigration();
                    builder.addMigrations(migration1To2, migration2To3, migration3To4, migration4To5, migration5To6);
                    instance = (DressDatabase) builder.build();
                }
            }
        }
        return instance;
    }

    public static final androidx.room.migration.Migration migration1To2 = new androidx.room.migration.Migration(1, 2) {
        @Override
        public void migrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
            // The DEFAULT 0 gives existing rows a value, which a NOT NULL column added by ALTER
            // TABLE must have.
            db.execSQL("ALTER TABLE users  ADD COLUMN countDressItem INTEGER NOT NULL DEFAULT 0");
            db.execSQL("ALTER TABLE users  ADD COLUMN countPraise INTEGER NOT NULL DEFAULT 0");
            db.execSQL("ALTER TABLE users  ADD COLUMN countGiftReceive INTEGER NOT NULL DEFAULT 0");
            db.execSQL("ALTER TABLE users  ADD COLUMN countGiftSend INTEGER NOT NULL DEFAULT 0");
        }
    };

    public static final androidx.room.migration.Migration migration2To3 = new androidx.room.migration.Migration(2, 3) {
        @Override
        public void migrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
            // VARCHAR(255) has TEXT affinity in SQLite, so this column still matches the TEXT
            // column that validation expects.
            db.execSQL("ALTER TABLE dresses  ADD COLUMN avatar VARCHAR(255)");
        }
    };

    public static final androidx.room.migration.Migration migration3To4 = new androidx.room.migration.Migration(3, 4) {
        @Override
        public void migrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
            db.execSQL("ALTER TABLE users  ADD COLUMN countFollowed INTEGER NOT NULL DEFAULT 0");
            db.execSQL("ALTER TABLE users  ADD COLUMN countFollowing INTEGER NOT NULL DEFAULT 0");
        }
    };

    public static final androidx.room.migration.Migration migration4To5 = new androidx.room.migration.Migration(4, 5) {
        @Override
        public void migrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
            db.execSQL("ALTER TABLE users  ADD COLUMN ticketCount INTEGER NOT NULL DEFAULT 0");
        }
    };

    public static final androidx.room.migration.Migration migration5To6 = new androidx.room.migration.Migration(5, 6) {
        @Override
        public void migrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
            db.execSQL("ALTER TABLE users  ADD COLUMN tencentImUserSig VARCHAR(255)");
        }
    };
}
