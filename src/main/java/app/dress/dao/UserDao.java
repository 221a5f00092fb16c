package app.dress.dao;

import androidx.lifecycle.LiveData;

import com.ralretro.gm.dress.entity.User;

/**
 * observeUser delivers changes through LiveData, while getUser returns a value once without
 * observing.
 */
public interface UserDao {

    LiveData<User> observeUser();

    void deleteAll();

    void insert(User user);

    void update(User user);

    User getUser();

}
