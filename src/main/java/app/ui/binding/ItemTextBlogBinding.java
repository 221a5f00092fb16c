/*
 * Binds the item_text_blog layout: a LinearLayout root, a content TextView, an ImageView and two
 * included subtrees. bind finds the header and actions subtrees as plain Views and passes each to
 * its own binding class's bind, storing the nested bindings instead of the raw views. The order is
 * header, tv_content, iv_image, then actions, and the first id absent from this layout ends bind
 * with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout item_text_blog.xml.
 */
public final class ItemTextBlogBinding {
    public final LinearLayout rootView;
    /**
     * Stores the nested binding built from the header subtree, not the header View.
     */
    public final LayoutBlogHeaderBinding layoutHeader;
    public final TextView tvContent;
    public final ImageView ivImage;
    public final LayoutBlogActionsBinding layoutActions;

    private ItemTextBlogBinding(LinearLayout rootView, LayoutBlogHeaderBinding layoutHeader,
            TextView tvContent, ImageView ivImage, LayoutBlogActionsBinding layoutActions) {
        this.rootView = rootView;
        this.layoutHeader = layoutHeader;
        this.tvContent = tvContent;
        this.ivImage = ivImage;
        this.layoutActions = layoutActions;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemTextBlogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is attached separately. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.item_text_blog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemTextBlogBinding bind(View rootView) {
        int id;
        // id is updated before each lookup, so the error names the view that was not found.
        missingId: {
            id = R.id.layout_header;
            View layoutHeader = rootView.findViewById(id);
            if (layoutHeader == null) {
                break missingId;
            }
            // Runs before tv_content is looked up, so an exception from the nested bind propagates
            // unchanged and stops this bind before the later ids are checked; the missingId exit
            // handles only ids absent from this layout.
            LayoutBlogHeaderBinding binding_layoutHeader = LayoutBlogHeaderBinding.bind(layoutHeader);
            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }
            id = R.id.iv_image;
            // Compared with item_image_blog, this layout adds one required view; iv_image must be
            // an ImageView, or the assignment throws ClassCastException.
            ImageView ivImage = rootView.findViewById(id);
            if (ivImage == null) {
                break missingId;
            }
            id = R.id.layout_actions;
            View layoutActions = rootView.findViewById(id);
            if (layoutActions == null) {
                break missingId;
            }
            // The actions subtree is bound last, only after the header, content and image views
            // have all been found.
            LayoutBlogActionsBinding binding_layoutActions = LayoutBlogActionsBinding.bind(layoutActions);
            // Throws ClassCastException if the root is not a LinearLayout.
            return new ItemTextBlogBinding((LinearLayout) rootView, binding_layoutHeader, tvContent, ivImage, binding_layoutActions);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // If the header subtree and tv_content are both absent, id still holds R.id.layout_header
        // at the break, so the message names the header only.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
