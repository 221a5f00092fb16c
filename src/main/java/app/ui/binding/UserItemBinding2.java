/*
 * Holds typed references to the root and five children of the second user item layout. It looks up
 * avatar, nickname and follow_button like UserItemBinding, but adds follow_time and followed_label
 * and inflates R.layout.user_item2. bind resolves the children in order and builds the holder only
 * if all are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout user_item2.xml.
 */
public final class UserItemBinding2 {
    public final LinearLayout rootView;
    public final ImageView avatar;
    public final TextView nickname;
    /**
     * Required here: the whole binding fails if user_item2 lacks a view with id follow_time.
     */
    public final TextView followTime;
    /**
     * Checked after follow_time, so if both are missing only follow_time is reported.
     */
    public final TextView followedLabel;
    public final Button followButton;

    private UserItemBinding2(LinearLayout rootView, ImageView avatar, TextView nickname,
            TextView followTime, TextView followedLabel, Button followButton) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.nickname = nickname;
        this.followTime = followTime;
        this.followedLabel = followedLabel;
        this.followButton = followButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * parent supplies layout parameters even when it is not attached. When attachToParent is true,
     * addView adds the root before binding.
     */
    public static UserItemBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is attached separately. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.user_item2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The ids avatar and nickname are looked up only inside rootView, so an id of the same name in
     * another tree never interferes.
     */
    public static UserItemBinding2 bind(View rootView) {
        int id;
        // id is updated before each lookup, so the error names the view that was not found.
        missingId: {
            id = R.id.avatar;
            ImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }
            id = R.id.nickname;
            TextView nickname = rootView.findViewById(id);
            if (nickname == null) {
                break missingId;
            }
            id = R.id.follow_time;
            TextView followTime = rootView.findViewById(id);
            if (followTime == null) {
                break missingId;
            }
            // A view with this id that is not a TextView throws ClassCastException at this
            // assignment.
            id = R.id.followed_label;
            TextView followedLabel = rootView.findViewById(id);
            if (followedLabel == null) {
                break missingId;
            }
            id = R.id.follow_button;
            Button followButton = rootView.findViewById(id);
            if (followButton == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a LinearLayout.
            return new UserItemBinding2((LinearLayout) rootView, avatar, nickname, followTime, followedLabel, followButton);
        }
        // Reached only by a break, so id is the one whose lookup returned null. For example, a
        // missing follow_button produces a message that ends in id/follow_button.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
