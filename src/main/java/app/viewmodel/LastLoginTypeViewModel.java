package app.viewmodel;

import com.tencent.mmkv.MMKV;

import androidx.lifecycle.MutableLiveData;
import b.o.x;

public class LastLoginTypeViewModel extends x {
    public MutableLiveData<Integer> lastLoginType;

    public MutableLiveData<Integer> getLastLoginType() {
        // Created only once so observers of an earlier returned instance keep seeing later
        // refreshes.
        if (this.lastLoginType == null) {
            this.lastLoginType = new MutableLiveData<>();
        }
        // Refresh from the stored value on every call
        this.lastLoginType.setValue(MMKV.m().e("lastLoginType"));
        return this.lastLoginType;
    }
}
