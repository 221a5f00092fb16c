/*
 * Inflates or binds the message row layout and exposes its icon, a title-only container with its
 * text, a normal container with title and last-message texts, and the time and unread labels.
 * inflate inflates the layout using the parent only for layout parameters, attaches it on request,
 * and then hands it to bind. bind resolves the eight IDs in order and throws, naming the first one
 * not found.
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
 * Binds the views of layout message_item.xml.
 */
public final class MessageItemBinding {
    public final LinearLayout rootView;
    public final ImageView icon;
    public final LinearLayout titleOnlyLayout;
    public final TextView titleOnlyText;
    public final LinearLayout normalLayout;
    public final TextView titleText;
    public final TextView lastMessageText;
    public final TextView timeText;
    public final TextView unreadText;

    private MessageItemBinding(LinearLayout rootView, ImageView icon, LinearLayout titleOnlyLayout,
            TextView titleOnlyText, LinearLayout normalLayout, TextView titleText,
            TextView lastMessageText, TextView timeText, TextView unreadText) {
        this.rootView = rootView;
        this.icon = icon;
        this.titleOnlyLayout = titleOnlyLayout;
        this.titleOnlyText = titleOnlyText;
        this.normalLayout = normalLayout;
        this.titleText = titleText;
        this.lastMessageText = lastMessageText;
        this.timeText = timeText;
        this.unreadText = unreadText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passing parent with attachToRoot false lets the inflater build layout parameters from parent
     * while leaving attachment to the addView below. A null parent together with attachToParent
     * false returns a root without those parameters.
     */
    public static MessageItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is attached separately. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.message_item, parent, false);
        if (attachToParent) {
            // addView runs before bind, so if bind throws, the row has already been added to
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Both containers and all of their texts are required by this method, so a root lacking any
     * one of the eight IDs makes it throw.
     */
    public static MessageItemBinding bind(View rootView) {
        int id;
        // id is updated before each lookup, so the error names the view that was not found.
        missingId: {
            id = R.id.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.title_only_layout;
            LinearLayout titleOnlyLayout = rootView.findViewById(id);
            if (titleOnlyLayout == null) {
                break missingId;
            }
            id = R.id.title_only_text;
            TextView titleOnlyText = rootView.findViewById(id);
            if (titleOnlyText == null) {
                break missingId;
            }
            id = R.id.normal_layout;
            LinearLayout normalLayout = rootView.findViewById(id);
            if (normalLayout == null) {
                break missingId;
            }
            id = R.id.title_text;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.last_message_text;
            TextView lastMessageText = rootView.findViewById(id);
            if (lastMessageText == null) {
                break missingId;
            }
            // time_text is searched only under this row's root, so it resolves to this row's view
            // even if other layouts use the same ID name.
            id = R.id.time_text;
            TextView timeText = rootView.findViewById(id);
            if (timeText == null) {
                break missingId;
            }
            id = R.id.unread_text;
            TextView unreadText = rootView.findViewById(id);
            if (unreadText == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a LinearLayout.
            return new MessageItemBinding((LinearLayout) rootView, icon, titleOnlyLayout, titleOnlyText, normalLayout, titleText, lastMessageText, timeText, unreadText);
        }
        // Reached only after a break; at that point id is the ID of the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
