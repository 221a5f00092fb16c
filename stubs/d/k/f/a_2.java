// Stand-in for the QQ open SDK's DefaultUiListener under its obfuscated name d.k.f.a_2 (not served
// here): a listener that ignores every result.
package d.k.f;

public class a_2 implements c_2 {
    @Override
    public void c(Object response) {
    }

    @Override
    public void a(e_2 error) {
    }

    @Override
    public void onCancel() {
    }
}
