package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout message_group.xml.
 */
public final class MessageGroupBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final RecyclerView messageList;

    private MessageGroupBinding(@NonNull LinearLayout rootView,
                               @NonNull TextView timeText,
                               @NonNull RecyclerView messageList) {
        this.rootView = rootView;
        this.timeText = timeText;
        this.messageList = messageList;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is attached separately. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.message_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageGroupBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so the error names the view that was not found.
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

            // Throws ClassCastException if the root is not a LinearLayout.
            return new MessageGroupBinding((LinearLayout) rootView, timeText, messageList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
