/*
 * Turns an inflated profile_view layout into an object whose final fields reference its
 * FrameLayout root, three ImageViews and five LinearLayout panels. inflate inflates without
 * attaching, adds the root to parent itself when asked, and then hands it to bind, so both entry
 * points go through the same lookups. bind either returns a binding with every field set or
 * throws, so code holding an instance can read any field without a null check.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout profile_view.xml that WallPaperFragment reads.
 */
public final class WallPaperFragmentBinding {
    /**
     * The view passed to bind, cast to FrameLayout; every other field was found by searching the
     * tree from this view.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView avatarView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout panelFive;

    @NonNull
    public final LinearLayout panelFour;

    @NonNull
    public final LinearLayout panelOne;

    @NonNull
    public final LinearLayout panelThree;

    @NonNull
    public final LinearLayout panelTwo;

    /**
     * Private, so instances come only from bind, which passes each argument only after its null
     * check.
     */
    private WallPaperFragmentBinding(@NonNull FrameLayout rootView, @NonNull ImageView avatarView, @NonNull ImageView closeButton, @NonNull ImageView imageView, @NonNull LinearLayout panelFive, @NonNull LinearLayout panelFour, @NonNull LinearLayout panelOne, @NonNull LinearLayout panelThree, @NonNull LinearLayout panelTwo) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.closeButton = closeButton;
        this.imageView = imageView;
        this.panelFive = panelFive;
        this.panelFour = panelFour;
        this.panelOne = panelOne;
        this.panelThree = panelThree;
        this.panelTwo = panelTwo;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * bind runs after addView, so when attachToParent is true and a required view is missing, the
     * exception is thrown with the root already added to parent.
     */
    @NonNull
    public static WallPaperFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is attached separately. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.profile_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WallPaperFragmentBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so the error names the view that was not found.
        missingId: {
            id = R.id.iv_avatar;
            // findViewById checks the root and its descendants, and the assignment casts the match
            // to ImageView, so a view of another class with this id throws ClassCastException
            // instead of reaching the null check.
            ImageView avatarView = rootView.findViewById(id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.close_button;
            ImageView closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.image_view;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.panel_five;
            LinearLayout panelFive = rootView.findViewById(id);
            if (panelFive == null) {
                break missingId;
            }

            id = R.id.panel_four;
            LinearLayout panelFour = rootView.findViewById(id);
            if (panelFour == null) {
                break missingId;
            }

            id = R.id.panel_one;
            LinearLayout panelOne = rootView.findViewById(id);
            if (panelOne == null) {
                break missingId;
            }

            id = R.id.panel_three;
            LinearLayout panelThree = rootView.findViewById(id);
            if (panelThree == null) {
                break missingId;
            }

            id = R.id.panel_two;
            LinearLayout panelTwo = rootView.findViewById(id);
            if (panelTwo == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a FrameLayout.
            return new WallPaperFragmentBinding((FrameLayout) rootView, avatarView, closeButton, imageView, panelFive, panelFour, panelOne, panelThree, panelTwo);
        }
        // Reached only by a break, when id holds the id whose lookup returned null;
        // getResourceName renders it as package:type/name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
