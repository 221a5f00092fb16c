/*
 * Wraps one inflated comment_item layout and exposes its LinearLayout root and ten child views as
 * final public fields, so a comment row can be filled without repeated lookups. Callers either
 * pass a parent to inflate, which creates the layout and hands it to bind, or call bind directly
 * on a view that is already inflated. bind resolves every required child by ID and throws a
 * NullPointerException naming the first one missing, so a binding object never holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.ralretro.gm.dress.R;

/**
 * Instances are created only by bind, so each field is set once and holds a non-null view found
 * under the root.
 */
public final class CommentItemBinding {
    public final LinearLayout rootView;
    public final ImageView avatarImage;
    public final TextView nameText;
    public final TextView nickname;
    public final TextView timeText;
    public final TextView contentText;
    public final TextView content;
    public final ImageView praiseImage;
    public final TextView praiseCountText;
    public final Button replyView;
    /**
     * This is the nested list inside the comment row; bind sets no adapter or layout manager on
     * it, so the caller must configure it.
     */
    public final RecyclerView repliesList;
    private CommentItemBinding(LinearLayout rootView, ImageView avatarImage, TextView nameText, TextView nickname, TextView timeText, TextView contentText, TextView content, ImageView praiseImage, TextView praiseCountText, Button replyView, RecyclerView repliesList) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.nickname = nickname;
        this.timeText = timeText;
        this.contentText = contentText;
        this.content = content;
        this.praiseImage = praiseImage;
        this.praiseCountText = praiseCountText;
        this.replyView = replyView;
        this.repliesList = repliesList;
    }
    public LinearLayout getRoot() {
        return rootView;
    }
    /**
     * The layout is inflated against parent with attachToParent false, so parent supplies the
     * root's layout parameters while the addView below decides attachment; passing attachToParent
     * true requires a non-null parent.
     */
    public static CommentItemBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View v = layoutInflater.inflate(R.layout.comment_item, parent, false);
        if(attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }
    public static CommentItemBinding bind(View rootView) {
        int id;
        // Each step stores the ID in id before the lookup, so a break leaves id naming the missing
        // view: if avatar_image is found but name_text is not, the exception message carries the
        // resource name of name_text.
        missingId: {
            id = R.id.avatar_image;
            ImageView avatarImage = rootView.findViewById(id);
            if (avatarImage == null) {
                break missingId;
            }
            id = R.id.name_text;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }
            id = R.id.nickname;
            TextView nickname = rootView.findViewById(id);
            if (nickname == null) {
                break missingId;
            }
            id = R.id.time_text;
            TextView timeText = rootView.findViewById(id);
            if (timeText == null) {
                break missingId;
            }
            id = R.id.content_text;
            TextView contentText = rootView.findViewById(id);
            if (contentText == null) {
                break missingId;
            }
            id = R.id.content;
            TextView content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }
            id = R.id.praise_image;
            ImageView praiseImage = rootView.findViewById(id);
            if (praiseImage == null) {
                break missingId;
            }
            id = R.id.praise_count_text;
            TextView praiseCountText = rootView.findViewById(id);
            if (praiseCountText == null) {
                break missingId;
            }
            id = R.id.reply_view;
            Button replyView = rootView.findViewById(id);
            if (replyView == null) {
                break missingId;
            }
            id = R.id.replies_list;
            RecyclerView repliesList = rootView.findViewById(id);
            if (repliesList == null) {
                break missingId;
            }
            // The cast assumes the comment_item root is a LinearLayout and throws
            // ClassCastException otherwise.
            return new CommentItemBinding((LinearLayout) rootView, avatarImage, nameText, nickname, timeText, contentText, content, praiseImage, praiseCountText, replyView, repliesList);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
