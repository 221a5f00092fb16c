/*
 * Binds message_group, a LinearLayout root with a time TextView and a RecyclerView of messages.
 * inflate creates the tree, attaches it only on request and then calls bind, which resolves
 * time_text and message_list in that order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout message_group.xml.
 */
public final class MessageGroupBinding {
    public final LinearLayout rootView;
    public final TextView timeText;
    /**
     * Stored as found; this class sets no adapter or layout manager on it.
     */
    public final RecyclerView messageList;

    private MessageGroupBinding(LinearLayout rootView, TextView timeText,
            RecyclerView messageList) {
        this.rootView = rootView;
        this.timeText = timeText;
        this.messageList = messageList;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static MessageGroupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.message_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MessageGroupBinding bind(View rootView) {
        int id;
        // Each lookup sets id first, so a break leaves the failing ID in place. With time_text
        // present and message_list absent, the message names message_list.
        missingId: {
            id = R.id.time_text;
            TextView timeText = rootView.findViewById(id);
            if (timeText == null) {
                break missingId;
            }
            id = R.id.message_list;
            RecyclerView messageList = rootView.findViewById(id);
            if (messageList == null) {
                break missingId;
            }
            return new MessageGroupBinding((LinearLayout) rootView, timeText, messageList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
