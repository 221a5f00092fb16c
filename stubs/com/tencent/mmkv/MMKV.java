// Stand-in for com.tencent.mmkv.MMKV (Tencent MMKV key-value store), whose own library is native
// and cannot load here: the same calls kept in the app's SharedPreferences.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

public class MMKV {
    private static final MMKV DEFAULT = new MMKV();

    public static MMKV defaultMMKV() {
        return DEFAULT;
    }

    /** The current application's store (Android caches it per name). */
    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences("mmkv.default", Context.MODE_PRIVATE);
    }

    /** The stored value when it has the asked type, else null (MMKV itself keeps no types). */
    private static Object read(String key, Class<?> type) {
        Object value = prefs().getAll().get(key);
        return type.isInstance(value) ? value : null;
    }

    public boolean decodeBool(String key) {
        return decodeBool(key, false);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        Object value = read(key, Boolean.class);
        return value == null ? defaultValue : (Boolean) value;
    }

    public int decodeInt(String key) {
        return decodeInt(key, 0);
    }

    public int decodeInt(String key, int defaultValue) {
        Object value = read(key, Number.class);
        return value == null ? defaultValue : ((Number) value).intValue();
    }

    public long decodeLong(String key) {
        return decodeLong(key, 0L);
    }

    public long decodeLong(String key, long defaultValue) {
        Object value = read(key, Number.class);
        return value == null ? defaultValue : ((Number) value).longValue();
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        Object value = read(key, String.class);
        return value == null ? defaultValue : (String) value;
    }

    public boolean encode(String key, boolean value) {
        return prefs().edit().putBoolean(key, value).commit();
    }

    public boolean encode(String key, int value) {
        return prefs().edit().putInt(key, value).commit();
    }

    public boolean encode(String key, long value) {
        return prefs().edit().putLong(key, value).commit();
    }

    public boolean encode(String key, String value) {
        return prefs().edit().putString(key, value).commit();
    }
}
