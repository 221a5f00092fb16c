/*
 * Exercises DressDatabase on Room's real runtime under Robolectric. Users are written and read
 * back, and a dress is saved with its fittings and read back through a LiveData query. A version-1
 * file is written by hand with plain SQLite and then opened through getInstance, which has to
 * migrate it to version 6 without losing its rows. closeDatabase runs before and after every test,
 * so each test opens its own instance, and await pumps the main looper until a LiveData query
 * delivers.
 */
package com.ralretro.gm.dress.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.ralretro.gm.dress.entity.Dress;
import com.ralretro.gm.dress.entity.DressWithFittings;
import com.ralretro.gm.dress.entity.Fitting;
import com.ralretro.gm.dress.entity.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The Room database of the app on Room's real runtime: users, dresses with their fittings, and an
 * old version-1 file brought to version 6 by the app's migrations.
 */
@RunWith(RobolectricTestRunner.class)
public class DressDatabaseTest {

    /**
     * Closing and nulling the static instance makes the next getInstance open the file again. The
     * migration test depends on this, because its old file must be written before Room opens it.
     */
    @Before
    @After
    public void closeDatabase() {
        if (DressDatabase.instance != null) {
            DressDatabase.instance.close();
            DressDatabase.instance = null;
        }
    }

    @Test
    public void savedUserIsReadBack() {
        User user = new User();
        user.setUid(42);
        user.setToken("token-42");
        user.setNickname("小雪");
        user.setDiamondCount(7);
        user.setCountFollowed(3);
        // getUser takes no key, so it returns the stored user row.
        DressDatabase.getInstance().getUserDao().insert(user);

        User stored = DressDatabase.getInstance().getUserDao().getUser();
        assertEquals(42, stored.getUid());
        assertEquals("token-42", stored.getToken());
        assertEquals("小雪", stored.getNickname());
        assertEquals(7, stored.getDiamondCount());
        assertEquals(3, stored.getCountFollowed());
    }

    @Test
    public void dressIsReadBackWithItsFittings() {
        Dress dress = new Dress();
        dress.setId(5);
        dress.setActorId(1);
        dress.setUid(42);
        dress.setType(1);
        dress.setName("春装");
        // The fittings are built with dressId 99 and positions 1 and 2 mapped to ids 11 and 12.
        dress.setFittingItems(Arrays.asList(fitting(1, 11), fitting(2, 12)));
        DressDatabase.getInstance().getDressDao().saveDress(dress);

        // 42 is the uid of the saved dress, and the other argument matches its value of 1.
        List<DressWithFittings> stored = await(DressDatabase.getInstance().getDressDao().loadDressesWithFittings(42, 1));
        assertEquals(1, stored.size());
        assertEquals("春装", stored.get(0).dress.getName());
        assertEquals(2, stored.get(0).fittingList.size());
        for (Fitting f : stored.get(0).fittingList) {
            // Each fitting reads back with dressId 5, not the 99 it was built with, so saveDress
            // sets the fittings' dress id from the dress.
            assertEquals(5, f.getDressId());
            // For example, position 1 pairs with id 11 and position 2 with id 12, matching how
            // fitting() built them.
            assertEquals(f.getDressPosition() + 10, f.getId());
        }
    }

