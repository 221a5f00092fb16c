/*
 * Holds the title, prop list, action button and rank button found in a message prop dialog root.
 * bind looks them up in that order and either returns a binding holding all four plus the root, or
 * throws on the first ID it cannot resolve.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout message_prop_dialog.xml.
 */
public final class MessagePropDialogBinding {
    public final LinearLayout rootView;
    public final TextView tvTitle;
    /**
     * Only the RecyclerView reference is held; this class sets neither its adapter nor its layout
     * manager.
     */
    public final RecyclerView rvProps;
    public final Button btnAction;
    public final Button btnRank;

    private MessagePropDialogBinding(LinearLayout rootView, TextView tvTitle, RecyclerView rvProps,
            Button btnAction, Button btnRank) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.rvProps = rvProps;
        this.btnAction = btnAction;
        this.btnRank = btnRank;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Example: if tv_title and rv_props resolve but btn_action does not, btn_rank is never looked
     * up and the message names btn_action.
     */
    public static MessagePropDialogBinding bind(View rootView) {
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
