// Stand-in for the QQ open SDK's IUiListener under its obfuscated name d.k.f.c_2 (not served here).
package d.k.f;

import com.tencent.tauth.IUiListener;

public interface c_2 extends IUiListener {
}
