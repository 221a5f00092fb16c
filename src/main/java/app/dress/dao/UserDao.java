/*
 * Room access to the users table, where both reads return the row with the highest uid, one as
 * observable LiveData and one as a direct call.
 */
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

    @Query("SELECT * FROM users ORDER BY uid DESC LIMIT 1")
    LiveData<User> observeUser();

    @Query("DELETE FROM users")
    void deleteAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(User user);

    @Update(onConflict = OnConflictStrategy.ABORT)
    void update(User user);

    /**
     * This is a blocking read that gives null when the table is empty.
     */
    @Query("SELECT * FROM users ORDER BY uid DESC LIMIT 1")
    User getUser();

}
