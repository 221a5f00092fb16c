/*
 * Holds the views of one conversation_item row: an avatar, a title, content, a time and an unread
 * badge under a LinearLayout root. inflate builds the layout, optionally attaches it, then
 * delegates to bind, which checks the five children in order and throws a NullPointerException
 * naming the first ID it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralretro.gm.dress.R;

public final class ConversationItemBinding {
    public final LinearLayout rootView;
    public final ImageView avatar;
    public final TextView title;
    public final TextView content;
    public final TextView time;
    public final TextView unreadBadge;
    private ConversationItemBinding(LinearLayout rootView, ImageView avatar, TextView title, TextView content, TextView time, TextView unreadBadge) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.title = title;
        this.content = content;
        this.time = time;
        this.unreadBadge = unreadBadge;
    }
    public LinearLayout getRoot() {
        return rootView;
    }
    /**
     * parent is used only for layout parameters during inflation; attachment happens through
     * addView when attachToParent is true, which then requires parent to be non-null.
     */
    public static ConversationItemBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View v = layoutInflater.inflate(R.layout.conversation_item, parent, false);
        if(attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }
    public static ConversationItemBinding bind(View rootView) {
        int id;
        // id is set before every lookup, so breaking out after a failed time lookup reports
        // R.id.time rather than an earlier ID.
        missingId: {
            id = R.id.avatar;
            ImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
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
            id = R.id.unread_badge;
            TextView unreadBadge = rootView.findViewById(id);
            if (unreadBadge == null) {
                break missingId;
            }
            // Casting the root throws ClassCastException if conversation_item does not have a
            // LinearLayout root.
            return new ConversationItemBinding((LinearLayout) rootView, avatar, title, content, time, unreadBadge);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
