/*
 * Caches a praise list row: the root plus its avatar images, its nickname, praise, time and
 * comment texts, and a blog image. inflate creates the row detached, adds it to the parent only on
 * request, and delegates to bind. bind walks eight ids in declaration order and builds the binding
 * only when all eight resolve. A missing view produces a NullPointerException whose message
 * carries the id's resource name, so a broken layout fails at binding time instead of later, when
 * a field is used.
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
 * Binds the views of layout praise_item.xml.
 */
public final class PraiseItemBinding {
    public final LinearLayout rootView;
    /**
     * avatar and avatarView, like nickname and nicknameText, come from different ids, and bind
     * requires each one independently.
     */
    public final ImageView avatar;
    public final ImageView avatarView;
    public final TextView nickname;
    public final TextView nicknameText;
    public final TextView praiseText;
    public final TextView praiseTimeText;
    public final TextView commentText;
    public final ImageView blogImage;

    private PraiseItemBinding(LinearLayout rootView, ImageView avatar, ImageView avatarView,
            TextView nickname, TextView nicknameText, TextView praiseText, TextView praiseTimeText,
            TextView commentText, ImageView blogImage) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.avatarView = avatarView;
        this.nickname = nickname;
        this.nicknameText = nicknameText;
        this.praiseText = praiseText;
        this.praiseTimeText = praiseTimeText;
        this.commentText = commentText;
        this.blogImage = blogImage;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With attachToParent true and a null parent, the failure comes at addView, after the row has
     * already been inflated.
     */
    public static PraiseItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is attached separately. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.praise_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Removing or renaming any of the eight ids in the layout makes every call throw, so the
     * layout and this list of lookups must change together.
     */
    public static PraiseItemBinding bind(View rootView) {
        int id;
        // id is updated before each lookup, so the error names the view that was not found.
        missingId: {
            id = R.id.avatar;
            ImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }
            id = R.id.avatar_view;
            ImageView avatarView = rootView.findViewById(id);
            if (avatarView == null) {
                break missingId;
            }
            id = R.id.nickname;
            TextView nickname = rootView.findViewById(id);
            if (nickname == null) {
                break missingId;
            }
            id = R.id.nickname_text;
            TextView nicknameText = rootView.findViewById(id);
            if (nicknameText == null) {
                break missingId;
            }
            id = R.id.praise_text;
            TextView praiseText = rootView.findViewById(id);
            if (praiseText == null) {
                break missingId;
            }
            id = R.id.praise_time_text;
            TextView praiseTimeText = rootView.findViewById(id);
            if (praiseTimeText == null) {
                break missingId;
            }
            id = R.id.comment_text;
            TextView commentText = rootView.findViewById(id);
            if (commentText == null) {
                break missingId;
            }
            id = R.id.blog_image;
            ImageView blogImage = rootView.findViewById(id);
            if (blogImage == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a LinearLayout.
            return new PraiseItemBinding((LinearLayout) rootView, avatar, avatarView, nickname, nicknameText, praiseText, praiseTimeText, commentText, blogImage);
        }
        // Reached only through break missingId; at that point id still holds the last id tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
