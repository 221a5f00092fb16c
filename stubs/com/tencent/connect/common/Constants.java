// Stand-in for the QQ open SDK's com.tencent.connect.common.Constants (not served here): the login
// option keys the code sets.
package com.tencent.connect.common;

public class Constants {
    /** KEY_RESTORE_LANDSCAPE */
    public static final String KEY_RESTORE_LANDSCAPE = "key_restore_landscape";
    /** KEY_SCOPE */
    public static final String KEY_SCOPE = "key_scope";
    /** KEY_QRCODE */
    public static final String KEY_QRCODE = "key_qrcode";
}
