/*
 * Wraps pack_item, a FrameLayout root over a pack image, a lock view and a notice TextView. bind
 * looks the three up in that fixed order and builds the holder only if all are present, so a
 * layout lacking any of them fails at bind time rather than on first use. inflate creates the tree
 * and passes it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout pack_item.xml.
 */
public final class PackItemBinding {
    public final FrameLayout rootView;
    public final ImageView packImageView;
    public final View lockView;
    public final TextView noticeText;

    private PackItemBinding(FrameLayout rootView, ImageView packImageView, View lockView,
            TextView noticeText) {
        this.rootView = rootView;
        this.packImageView = packImageView;
        this.lockView = lockView;
        this.noticeText = noticeText;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static PackItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pack_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PackItemBinding bind(View rootView) {
        // id doubles as the error record because it is overwritten before each lookup. When
        // pack_image_view exists but lock_view is missing, the exception names lock_view and
        // notice_text is never searched.
        int id;
        missingId: {
            id = R.id.pack_image_view;
            ImageView packImageView = rootView.findViewById(id);
            if (packImageView == null) {
                break missingId;
            }
            id = R.id.lock_view;
            View lockView = rootView.findViewById(id);
            if (lockView == null) {
                break missingId;
            }
            id = R.id.notice_text;
            TextView noticeText = rootView.findViewById(id);
            if (noticeText == null) {
                break missingId;
            }
            return new PackItemBinding((FrameLayout) rootView, packImageView, lockView, noticeText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
