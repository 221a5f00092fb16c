/*
 * Loads and saves a UserConfig through a UserConfigRepository and exposes the repository's load
 * and save result holders.
 */
package app.viewmodel;

import com.ralretro.gm.dress.entity.UserConfig;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.entity.response.UserConfigResponse;

import app.dress.viewmodel2.UserConfigRepository;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class UserConfigViewModel extends ViewModel {
    public UserConfigRepository repository;
    public MutableLiveData<DataResult<UserConfigResponse>> configResult;
    public MutableLiveData<DataResult> saveResult;

    public MutableLiveData<DataResult> getSaveResult() {
        return this.saveResult;
    }

    public MutableLiveData<DataResult<UserConfigResponse>> getConfigResult() {
        return this.configResult;
    }

    /**
     * The repository is created before its holders are read. FeedbackViewModel builds its own
     * separate UserConfigRepository instance.
     */
    public UserConfigViewModel() {
        this.repository = new UserConfigRepository();
        this.configResult = this.repository.getUserConfig();
        this.saveResult = this.repository.getSaveConfigResult();
    }

    public void loadUserConfig() {
        this.repository.loadUserConfig();
    }

    /**
     * The config object goes to saveUserConfig unchanged; null is not checked here.
     */
    public void saveConfig(UserConfig config) {
        this.repository.saveUserConfig(config);
    }
}
