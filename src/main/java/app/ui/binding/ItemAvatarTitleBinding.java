/*
 * Binds an inflated item layout with a LinearLayout root to its buttons, images, progress bar and
 * text views. inflate builds the tree and calls bind, which checks eight child IDs in a fixed
 * order, each only after the previous one was found, and passes them all to the constructor; the
 * first failed lookup ends the chain with an exception naming that ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.smssdk.gui.R;

public final class ItemAvatarTitleBinding {
    public final LinearLayout rootView;
    public final Button firstButton;
    public final Button secondButton;
    public final ImageView avatarImage;
    public final ImageView photoImage;
    public final TextView subtitleText;
    public final TextView titleText;
    public ItemAvatarTitleBinding(
            LinearLayout rootView, Button firstButton, Button secondButton, ImageView avatarImage, ImageView statusImage,
            ImageView imageView6, ProgressBar progressBar, TextView subtitleText, TextView titleText) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.avatarImage = avatarImage;
        // bind passes the image found at the fourth lookup into this slot, so it is stored as
        // photoImage.
        this.photoImage = statusImage;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
    public LinearLayout getRoot() {
        return rootView;
    }
    public static ItemAvatarTitleBinding inflate(LayoutInflater layoutInflater, ViewGroup rootView, boolean attachToRoot) {
        // The parent supplies layout params, but attach is false, so attachToRoot alone decides
        // whether the view is added.
        View v = layoutInflater.inflate(2131492946, rootView, false);
        if(attachToRoot) {
            rootView.addView(v);
        }
        return bind(v);
    }
    public static ItemAvatarTitleBinding bind(View rootView) {
        // id always names the lookup being attempted; for example, if both buttons and the avatar
        // are found but the fourth image is missing, id is 2131296673 when the throw runs.
        int id = 2131296380;
        Button firstButton = rootView.findViewById(2131296380);
        if(firstButton != null) {
            id = 2131296389;
            Button secondButton = rootView.findViewById(2131296389);
            if(secondButton != null) {
                id = R.id.iv_avatar;
                ImageView imageView3 = rootView.findViewById(R.id.iv_avatar);
                if(imageView3 != null) {
                    id = 2131296673;
                    ImageView imageView4 = rootView.findViewById(2131296673);
                    if(imageView4 != null) {
                        id = 2131296711;
                        ImageView imageView5 = rootView.findViewById(2131296711);
                        if(imageView5 != null) {
                            id = 2131296712;
                            ProgressBar progressBar1 = rootView.findViewById(2131296712);
                            if(progressBar1 != null) {
                                id = 2131297316;
                                TextView textView1 = rootView.findViewById(2131297316);
                                if(textView1 != null) {
                                    id = R.id.tv_title;
                                    TextView textView2 = rootView.findViewById(R.id.tv_title);
                                    if(textView2 != null) {
                                        // Argument positions matter: the fourth to sixth arguments
                                        // are all ImageViews, so swapping lookup results would
                                        // still compile but would bind the wrong views.
                                        return new ItemAvatarTitleBinding((LinearLayout) rootView, firstButton, secondButton, imageView3, imageView4, imageView5, progressBar1, textView1, textView2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
