// Obfuscated name of com.badlogic.gdx.scenes.scene2d.Actor.
package d.a.a.v.a;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class b_2 extends Actor {
}
