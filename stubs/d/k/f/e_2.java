// Stand-in for the QQ open SDK's UiError under its obfuscated name d.k.f.e_2 (not served here).
package d.k.f;

public class e_2 {
    public final int errorCode;
    public final String errorMessage;

    public e_2(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
