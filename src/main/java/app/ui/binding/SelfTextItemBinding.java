/*
 * Binds one self text item layout: an avatar image, a content text, a sending ProgressBar and a
 * fail image under a LinearLayout root. inflate builds the item against an optional parent,
 * attaches it only on request, then calls bind. bind resolves the four children in order and
 * throws naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout self_text_item.xml.
 */
public final class SelfTextItemBinding {
    public final LinearLayout rootView;
    public final ImageView avatarImage;
    public final TextView contentText;
    /**
     * Declared as ProgressBar, so the view under sending_view must be a ProgressBar or a subclass;
     * otherwise the assignment in bind throws ClassCastException.
     */
    public final ProgressBar sendingView;
    public final ImageView failView;

    private SelfTextItemBinding(LinearLayout rootView, ImageView avatarImage, TextView contentText,
            ProgressBar sendingView, ImageView failView) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.contentText = contentText;
        this.sendingView = sendingView;
        this.failView = failView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Unlike the screen bindings, this method takes a parent, so the inflater can create layout
     * params for the root from parent even when the root is not attached.
     */
    public static SelfTextItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is attached separately. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.self_text_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If attachToParent is true and a child is missing, the root stays added to parent when
        // bind throws.
        return bind(root);
    }

    public static SelfTextItemBinding bind(View rootView) {
        int id;
        // id is updated before each lookup, so the error names the view that was not found.
        missingId: {
            id = R.id.avatar_image;
            ImageView avatarImage = rootView.findViewById(id);
            if (avatarImage == null) {
                break missingId;
            }
            id = R.id.content_text;
            TextView contentText = rootView.findViewById(id);
            if (contentText == null) {
                break missingId;
            }
            id = R.id.sending_view;
            ProgressBar sendingView = rootView.findViewById(id);
            if (sendingView == null) {
                break missingId;
            }
            id = R.id.fail_view;
            ImageView failView = rootView.findViewById(id);
            if (failView == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a LinearLayout.
            return new SelfTextItemBinding((LinearLayout) rootView, avatarImage, contentText, sendingView, failView);
        }
        // Lookups stop at the first failure, so each call reports at most one missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
