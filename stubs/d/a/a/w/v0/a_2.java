// Obfuscated name of com.badlogic.gdx.utils.viewport.ScreenViewport.
package d.a.a.w.v0;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.utils.viewport.ScreenViewport;

public class a_2 extends ScreenViewport {

    public a_2(Camera camera) {
        super(camera);
    }
}
