/*
 * Gives typed access to a layout whose LinearLayout root holds one required ImageView. inflate
 * builds the layout and passes its root to bind, which finds the image, wraps both views and
 * throws if the image is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.smssdk.gui.R;

public final class AvatarBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView avatarView;

    public AvatarBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarView) {
        this.rootView = rootView;
        this.avatarView = avatarView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                        boolean attachToParent) {
        // Inflating with attach set to false and then attaching by hand keeps root as the layout's
        // own top view, which bind casts. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(2131492923, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvatarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_avatar;
            ImageView avatarView = rootView.findViewById(id);
            if (avatarView == null) {
                break missingId;
            }

            return new AvatarBinding((LinearLayout) rootView, avatarView);
        }
        // Reached only through the break, so id still holds the id of the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
