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
 * Binds the views of layout message_dialog.xml.
 */
public final class MessageDialogBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvCountLabel;

    @NonNull
    public final Button btnAction;

    private MessageDialogBinding(@NonNull LinearLayout rootView,
                                @NonNull ImageView ivIcon,
                                @NonNull TextView tvInfo,
                                @NonNull TextView tvCountLabel,
                                @NonNull Button btnAction) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvInfo = tvInfo;
        this.tvCountLabel = tvCountLabel;
        this.btnAction = btnAction;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is attached separately. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.message_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageDialogBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so the error names the view that was not found.
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_info;
            TextView tvInfo = rootView.findViewById(id);
            if (tvInfo == null) {
                break missingId;
            }

            id = R.id.tv_count_label;
            TextView tvCountLabel = rootView.findViewById(id);
            if (tvCountLabel == null) {
                break missingId;
            }

            id = R.id.btn_action;
            Button btnAction = rootView.findViewById(id);
            if (btnAction == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new MessageDialogBinding((LinearLayout) rootView, ivIcon, tvInfo, tvCountLabel, btnAction);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
