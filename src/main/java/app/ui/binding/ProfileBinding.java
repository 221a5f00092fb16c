/*
 * Binds a FrameLayout root containing three images and five LinearLayout panels into one object
 * with a field for each. Lookups run in field order and stop at the first absent child, whose
 * resource name goes into the exception. inflate only builds the view and hands it to bind.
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

import cn.smssdk.gui.R;

public final class ProfileBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView avatarView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView badgeView;

    @NonNull
    public final LinearLayout panelOne;

    @NonNull
    public final LinearLayout panelTwo;

    @NonNull
    public final LinearLayout panelThree;

    @NonNull
    public final LinearLayout panelFour;

    @NonNull
    public final LinearLayout panelFive;

    /**
     * The last argument, root, is the same cast view as rootView and is not stored. The other nine
     * arguments each map to one field.
     */
    public ProfileBinding(@NonNull FrameLayout rootView, @NonNull ImageView avatarView,
                          @NonNull ImageView imageView, @NonNull ImageView badgeView, @NonNull LinearLayout panelOne,
                          @NonNull LinearLayout panelTwo, @NonNull LinearLayout panelThree,
                          @NonNull LinearLayout panelFour, @NonNull LinearLayout panelFive, @NonNull FrameLayout root) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.imageView = imageView;
        this.badgeView = badgeView;
        this.panelOne = panelOne;
        this.panelTwo = panelTwo;
        this.panelThree = panelThree;
        this.panelFour = panelFour;
        this.panelFive = panelFive;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                         boolean attachToParent) {
        View root = inflater.inflate(2131493253, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Eight lookups run in sequence, and a failure at any one skips the rest, so one call
            // reports at most one missing view.
            id = R.id.iv_avatar;
            ImageView avatarView = rootView.findViewById(id);
            if (avatarView == null) {
                break missingId;
            }

            id = 2131296626;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131296729;
            ImageView badgeView = rootView.findViewById(id);
            if (badgeView == null) {
                break missingId;
            }

            id = 2131296753;
            LinearLayout panelOne = rootView.findViewById(id);
            if (panelOne == null) {
                break missingId;
            }

            id = 2131296831;
            LinearLayout panelTwo = rootView.findViewById(id);
            if (panelTwo == null) {
                break missingId;
            }

            // The panel lookups stay in this order. For example, if panelTwo is found but
            // panelThree is not, id holds panelThree's value at the break, and panelFour and
            // panelFive are never searched.
            id = 2131296832;
            LinearLayout panelThree = rootView.findViewById(id);
            if (panelThree == null) {
                break missingId;
            }

            id = 2131296833;
            LinearLayout panelFour = rootView.findViewById(id);
            if (panelFour == null) {
                break missingId;
            }

            id = 2131296855;
            LinearLayout panelFive = rootView.findViewById(id);
            if (panelFive == null) {
                break missingId;
            }

            // The cast comes after all children are found, so a missing child is reported ahead of
            // a root that is not a FrameLayout. The same cast is repeated in the constructor call.
            FrameLayout root = (FrameLayout) rootView;

            return new ProfileBinding((FrameLayout) rootView, avatarView, imageView, badgeView, panelOne, panelTwo,
                    panelThree, panelFour, panelFive, root);
        }
        // Because each step assigns id before its lookup, this line turns the id of the one view
        // that failed into its package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
