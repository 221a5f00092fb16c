package com.dressup.app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout layout_share_dress.xml.
 */
public final class LayoutShareDressBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView ivBackground;

    @NonNull
    public final ImageView ivDress;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView tvNickname;

    private LayoutShareDressBinding(@NonNull FrameLayout rootView,
                                   @NonNull ImageView ivBackground,
                                   @NonNull ImageView ivDress,
                                   @NonNull ImageView ivAvatar,
                                   @NonNull TextView tvNickname) {
        this.rootView = rootView;
        this.ivBackground = ivBackground;
        this.ivDress = ivDress;
        this.ivAvatar = ivAvatar;
        this.tvNickname = tvNickname;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutShareDressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutShareDressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is attached separately. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.layout_share_dress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutShareDressBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so the error names the view that was not found.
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
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
