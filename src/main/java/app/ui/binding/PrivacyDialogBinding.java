package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout privacy_dialog.xml.
 */
public final class PrivacyDialogBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView iconWatermark;

    @NonNull
    public final TextView contentInfo;

    @NonNull
    public final Button btnAgree;

    @NonNull
    public final Button btnQuit;

    private PrivacyDialogBinding(@NonNull LinearLayout rootView,
                                @NonNull ImageView iconWatermark,
                                @NonNull TextView contentInfo,
                                @NonNull Button btnAgree,
                                @NonNull Button btnQuit) {
        this.rootView = rootView;
        this.iconWatermark = iconWatermark;
        this.contentInfo = contentInfo;
        this.btnAgree = btnAgree;
        this.btnQuit = btnQuit;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PrivacyDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrivacyDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is attached separately. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.privacy_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrivacyDialogBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so the error names the view that was not found.
        missingId: {
            id = R.id.icon_watermark;
            ImageView iconWatermark = rootView.findViewById(id);
            if (iconWatermark == null) {
                break missingId;
            }

            id = R.id.content_info;
            TextView contentInfo = rootView.findViewById(id);
            if (contentInfo == null) {
                break missingId;
            }

            id = R.id.btn_agree;
            Button btnAgree = rootView.findViewById(id);
            if (btnAgree == null) {
                break missingId;
            }

            id = R.id.btn_quit;
            Button btnQuit = rootView.findViewById(id);
            if (btnQuit == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new PrivacyDialogBinding((LinearLayout) rootView, iconWatermark, contentInfo, btnAgree, btnQuit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
