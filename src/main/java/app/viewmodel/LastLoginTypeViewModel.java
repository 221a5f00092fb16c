/*
 * Exposes the last login type stored under the lastLoginType key of the default MMKV instance as
 * LiveData.
 */
package app.viewmodel;

import com.tencent.mmkv.MMKV;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class LastLoginTypeViewModel extends ViewModel {
    public MutableLiveData<Integer> lastLoginType;

    /**
     * Must be called on the main thread, since LiveData.setValue throws on any other thread.
     */
    public MutableLiveData<Integer> getLastLoginType() {
        // The holder is created only once and then reused, so observers from earlier calls keep
        // receiving the refreshed values.
        if (this.lastLoginType == null) {
            this.lastLoginType = new MutableLiveData<>();
        }
        // Refresh from the stored value on every call
        this.lastLoginType.setValue(MMKV.defaultMMKV().decodeInt("lastLoginType"));
        return this.lastLoginType;
    }
}
