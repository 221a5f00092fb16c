/*
 * Draws the worn dress items on a libGDX Stage and caches items so a fitting put on again reuses
 * its actor. create builds the camera, renderers and stage, and must run before attachFitting,
 * resize or render use them. setPositionOrder should run before attachFitting, because
 * positionIndex gives each new item its layer index. attachFitting replaces whatever actor holds
 * the same dress position, recurses into child fittings and re-sorts actors by layer index;
 * detachFitting removes actors by position in the same way. itemsById keeps each created item for
 * reuse and for release in dispose, while itemsByPosition holds what is currently worn.
 */
package app.appbar;

import com.ralretro.gm.dress.entity.Fitting;

import app.actor.FittingBase;
import app.actor.FittingItem;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.blankj.utilcode.util.CollectionUtils;
import com.esotericsoftware.spine.SkeletonRenderer;

import java.util.HashMap;
import java.util.List;

public class DressScene implements ApplicationListener {
    public SkeletonRenderer skeletonRenderer;
    public com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch sceneRenderer;
    public OrthographicCamera camera;
    public Stage dressView;
    /**
     * Maps a dress position to its rank in positionOrder, and that rank becomes the item's layer
     * index; the actor list is sorted ascending, so positions earlier in the order are drawn
     * first, underneath later ones.
     */
    public HashMap<Integer, Integer> positionIndex = new HashMap<>();
    /**
     * Every item attachFitting has created, keyed by fitting id; clearFittings and detachFitting
     * leave it intact, so items are reused rather than rebuilt.
     */
    public HashMap<Long, Actor> itemsById = new HashMap<>();
    /**
     * Currently worn item per dress position; render rebuilds the stage from this map after a
     * drawing failure.
     */
    public HashMap<Integer, Actor> itemsByPosition = new HashMap<>();
    public List<Integer> positionOrder;

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    /**
     * 释放资源
     */
    @Override
    public void dispose() {
        // Only FittingItem instances are released, and this map is the sole owner that reaches
        // them, including items no longer on the stage.
        for (Actor item : itemsById.values()) {
            if(item instanceof FittingItem){
                ((FittingItem)item).release();
            }
        }

        dressView.dispose();
    }

    @Override
    public void resize(int width, int height) {
        // setToOrtho(false) sizes the camera to the current screen with y pointing up; the
        // viewport update with centering enabled then recentres the camera for the new size.
        camera.setToOrtho(false);
        if (dressView != null) {
            dressView.getViewport().update(width, height, true);
        }
    }

    @Override
    public void create() {
        camera = new OrthographicCamera();
        skeletonRenderer = new SkeletonRenderer();

        sceneRenderer = new com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch();

        dressView = new Stage(new ScreenViewport(camera), sceneRenderer);
        // Skeleton textures are blended as non-premultiplied alpha.
        skeletonRenderer.setPremultipliedAlpha(false);
    }

    public void attachFitting(Fitting fitting) {
        // Before create has run there is no stage, so nothing is attached.
        if (dressView == null || dressView.getActors() == null) {
            return;
        }

        // A fitting that is neither a background nor dressable is skipped along with its children,
        // because the recursion into children comes at the end of this method.
        if (!fitting.isBg() && !fitting.canDress()) {
            return;
        }

        // 检查同部位
        int index = 0;
        // Drops any actor whose fitting sits at the same dress position, so the new item takes the
        // place of the one worn there.
        for (Actor dressItem : dressView.getActors()) {
            // 找到一样的饰品
            if (dressItem instanceof FittingBase && ((FittingBase) dressItem).fitting.getDressPosition() == fitting.getDressPosition()) {
                dressView.getActors().removeIndex(index);
            }

            index++;
        }

        // 找对应部位图片
        FittingBase fittingItem = (FittingItem) itemsById.get(fitting.getId());
        // Items are built once per fitting id; the layer index is read from positionIndex only at
        // creation, so a later setPositionOrder does not re-layer items already cached.
        if (fittingItem == null) {
            fittingItem = new FittingItem(skeletonRenderer, fitting);
            fittingItem.setLayerIndex(positionIndex.get(fitting.getDressPosition()));

            itemsById.put(fitting.getId(), fittingItem);
        }

        // Records the item as worn at this position; clearFittings and detachFitting undo this
        // entry.
        itemsByPosition.put(fitting.getDressPosition(), fittingItem);

        if (itemsByPosition.containsKey(fitting.getDressPosition())) {
            dressView.getActors().add(itemsByPosition.get(fitting.getDressPosition()));
        }

        // Ascending layer index sets draw order, and every actor is cast to FittingBase, so the
        // stage is expected to hold only such actors. Example: layer indexes 2, 0, 1 become 0, 1,
        // 2.
        dressView.getActors().sort((o1, o2) -> {
            FittingBase e1 = (FittingBase) o1;
            FittingBase e2 = (FittingBase) o2;
            return e1.getLayerIndex() - e2.getLayerIndex();
        });

        // Children are attached after their parent, each going through the same same-position
        // replacement and re-sort.
        if (CollectionUtils.isNotEmpty(fitting.getChildren())) {
            for (Fitting child : fitting.getChildren()) {
                attachFitting(child);
            }
        }
    }

