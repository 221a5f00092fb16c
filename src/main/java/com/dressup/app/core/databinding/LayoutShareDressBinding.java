/*
 * Wraps an inflated layout_share_dress layout in an object holding its FrameLayout root and
 * references to ivBackground, ivDress, ivAvatar and tvNickname. inflate goes through bind, which
 * returns only when all four views exist.
 */
package com.dressup.app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout layout_share_dress.xml.
 */
public final class LayoutShareDressBinding {
    public final FrameLayout rootView;
    public final ImageView ivBackground;
    public final ImageView ivDress;
    public final ImageView ivAvatar;
    public final TextView tvNickname;

    /**
     * Private, so every instance comes from bind with four non-null views.
     */
    private LayoutShareDressBinding(FrameLayout rootView, ImageView ivBackground, ImageView ivDress,
            ImageView ivAvatar, TextView tvNickname) {
        this.rootView = rootView;
        this.ivBackground = ivBackground;
        this.ivDress = ivDress;
        this.ivAvatar = ivAvatar;
        this.tvNickname = tvNickname;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static LayoutShareDressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is attached separately. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.layout_share_dress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks iv_background, iv_dress, iv_avatar and tv_nickname in that order; if several are
     * missing, only the first in that order appears in the message.
     */
    public static LayoutShareDressBinding bind(View rootView) {
        int id;
        // id is updated before each lookup, so the error names the view that was not found.
        missingId: {
            id = R.id.iv_background;
            // The assignment casts the found view to ImageView, so a view of another class with
            // this id throws ClassCastException rather than breaking out.
            ImageView ivBackground = rootView.findViewById(id);
            if (ivBackground == null) {
                break missingId;
            }
            id = R.id.iv_dress;
            ImageView ivDress = rootView.findViewById(id);
            if (ivDress == null) {
                break missingId;
            }
            id = R.id.iv_avatar;
            ImageView ivAvatar = rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }
            id = R.id.tv_nickname;
            TextView tvNickname = rootView.findViewById(id);
            if (tvNickname == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a FrameLayout.
            return new LayoutShareDressBinding((FrameLayout) rootView, ivBackground, ivDress, ivAvatar, tvNickname);
        }
        // Runs only after a break; getResourceName formats the stored id as package:type/name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
