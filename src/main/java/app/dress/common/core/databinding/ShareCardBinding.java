/*
 * Binds the share_card layout, a FrameLayout root with five descendants, to final fields. inflate
 * builds it under an optional parent, attaches it only on request and hands the root to bind. bind
 * looks up each ID in order and constructs the instance only when all are found.
 */
package app.dress.common.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout share_card.xml.
 */
public final class ShareCardBinding {
    /**
     * The root given to bind; the five view fields below were all located by searching from it.
     */
    public final FrameLayout rootView;
    /**
     * Declared as View, so background_view may be any view class.
     */
    public final View backgroundView;
    public final LinearLayout contentLayout;
    public final ImageView workImage;
    public final ImageView avatarImage;
    public final TextView nicknameText;

    private ShareCardBinding(FrameLayout rootView, View backgroundView, LinearLayout contentLayout,
            ImageView workImage, ImageView avatarImage, TextView nicknameText) {
        this.rootView = rootView;
        this.backgroundView = backgroundView;
        this.contentLayout = contentLayout;
        this.workImage = workImage;
        this.avatarImage = avatarImage;
        this.nicknameText = nicknameText;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Giving parent lets the inflater create the root's layout params even when attachToParent is
     * false; with attachToParent true, a null parent fails in addView.
     */
    public static ShareCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is attached separately. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.share_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the card's own root, because inflate was told not to attach and so did not
        // return parent.
        return bind(root);
    }

    public static ShareCardBinding bind(View rootView) {
        int id;
        // id is updated before each lookup, so the error names the view that was not found.
        missingId: {
            // The first lookup that returns null ends the block; for example, with avatar_image
            // absent, id stays R.id.avatar_image and nickname_text is never searched.
            id = R.id.background_view;
            View backgroundView = rootView.findViewById(id);
            if (backgroundView == null) {
                break missingId;
            }
            id = R.id.content_layout;
            LinearLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.work_image;
            ImageView workImage = rootView.findViewById(id);
            if (workImage == null) {
                break missingId;
            }
            id = R.id.avatar_image;
            ImageView avatarImage = rootView.findViewById(id);
            if (avatarImage == null) {
                break missingId;
            }
            id = R.id.nickname_text;
            TextView nicknameText = rootView.findViewById(id);
            if (nicknameText == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a FrameLayout.
            return new ShareCardBinding((FrameLayout) rootView, backgroundView, contentLayout, workImage, avatarImage, nicknameText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
