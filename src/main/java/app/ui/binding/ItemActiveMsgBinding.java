/*
 * Holds typed references to the views of the item_active_msg layout: a LinearLayout root, two
 * ImageViews and four TextViews. inflate builds the view tree from the layout resource without
 * attaching it, attaches it itself when asked, and hands the root to bind. bind looks up each
 * child by id in a fixed order and either returns a binding with every reference set or throws,
 * naming the first id it could not find. Callers that inflated the layout elsewhere can call bind
 * directly, and since the fields are final a binding never changes which views it points at.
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
 * Binds the views of layout item_active_msg.xml.
 */
public final class ItemActiveMsgBinding {
    public final LinearLayout rootView;
    public final ImageView avatar;
    public final TextView nickname;
    public final TextView desc;
    public final TextView content;
    public final ImageView targetImage;
    public final TextView targetContent;

    /**
     * Private, so instances only come from bind, which has already checked each argument against
     * null.
     */
    private ItemActiveMsgBinding(LinearLayout rootView, ImageView avatar, TextView nickname,
            TextView desc, TextView content, ImageView targetImage, TextView targetContent) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.nickname = nickname;
        this.desc = desc;
        this.content = content;
        this.targetImage = targetImage;
        this.targetContent = targetContent;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passing parent with attachToParent false still lets the inflater derive the root's layout
     * parameters from that parent, which a null parent cannot provide.
     */
    public static ItemActiveMsgBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is attached separately. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.item_active_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemActiveMsgBinding bind(View rootView) {
        int id;
        // id is updated before each lookup, so the error names the view that was not found.
        missingId: {
            id = R.id.avatar;
            // findViewById matches the root itself as well as every descendant; the result is cast
            // to ImageView on assignment, so a view with this id but of another type throws
            // ClassCastException instead of taking the missingId exit.
            ImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }
            id = R.id.nickname;
            TextView nickname = rootView.findViewById(id);
            if (nickname == null) {
                break missingId;
            }
            id = R.id.desc;
            TextView desc = rootView.findViewById(id);
            if (desc == null) {
                break missingId;
            }
            id = R.id.content;
            TextView content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }
            id = R.id.target_image;
            ImageView targetImage = rootView.findViewById(id);
            if (targetImage == null) {
                break missingId;
            }
            id = R.id.target_content;
            TextView targetContent = rootView.findViewById(id);
            if (targetContent == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a LinearLayout.
            return new ItemActiveMsgBinding((LinearLayout) rootView, avatar, nickname, desc, content, targetImage, targetContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
