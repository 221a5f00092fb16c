/*
 * Looks up the eight child views of the blog item layout once and keeps them in final fields, so
 * the image, texts, avatar, count and ad slot can be set without repeated searches. inflate
 * creates the row and hands it to bind. bind checks each view in a fixed order and either returns
 * a complete binding or throws, so no field of a returned binding is null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralretro.gm.dress.R;

public final class BlogItemBinding {
    public final LinearLayout rootView;
    public final LinearLayout blogContainer;
    public final ImageView image;
    public final TextView content;
    public final ImageView avatar;
    public final TextView nickname;
    public final ImageView countIcon;
    public final TextView countText;
    /**
     * bind fails if this FrameLayout is absent, the same as for every other field, so the layout
     * must always contain it.
     */
    public final FrameLayout adContainer;
    private BlogItemBinding(LinearLayout rootView, LinearLayout blogContainer, ImageView image, TextView content, ImageView avatar, TextView nickname, ImageView countIcon, TextView countText, FrameLayout adContainer) {
        this.rootView = rootView;
        this.blogContainer = blogContainer;
        this.image = image;
        this.content = content;
        this.avatar = avatar;
        this.nickname = nickname;
        this.countIcon = countIcon;
        this.countText = countText;
        this.adContainer = adContainer;
    }
    public LinearLayout getRoot() {
        return rootView;
    }
    public static BlogItemBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View v = layoutInflater.inflate(R.layout.blog_item, parent, false);
        if(attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }
    /**
     * Each lookup first stores its resource ID in id, then breaks out of the labeled block on a
     * null result; the throw after the block reads that id. A missing count_text, for example, is
     * reported by that name even though six earlier lookups passed. Checking stops at the first
     * missing view, so each failure reports only one name.
     */
    public static BlogItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.blog_container;
            LinearLayout blogContainer = rootView.findViewById(id);
            if (blogContainer == null) {
                break missingId;
            }
            id = R.id.image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }
            id = R.id.content;
            TextView content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }
            id = R.id.avatar;
            ImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }
            id = R.id.nickname;
            TextView nickname = rootView.findViewById(id);
            if (nickname == null) {
                break missingId;
            }
            id = R.id.count_icon;
            ImageView countIcon = rootView.findViewById(id);
            if (countIcon == null) {
                break missingId;
            }
            id = R.id.count_text;
            TextView countText = rootView.findViewById(id);
            if (countText == null) {
                break missingId;
            }
            id = R.id.ad_container;
            FrameLayout adContainer = rootView.findViewById(id);
            if (adContainer == null) {
                break missingId;
            }
            // The cast assumes the layout root is a LinearLayout; any other root type makes this
            // throw ClassCastException instead of the missing-view error.
            return new BlogItemBinding((LinearLayout) rootView, blogContainer, image, content, avatar, nickname, countIcon, countText, adContainer);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
