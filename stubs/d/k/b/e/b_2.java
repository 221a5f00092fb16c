// Stand-in for the QQ open SDK's com.tencent.connect.common.Constants under its obfuscated name
// d.k.b.e.b_2 (not served here): the login option keys the code sets.
package d.k.b.e;

public class b_2 {
    /** KEY_RESTORE_LANDSCAPE */
    public static final String c = "key_restore_landscape";
    /** KEY_SCOPE */
    public static final String d = "key_scope";
    /** KEY_QRCODE */
    public static final String e = "key_qrcode";
}
