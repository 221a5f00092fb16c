package app.dress.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.ralretro.gm.dress.entity.User;

@Dao
public interface UserDao {
    /**
     * A row that clashes on a unique key is replaced, not rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(User user);

    @Update(onConflict = OnConflictStrategy.ABORT)
    void update(User user);

    @Query("DELETE FROM users")
    void deleteAll();

    /**
     * @return   取 uid 最大的一个用户
     */
    @Query("SELECT * FROM users ORDER BY uid DESC LIMIT 1")
    User getUser();

    /**
     * Same row as getUser, sent again after every change to users, or null when empty.
     */
    @Query("SELECT * FROM users ORDER BY uid DESC LIMIT 1")
    LiveData<User> observeUser();
}
