// Obfuscated name of com.esotericsoftware.spine.SkeletonRenderer: the short name the code calls.
package d.e.a;

import com.esotericsoftware.spine.SkeletonRenderer;

public class r extends SkeletonRenderer {

    public void e(boolean premultipliedAlpha) {
        setPremultipliedAlpha(premultipliedAlpha);
    }
}
