// Stand-in for the Qiniu SDK's ResponseInfo under its obfuscated name d.j.a.c.m (not served here):
// the outcome of an upload; h = isOK.
package d.j.a.c;

public class m {
    public final int statusCode;
    public final String error;

    public m(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    public boolean h() {
        return statusCode == 200 && error == null;
    }
}
