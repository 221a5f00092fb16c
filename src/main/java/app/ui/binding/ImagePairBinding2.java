/*
 * Wraps an inflated layout with a FrameLayout root and two required image views. inflate creates
 * the tree without attaching it, adds it to the parent only on request and calls bind, which finds
 * both images in a fixed order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

public final class ImagePairBinding2 {
    public final FrameLayout rootView;
    public final ImageView leftImage;
    public final ImageView rightImage;
    public ImagePairBinding2(FrameLayout rootView, ImageView leftImage, ImageView rightImage) {
        this.rootView = rootView;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
    }
    public FrameLayout getRoot() {
        return rootView;
    }
    public static ImagePairBinding2 inflate(LayoutInflater layoutInflater, ViewGroup rootView, boolean attachToRoot) {
        View v = layoutInflater.inflate(2131492920, rootView, false);
        if(attachToRoot) {
            rootView.addView(v);
        }
        return bind(v);
    }
    public static ImagePairBinding2 bind(View rootView) {
        // id starts at the first image's ID and moves to the second's only after the first is
        // found, so a missing second image is reported as the second, and if both are missing the
        // message names the first.
        int id = 2131296627;
        ImageView imageView1 = rootView.findViewById(2131296627);
        if(imageView1 != null) {
            id = 2131296692;
            ImageView imageView2 = rootView.findViewById(2131296692);
            if(imageView2 != null) {
                return new ImagePairBinding2((FrameLayout) rootView, imageView1, imageView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
