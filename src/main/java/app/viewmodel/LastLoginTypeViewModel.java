package app.viewmodel;

import com.tencent.mmkv.MMKV;

import b.o.p;
import b.o.x;

public class LastLoginTypeViewModel extends x {
    public p<Integer> lastLoginType;

    public p<Integer> getLastLoginType() {
        // Created only once so observers of an earlier returned instance keep seeing later
        // refreshes.
        if (this.lastLoginType == null) {
            this.lastLoginType = new p<>();
        }
        // Refresh from the stored value on every call
        this.lastLoginType.k(MMKV.m().e("lastLoginType"));
        return this.lastLoginType;
    }
}
