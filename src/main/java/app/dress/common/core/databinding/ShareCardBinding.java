package app.dress.common.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout share_card.xml.
 */
public final class ShareCardBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final View backgroundView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView workImage;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final TextView nicknameText;

    private ShareCardBinding(@NonNull FrameLayout rootView,
                            @NonNull View backgroundView,
                            @NonNull LinearLayout contentLayout,
                            @NonNull ImageView workImage,
                            @NonNull ImageView avatarImage,
                            @NonNull TextView nicknameText) {
        this.rootView = rootView;
        this.backgroundView = backgroundView;
        this.contentLayout = contentLayout;
        this.workImage = workImage;
        this.avatarImage = avatarImage;
        this.nicknameText = nicknameText;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShareCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShareCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is attached separately. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.share_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShareCardBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so the error names the view that was not found.
        missingId: {
            id = R.id.background_view;
            View backgroundView = rootView.findViewById(id);
            if (backgroundView == null) {
                break missingId;
            }

            id = R.id.content_layout;
            LinearLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.work_image;
            ImageView workImage = rootView.findViewById(id);
            if (workImage == null) {
                break missingId;
            }

            id = R.id.avatar_image;
            ImageView avatarImage = rootView.findViewById(id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.nickname_text;
            TextView nicknameText = rootView.findViewById(id);
            if (nicknameText == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a FrameLayout.
            return new ShareCardBinding((FrameLayout) rootView, backgroundView, contentLayout, workImage, avatarImage, nicknameText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
