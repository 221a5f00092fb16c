package app.actor;

import com.ralretro.gm.dress.entity.Fitting;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * An actor of the dress scene that shows one fitting. The scene draws its actors in ascending
 * layer order.
 */
public class FittingBase extends Actor {
    public Fitting fitting;
    public int layerIndex;

    public FittingBase(Fitting fitting) {
        this.fitting = fitting;
    }

    public int getLayerIndex() {
        return layerIndex;
    }

    public void setLayerIndex(Integer layerIndex) {
        this.layerIndex = layerIndex;
    }
}
