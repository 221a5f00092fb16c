package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout self_text_item.xml.
 */
public final class SelfTextItemBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final ProgressBar sendingView;

    @NonNull
    public final ImageView failView;

    private SelfTextItemBinding(@NonNull LinearLayout rootView,
                               @NonNull ImageView avatarImage,
                               @NonNull TextView contentText,
                               @NonNull ProgressBar sendingView,
                               @NonNull ImageView failView) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.contentText = contentText;
        this.sendingView = sendingView;
        this.failView = failView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelfTextItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelfTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is attached separately. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.self_text_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelfTextItemBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so the error names the view that was not found.
        missingId: {
            id = R.id.avatar_image;
            ImageView avatarImage = rootView.findViewById(id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.content_text;
            TextView contentText = rootView.findViewById(id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.sending_view;
            ProgressBar sendingView = rootView.findViewById(id);
            if (sendingView == null) {
                break missingId;
            }

            id = R.id.fail_view;
            ImageView failView = rootView.findViewById(id);
            if (failView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new SelfTextItemBinding((LinearLayout) rootView, avatarImage, contentText, sendingView, failView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
