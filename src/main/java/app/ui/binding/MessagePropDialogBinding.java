package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout message_prop_dialog.xml.
 */
public final class MessagePropDialogBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final RecyclerView rvProps;

    @NonNull
    public final Button btnAction;

    @NonNull
    public final Button btnRank;

    private MessagePropDialogBinding(@NonNull LinearLayout rootView,
                                    @NonNull TextView tvTitle,
                                    @NonNull RecyclerView rvProps,
                                    @NonNull Button btnAction,
                                    @NonNull Button btnRank) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.rvProps = rvProps;
        this.btnAction = btnAction;
        this.btnRank = btnRank;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessagePropDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessagePropDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is attached separately. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.message_prop_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessagePropDialogBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so the error names the view that was not found.
        missingId: {
            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.rv_props;
            RecyclerView rvProps = rootView.findViewById(id);
            if (rvProps == null) {
                break missingId;
            }

            id = R.id.btn_action;
            Button btnAction = rootView.findViewById(id);
            if (btnAction == null) {
                break missingId;
            }

            id = R.id.btn_rank;
            Button btnRank = rootView.findViewById(id);
            if (btnRank == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new MessagePropDialogBinding((LinearLayout) rootView, tvTitle, rvProps, btnAction, btnRank);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
