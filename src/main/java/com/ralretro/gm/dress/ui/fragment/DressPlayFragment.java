/*
 * Embeds a libGDX rendering view in a fragment and drives a DressScene that draws fittings. The
 * scene is built in onActivityCreated, given the stored dress id order, and passed as the
 * ApplicationListener whose view is added to the layout root. applyFitting, removeFitting and
 * clearFittings post their work through Gdx.app.postRunnable, so scene changes run on the libGDX
 * render thread rather than the caller's thread. setDressIds can be called before or after the
 * scene exists.
 */
package com.ralretro.gm.dress.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidFragmentApplication;
import com.ralretro.gm.dress.entity.Fitting;

import app.ui.binding.DressPlayBinding;
import app.appbar.DressScene;

import java.util.List;

public class DressPlayFragment extends AndroidFragmentApplication {

    public DressPlayBinding binding;
    /**
     * Null until onActivityCreated runs.
     */
    public DressScene presenter;
    public View gameView;
    public List<Integer> dressIds;

    public DressPlayFragment() {
    }

    /**
     * Static accessor that the posted runnables use to reach the scene when they execute.
     */
    public static DressScene getPresenter(DressPlayFragment thiz) {
        return thiz.presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DressPlayBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        presenter = new DressScene();
        // Applies any dress ids set before the scene existed.
        presenter.setPositionOrder(dressIds);

        gameView = createGameView(presenter);
        // createGameView returns null when libGDX setup throws, in which case only the inflated
        // layout is shown.
        if (gameView != null) {
            binding.getRoot().addView(gameView);
        }
    }

    public void applyFitting(Fitting fitting) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                getPresenter(DressPlayFragment.this).attachFitting(fitting);
            }
        });
    }

    public void removeFitting(Fitting fitting) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                getPresenter(DressPlayFragment.this).detachFitting(fitting);
            }
        });
    }

    public void clearFittings() {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                getPresenter(DressPlayFragment.this).clearFittings();
            }
        });
    }

    public final View createGameView(ApplicationListener listener) {
        View view = null;
        try {
            // A default configuration; initializeForView builds the rendering view that calls the
            // given listener.
            AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
            view = initializeForView(listener, config);
            if (view instanceof SurfaceView) {
                SurfaceView glView = (SurfaceView) view;
            }
        } catch (Exception e) {
            view = null;
        }
        return view;
    }

    public void setDressIds(List<Integer> dressIds) {
        this.dressIds = dressIds;
        // When the scene already exists, the new order is forwarded at once; otherwise it is
        // stored and applied in onActivityCreated.
        if(presenter != null) {
            presenter.setPositionOrder(dressIds);
        }
    }
}
