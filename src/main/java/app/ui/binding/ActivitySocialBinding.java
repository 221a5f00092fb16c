/*
 * Wraps layout activity_social: inflate builds its view tree, and bind checks that the single
 * required child, iv_back, exists and that the root is a LinearLayout before keeping both in final
 * fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralretro.gm.dress.R;

public final class ActivitySocialBinding {
    public final LinearLayout rootView;
    public final ImageView ivBack;
    private ActivitySocialBinding(LinearLayout rootView, ImageView ivBack) {
        this.rootView = rootView;
        this.ivBack = ivBack;
    }
    public LinearLayout getRoot() {
        return rootView;
    }
    public static ActivitySocialBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    public static ActivitySocialBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View v = layoutInflater.inflate(R.layout.activity_social, parent, false);
        if(attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }
    public static ActivitySocialBinding bind(View rootView) {
        int id;
        missingId: {
            // Only one ID is checked, so a failure here always reports iv_back, in a message
            // ending with id/iv_back from getResourceName.
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root is any other view type.
            return new ActivitySocialBinding((LinearLayout) rootView, ivBack);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
