/*
 * Keeps the eleven required child views of layout activity_user_avatar, plus its LinearLayout
 * root, in final fields. Either inflate overload creates the tree and passes the root to bind, and
 * bind can also be used on a tree inflated elsewhere. bind looks up each ID in turn and either
 * returns a complete holder or throws NullPointerException naming the first absent ID, so a
 * returned instance never has a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralretro.gm.dress.R;

public final class ActivityUserAvatarBinding {
    /**
     * The inflated root, also returned by getRoot; every other field was found by ID under this
     * view.
     */
    public final LinearLayout rootView;
    public final Button backButton;
    public final Button saveButton;
    public final ImageView avatarImage;
    public final LinearLayout dressTab;
    public final TextView dressTabText;
    /**
     * The two indicator fields are typed as plain View, so only View methods, such as visibility
     * changes, are available on them without a cast.
     */
    public final View dressTabIndicator;
    public final LinearLayout avatarTab;
    public final TextView avatarTabText;
    public final View avatarTabIndicator;
    /**
     * Both lists are GridView instances found by ID; bind does not configure them, so adapters are
     * left to the caller.
     */
    public final GridView dressAvatarList;
    public final GridView avatarList;
    private ActivityUserAvatarBinding(LinearLayout rootView, Button backButton, Button saveButton, ImageView avatarImage, LinearLayout dressTab, TextView dressTabText, View dressTabIndicator, LinearLayout avatarTab, TextView avatarTabText, View avatarTabIndicator, GridView dressAvatarList, GridView avatarList) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.saveButton = saveButton;
        this.avatarImage = avatarImage;
        this.dressTab = dressTab;
        this.dressTabText = dressTabText;
        this.dressTabIndicator = dressTabIndicator;
        this.avatarTab = avatarTab;
        this.avatarTabText = avatarTabText;
        this.avatarTabIndicator = avatarTabIndicator;
        this.dressAvatarList = dressAvatarList;
        this.avatarList = avatarList;
    }
    public LinearLayout getRoot() {
        return rootView;
    }
    public static ActivityUserAvatarBinding inflate(LayoutInflater layoutInflater) {
        // Convenience overload with a null parent and no attaching.
        return inflate(layoutInflater, null, false);
    }
    public static ActivityUserAvatarBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own root rather than the
        // parent, and that root is what bind needs. Attaching, when asked for, happens on the next
        // lines.
        View v = layoutInflater.inflate(R.layout.activity_user_avatar, parent, false);
        if(attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }
    public static ActivityUserAvatarBinding bind(View rootView) {
        int id;
        missingId: {
            // Order matters only for the error. The first ID that resolves to null is the one
            // named, and later ones go unchecked; for example, save_button is reported when
            // back_button exists but save_button does not.
            id = R.id.back_button;
            Button backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.save_button;
            Button saveButton = rootView.findViewById(id);
            if (saveButton == null) {
                break missingId;
            }
            id = R.id.avatar_image;
            ImageView avatarImage = rootView.findViewById(id);
            if (avatarImage == null) {
                break missingId;
            }
            id = R.id.dress_tab;
            LinearLayout dressTab = rootView.findViewById(id);
            if (dressTab == null) {
                break missingId;
            }
            id = R.id.dress_tab_text;
            TextView dressTabText = rootView.findViewById(id);
            if (dressTabText == null) {
                break missingId;
            }
            id = R.id.dress_tab_indicator;
            View dressTabIndicator = rootView.findViewById(id);
            if (dressTabIndicator == null) {
                break missingId;
            }
            id = R.id.avatar_tab;
            LinearLayout avatarTab = rootView.findViewById(id);
            if (avatarTab == null) {
                break missingId;
            }
            id = R.id.avatar_tab_text;
            TextView avatarTabText = rootView.findViewById(id);
            if (avatarTabText == null) {
                break missingId;
            }
            id = R.id.avatar_tab_indicator;
            View avatarTabIndicator = rootView.findViewById(id);
            if (avatarTabIndicator == null) {
                break missingId;
            }
            id = R.id.dress_avatar_list;
            GridView dressAvatarList = rootView.findViewById(id);
            if (dressAvatarList == null) {
                break missingId;
            }
            id = R.id.avatar_list;
            GridView avatarList = rootView.findViewById(id);
            if (avatarList == null) {
                break missingId;
            }
            return new ActivityUserAvatarBinding((LinearLayout) rootView, backButton, saveButton, avatarImage, dressTab, dressTabText, dressTabIndicator, avatarTab, avatarTabText, avatarTabIndicator, dressAvatarList, avatarList);
        }
        // Reached only through a break. getResourceName turns the stored numeric ID into a
        // package:id/name string for the message, so the exception names the layout child that is
        // absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