    /**
     * Only the worn state is cleared; itemsById keeps its items for reuse and for dispose.
     */
    public void clearFittings() {
        itemsByPosition.clear();
        if (dressView != null) {
            dressView.getActors().clear();
        }
    }

    /**
     * Forgets the worn item at this position and removes its actor, then does the same for each
     * child; the cached item in itemsById stays.
     */
    public void detachFitting(Fitting fitting) {
        itemsByPosition.remove(fitting.getDressPosition());

        // 检查同部位
        int index = 0;
        for (Actor dressItem : dressView.getActors()) {
            // 找到一样的饰品
            if (dressItem instanceof FittingBase && ((FittingBase) dressItem).fitting.getDressPosition() == fitting.getDressPosition()) {
                dressView.getActors().removeIndex(index);
            }

            index++;
        }

        if (CollectionUtils.isNotEmpty(fitting.getChildren())) {
            for (Fitting child : fitting.getChildren()) {
                detachFitting(child);
            }
        }
    }

    /**
     * Null is ignored and the previous order stays. Example: order [5, 2, 9] gives positionIndex 5
     * to 0, 2 to 1 and 9 to 2.
     */
    public void setPositionOrder(List<Integer> positionOrder) {
        if (positionOrder == null) {
            return;
        }

        this.positionOrder = positionOrder;

        positionIndex.clear();
        int i = 0;
        for (Integer position : this.positionOrder) {
            positionIndex.put(position, i);
            i++;
        }
    }

    /**
     * 每一帧响应事件
     */
    @Override
    public void render() {
        /* 重置视口背景色 */
        com.badlogic.gdx.Gdx.gl.glClearColor(1f, .95f, .96f, 0f);
        // 清除颜色和深度缓冲
        com.badlogic.gdx.Gdx.gl.glClear(16640);

        /* 更新舞台 */
        camera.update();

        // The batch draws in the camera's space, so the matrix is refreshed after camera.update
        // each frame.
        sceneRenderer.getProjectionMatrix().set(camera.combined);

        // If drawing throws, the view is disposed, rebuilt as in create() and refilled with the
        // current items, so the next frame draws again.
        try {
            // act runs before draw so actor actions advance by the frame time before being drawn.
            dressView.act(com.badlogic.gdx.Gdx.graphics.getDeltaTime());
            dressView.draw();
        } catch (Exception e) {
            com.badlogic.gdx.Gdx.app.error("DressScene", "render failed", e);
            dressView.dispose();
            dressView = new Stage(new ScreenViewport(camera), sceneRenderer);
            // The new stage is sized to the current screen here, because no resize call follows
            // the rebuild.
            dressView.getViewport().update(com.badlogic.gdx.Gdx.graphics.getWidth(), com.badlogic.gdx.Gdx.graphics.getHeight(), true);
            // Only worn items return to the stage, sorted by layer index as attachFitting sorts
            // them.
            for (Actor item : itemsByPosition.values()) {
                dressView.getActors().add(item);
            }
            dressView.getActors().sort((o1, o2) -> {
                FittingBase e1 = (FittingBase) o1;
                FittingBase e2 = (FittingBase) o2;
                return e1.getLayerIndex() - e2.getLayerIndex();
            });
        }
    }
}
