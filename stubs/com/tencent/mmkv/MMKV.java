// Stand-in for com.tencent.mmkv.MMKV (Tencent MMKV key-value store), whose own library is native
// and cannot load here: the same calls kept in the app's SharedPreferences. It carries the short
// names the code calls (m = defaultMMKV, c/d = decodeBool, e = decodeInt, g/h = decodeLong,
// i = decodeString, n/o/p/r = encode int/long/String/boolean) besides the real ones.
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

    public static MMKV m() {
        return defaultMMKV();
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

    public boolean c(String key) {
        return decodeBool(key);
    }

    public boolean d(String key, boolean defaultValue) {
        return decodeBool(key, defaultValue);
    }

    public int e(String key) {
        return decodeInt(key);
    }

    public long g(String key) {
        return decodeLong(key);
    }

    public long h(String key, long defaultValue) {
        return decodeLong(key, defaultValue);
    }

    public String i(String key) {
        return decodeString(key);
    }

    public boolean n(String key, int value) {
        return encode(key, value);
    }

    public boolean o(String key, long value) {
        return encode(key, value);
    }

    public boolean p(String key, String value) {
        return encode(key, value);
    }

    public boolean r(String key, boolean value) {
        return encode(key, value);
    }
}
