// Obfuscated name of com.badlogic.gdx.ApplicationListener: dispose, resume and resize under the short names the code overrides.
package d.a.a;

import com.badlogic.gdx.ApplicationListener;

public interface d_2 extends ApplicationListener {

    void a();

    void b();

    void c(int width, int height);

    @Override
    default void dispose() {
        a();
    }

    @Override
    default void resume() {
        b();
    }

    @Override
    default void resize(int width, int height) {
        c(width, height);
    }
}
