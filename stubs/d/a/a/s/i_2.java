// Obfuscated name of com.badlogic.gdx.graphics.OrthographicCamera: the short names the code uses.
package d.a.a.s;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Matrix4;

public class i_2 extends OrthographicCamera {

    /** The camera's own combined matrix. */
    public final Matrix4 f = combined;

    public void c(boolean yDown) {
        setToOrtho(yDown);
    }
}
