/*
 * Gives typed access to layout_wall_paper's root FrameLayout and its two ImageViews, a background
 * and a dress image. inflate creates the tree and calls bind, which looks up iv_background before
 * iv_dress and returns a binding only when both exist.
 */
package com.dressup.app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout layout_wall_paper.xml.
 */
public final class LayoutWallPaperBinding {
    public final FrameLayout rootView;
    public final ImageView ivBackground;
    public final ImageView ivDress;

    private LayoutWallPaperBinding(FrameLayout rootView, ImageView ivBackground,
            ImageView ivDress) {
        this.rootView = rootView;
        this.ivBackground = ivBackground;
        this.ivDress = ivDress;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * The inflater never attaches the root; when attachToParent is true, addView adds it, so
     * parent must then be non-null.
     */
    public static LayoutWallPaperBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_wall_paper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutWallPaperBinding bind(View rootView) {
        int id;
        // Each break skips the return and falls to the shared throw, with id still naming the view
        // that was not found.
        missingId: {
            id = R.id.iv_background;
            ImageView ivBackground = rootView.findViewById(id);
            if (ivBackground == null) {
                break missingId;
            }
            id = R.id.iv_dress;
            ImageView ivDress = rootView.findViewById(id);
            if (ivDress == null) {
                break missingId;
            }
            return new LayoutWallPaperBinding((FrameLayout) rootView, ivBackground, ivDress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
