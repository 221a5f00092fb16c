// Obfuscated name of com.badlogic.gdx.scenes.scene2d.Stage: the short names the code calls.
package d.a.a.v.a;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.Viewport;

public class g_2 extends com.badlogic.gdx.scenes.scene2d.Stage {

    public g_2(Viewport viewport, Batch batch) {
        super(viewport, batch);
    }

    /** The stage's own actor array; the code puts only b_2 actors in it. */
    @SuppressWarnings("unchecked")
    public Array<b_2> V() {
        return (Array<b_2>) (Array<?>) getActors();
    }

    public void K(float delta) {
        act(delta);
    }

    public void R() {
        draw();
    }

    public void a() {
        dispose();
    }

    public Viewport Z() {
        return getViewport();
    }
}
