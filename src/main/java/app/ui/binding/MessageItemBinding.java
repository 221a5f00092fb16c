package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout message_item.xml.
 */
public final class MessageItemBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout titleOnlyLayout;

    @NonNull
    public final TextView titleOnlyText;

    @NonNull
    public final LinearLayout normalLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView lastMessageText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView unreadText;

    private MessageItemBinding(@NonNull LinearLayout rootView,
                              @NonNull ImageView icon,
                              @NonNull LinearLayout titleOnlyLayout,
                              @NonNull TextView titleOnlyText,
                              @NonNull LinearLayout normalLayout,
                              @NonNull TextView titleText,
                              @NonNull TextView lastMessageText,
                              @NonNull TextView timeText,
                              @NonNull TextView unreadText) {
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

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is attached separately. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.message_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageItemBinding bind(@NonNull View rootView) {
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
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
