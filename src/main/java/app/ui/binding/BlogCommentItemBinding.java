/*
 * Holds the five required child views of layout blog_comment_item and its LinearLayout root.
 * inflate creates the tree without attaching it and passes it to bind. bind resolves avatar,
 * nickname, content, time and reply in that order and returns a holder only if all are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralretro.gm.dress.R;

public final class BlogCommentItemBinding {
    public final LinearLayout rootView;
    public final ImageView avatar;
    public final TextView nickname;
    public final TextView content;
    public final TextView time;
    public final Button reply;
    private BlogCommentItemBinding(LinearLayout rootView, ImageView avatar, TextView nickname, TextView content, TextView time, Button reply) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.nickname = nickname;
        this.content = content;
        this.time = time;
        this.reply = reply;
    }
    public LinearLayout getRoot() {
        return rootView;
    }
    /**
     * There is no parentless overload, so callers supply the parent. It lends layout parameters to
     * the root, while attaching stays under attachToParent.
     */
    public static BlogCommentItemBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View v = layoutInflater.inflate(R.layout.blog_comment_item, parent, false);
        if(attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }
    public static BlogCommentItemBinding bind(View rootView) {
        int id;
        // The labeled block stands in for nested ifs: any null lookup breaks to the throw with id
        // still holding that lookup's ID. For example, a missing time view reports id/time after
        // avatar, nickname and content succeeded.
        missingId: {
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
            id = R.id.content;
            TextView content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }
            id = R.id.time;
            TextView time = rootView.findViewById(id);
            if (time == null) {
                break missingId;
            }
            id = R.id.reply;
            Button reply = rootView.findViewById(id);
            if (reply == null) {
                break missingId;
            }
            // If the root is not a LinearLayout, the result is a ClassCastException, not the
            // missing-view error.
            return new BlogCommentItemBinding((LinearLayout) rootView, avatar, nickname, content, time, reply);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
