/*
 * Caches the avatar, nickname and chat button of one chat user row so they can be filled without
 * repeated searches. inflate creates the row and passes it to bind, which returns a binding only
 * when all three views exist.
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

public final class ChatUserItemBinding {
    public final LinearLayout rootView;
    public final ImageView avatar;
    public final TextView nickname;
    public final Button chatButton;
    private ChatUserItemBinding(LinearLayout rootView, ImageView avatar, TextView nickname, Button chatButton) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.nickname = nickname;
        this.chatButton = chatButton;
    }
    public LinearLayout getRoot() {
        return rootView;
    }
    /**
     * Inflating with attachToRoot false makes the inflater return the row itself, which bind
     * needs. When attachToParent is true the row is then added to parent, so parent must not be
     * null.
     */
    public static ChatUserItemBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View v = layoutInflater.inflate(R.layout.chat_user_item, parent, false);
        if(attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }
    public static ChatUserItemBinding bind(View rootView) {
        int id;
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
            id = R.id.chat_button;
            Button chatButton = rootView.findViewById(id);
            if (chatButton == null) {
                break missingId;
            }
            // Reached only when avatar, nickname and chatButton are all non-null; the root must be
            // a LinearLayout for the cast.
            return new ChatUserItemBinding((LinearLayout) rootView, avatar, nickname, chatButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
