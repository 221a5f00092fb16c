// Obfuscated name of com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch: the short name the code calls.
package d.a.a.s.r;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.math.Matrix4;

public class i_2 extends PolygonSpriteBatch {

    public Matrix4 i() {
        return getProjectionMatrix();
    }
}