    @Test
    public void versionOneFileIsMigratedWithItsRows() {
        // This is the file that getInstance opens, so the rows written here are the ones Room
        // later reads.
        String path = RuntimeEnvironment.getApplication().getDatabasePath("dress_database").getPath();
        // The databases directory may not exist yet, and openOrCreateDatabase needs its parent
        // directory to be present.
        new java.io.File(path).getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(path, null);
        // version 1: users without the counters, ticketCount and tencentImUserSig, dresses without avatar
        old.execSQL("CREATE TABLE IF NOT EXISTS `users` (`uid` INTEGER NOT NULL, `token` TEXT, `expire` INTEGER NOT NULL, `state` INTEGER NOT NULL, `updateAt` INTEGER NOT NULL, `tokenUpdateAt` INTEGER NOT NULL, `diamondCount` INTEGER NOT NULL, `coinCount` INTEGER NOT NULL, `avatar` TEXT, `birthday` INTEGER NOT NULL, `city` TEXT, `gender` INTEGER NOT NULL, `intro` TEXT, `inviteCode` TEXT, `nickname` TEXT, `poster` TEXT, PRIMARY KEY(`uid`))");
        old.execSQL("CREATE TABLE IF NOT EXISTS `dresses` (`id` INTEGER NOT NULL, `actorId` INTEGER NOT NULL, `uid` INTEGER NOT NULL, `name` TEXT, `icon` TEXT, `poster` TEXT, `status` INTEGER NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`actorId`, `uid`))");
        old.execSQL("CREATE TABLE IF NOT EXISTS `fittings` (`id` INTEGER NOT NULL, `groupId` INTEGER NOT NULL, `dressId` INTEGER NOT NULL, `dressPosition` INTEGER NOT NULL, `icon` TEXT, `name` TEXT, `paidCount` INTEGER NOT NULL, `source` TEXT, `sourceType` INTEGER NOT NULL, `status` INTEGER NOT NULL, `got` INTEGER NOT NULL, `sortNum` INTEGER NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`dressId`, `dressPosition`))");
        old.execSQL("CREATE TABLE IF NOT EXISTS `dress_groups` (`id` INTEGER NOT NULL, `name` TEXT, `icon` TEXT, `iconActive` TEXT, `type` INTEGER NOT NULL, `sortNum` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The placeholders bind in order: uid 9, token "old-token", diamondCount 30, coinCount 40
        // and the nickname. Columns left out, such as avatar, stay null.
        old.execSQL("INSERT INTO users (uid, token, expire, state, updateAt, tokenUpdateAt, diamondCount, coinCount, birthday, gender, nickname) VALUES (?, ?, 0, 1, 0, 0, ?, ?, 0, 2, ?)",
                new Object[]{9, "old-token", 30, 40, "旧用户"});
        old.execSQL("INSERT INTO dresses (id, actorId, uid, name, status, type) VALUES (?, ?, ?, ?, 0, ?)",
                new Object[]{3, 1, 9, "旧装扮", 1});
        // Setting version 1 makes Room run the migrations from 1 upward on open. Closing the file
        // releases it before Room opens it.
        old.setVersion(1);
        old.close();

        // This first getInstance call opens the file and migrates it.
        User user = DressDatabase.getInstance().getUserDao().getUser();
        assertEquals(9, user.getUid());
        assertEquals("old-token", user.getToken());
        assertEquals(30, user.getDiamondCount());
        assertEquals(40, user.getCoinCount());
        assertEquals("旧用户", user.getNickname());
        // Columns added by the migrations read as 0 for counters and null for the sig, while the
        // old rows keep their values.
        assertEquals(0, user.getTicketCount());
        assertEquals(0, user.getCountFollowing());
        assertNull(user.getTencentImUserSig());
        // After the migrations the file reports version 6.
        assertEquals(6, DressDatabase.getInstance().getOpenHelper().getReadableDatabase().getVersion());

        List<Dress> dresses = await(DressDatabase.getInstance().getDressDao().loadDresses(9, 1));
        assertEquals(1, dresses.size());
        assertEquals("旧装扮", dresses.get(0).getName());
        // The avatar column added to dresses is null for the old row.
        assertNull(dresses.get(0).getAvatar());
    }

    /**
     * The dress id of 99 differs from the dress id used in the test, so the test can tell when
     * saving replaces it.
     */
    private static Fitting fitting(int position, long id) {
        Fitting fitting = new Fitting();
        fitting.setId(id);
        fitting.setDressPosition(position);
        fitting.setDressId(99);
        fitting.setName("饰品" + position);
        return fitting;
    }

    /**
     * Room computes LiveData queries on its own executor and posts the value to the main looper.
     */
    private static <T> T await(LiveData<T> liveData) {
        // Collects every value the observer receives; only the first one is returned.
        List<T> values = new ArrayList<>();
        Observer<T> observer = values::add;
        liveData.observeForever(observer);
        // The five-second deadline makes a query that never delivers fail instead of hanging.
        long end = System.currentTimeMillis() + 5000;
        while (values.isEmpty() && System.currentTimeMillis() < end) {
            // Idling runs the values Room has posted to the main looper. The short sleep gives
            // Room's executor time to finish the query.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // Removing the observer stops the LiveData from delivering again after the value has been
        // taken.
        liveData.removeObserver(observer);
        // If nothing arrived before the deadline, the test fails here with the LiveData named in
        // the message.
        assertNotNull("no value from " + liveData, values.isEmpty() ? null : values.get(0));
        return values.get(0);
    }
}
