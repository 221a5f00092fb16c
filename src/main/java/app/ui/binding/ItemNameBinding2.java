/*
 * Binds an inflated item layout with a FrameLayout root to two images, a content LinearLayout and
 * three text views. inflate builds the tree, attaches it only if asked, and calls bind, which
 * resolves the six children in a fixed order and throws on the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.smssdk.gui.R;

public final class ItemNameBinding2 {
    public final FrameLayout rootView;
    public final ImageView avatarImage;
    public final ImageView badgeImage;
    public final LinearLayout contentLayout;
    public final TextView titleText;
    public final TextView nameText;
    public final TextView detailText;
    public ItemNameBinding2(FrameLayout rootView, ImageView avatarImage, ImageView badgeImage, LinearLayout contentLayout, TextView titleText,
            TextView nameText, TextView detailText) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.nameText = nameText;
        this.detailText = detailText;
    }
    public FrameLayout getRoot() {
        return rootView;
    }
    public static ItemNameBinding2 inflate(LayoutInflater layoutInflater, ViewGroup rootView, boolean attachToRoot) {
        View v = layoutInflater.inflate(2131493156, rootView, false);
        if(attachToRoot) {
            rootView.addView(v);
        }
        return bind(v);
    }
    public static ItemNameBinding2 bind(View rootView) {
        // Each id assignment comes before its lookup, so the throw at the end reports exactly the
        // child that was null; a missing detail text, the last lookup, leaves id at 2131297341.
        int id = 2131296673;
        ImageView imageView1 = rootView.findViewById(2131296673);
        if(imageView1 != null) {
            id = 2131296695;
            ImageView imageView2 = rootView.findViewById(2131296695);
            if(imageView2 != null) {
                id = 2131296758;
                LinearLayout linearLayout1 = rootView.findViewById(2131296758);
                if(linearLayout1 != null) {
                    id = 2131297314;
                    TextView textView1 = rootView.findViewById(2131297314);
                    if(textView1 != null) {
                        id = R.id.tv_name;
                        TextView textView2 = rootView.findViewById(R.id.tv_name);
                        if(textView2 != null) {
                            id = 2131297341;
                            TextView textView3 = rootView.findViewById(2131297341);
                            if(textView3 != null) {
                                // The three TextViews are passed in lookup order, so titleText,
                                // nameText and detailText map to the fourth, fifth and sixth
                                // lookups.
                                return new ItemNameBinding2((FrameLayout) rootView, imageView1, imageView2, linearLayout1, textView1, textView2, textView3);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its package:type/name string for the message;
        // for an ID unknown to the resources it throws Resources.NotFoundException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
