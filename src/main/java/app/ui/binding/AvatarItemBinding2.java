/*
 * Holds direct references to the children of one inflated layout whose root is a LinearLayout: two
 * images and a text view. inflate builds the tree and passes it to bind. bind finds each child in
 * turn and either returns the holder or throws an exception that names the first missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.smssdk.gui.R;

public final class AvatarItemBinding2 {
    public final LinearLayout rootView;
    public final ImageView avatarImage;
    public final ImageView badgeImage;
    public final TextView contentText;
    public AvatarItemBinding2(LinearLayout rootView, ImageView avatarImage, ImageView badgeImage, TextView nameText) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.contentText = nameText;
    }
    public LinearLayout getRoot() {
        return rootView;
    }
    public static AvatarItemBinding2 inflate(LayoutInflater layoutInflater, ViewGroup rootView, boolean attachToRoot) {
        // Inflating against the parent without attaching gives the view the parent's layout
        // params; the view is added below only when attachToRoot is true.
        View v = layoutInflater.inflate(2131492947, rootView, false);
        if(attachToRoot) {
            rootView.addView(v);
        }
        return bind(v);
    }
    public static AvatarItemBinding2 bind(View rootView) {
        // id tracks the lookup in progress, so a null badge image leaves id at the badge's ID for
        // the error message.
        int id = R.id.iv_avatar;
        ImageView avatarImage  = rootView.findViewById(R.id.iv_avatar);
        if(avatarImage != null) {
            id = 2131296711;
            ImageView badgeImage = rootView.findViewById(2131296711);
            if(badgeImage != null) {
                id = 2131297281;
                TextView nameText = rootView.findViewById(2131297281);
                if(nameText != null) {
                    return new AvatarItemBinding2((LinearLayout) rootView, avatarImage, badgeImage, nameText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
