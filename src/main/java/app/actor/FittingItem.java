package app.actor;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.ralretro.gm.dress.entity.Fitting;

import com.esotericsoftware.spine.SkeletonRenderer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * Draws a fitting's source image over the whole stage, keeping its aspect ratio. The image is
 * downloaded in the background; its texture is made on the first frame after that, on the GL
 * thread. Animated fittings show their source image too.
 */
public class FittingItem extends FittingBase {
    private volatile byte[] imageBytes;
    private Texture texture;

    public FittingItem(SkeletonRenderer renderer, Fitting fitting) {
        super(fitting);
        new Thread(this::download).start();
    }

    private void download() {
        try (InputStream in = new URL(fitting.getSource()).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            imageBytes = out.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (texture == null && imageBytes != null) {
            Pixmap pixmap = new Pixmap(imageBytes, 0, imageBytes.length);
            texture = new Texture(pixmap);
            pixmap.dispose();
        }
        if (texture == null || getStage() == null) {
            return;
        }
        float scale = Math.min(getStage().getWidth() / texture.getWidth(), getStage().getHeight() / texture.getHeight());
        float width = texture.getWidth() * scale;
        float height = texture.getHeight() * scale;
        batch.draw(texture, (getStage().getWidth() - width) / 2f, (getStage().getHeight() - height) / 2f, width, height);
    }

    /** Frees the texture; called when the scene is disposed. */
    public void release() {
        if (texture != null) {
            texture.dispose();
            texture = null;
        }
    }
}
