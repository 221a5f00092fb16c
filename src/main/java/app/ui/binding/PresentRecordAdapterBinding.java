/*
 * Binds one row for a present record list, exposing an avatar image, an action button and two
 * texts. inflate creates the row without attaching it, adds it to the parent only on request, and
 * calls bind. bind resolves four ids and builds the binding once all of them are present. Field
 * names differ from the ids they come from, so code reading giftButton or giftInfo is really
 * reading btn_action and tv_status.
 */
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
 * Binds the views of layout avatar_item.xml that PresentRecordAdapter reads.
 */
public final class PresentRecordAdapterBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView avatar;

    /**
     * giftButton is bound from btn_action and giftInfo from tv_status; renaming an id in the
     * layout means updating the matching lookup in bind, not the field.
     */
    @NonNull
    public final Button giftButton;

    @NonNull
    public final TextView giftInfo;

    @NonNull
    public final TextView name;

    /**
     * Every argument is non-null here, because bind calls this only after each lookup has returned
     * a view.
     */
    private PresentRecordAdapterBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar, @NonNull Button giftButton, @NonNull TextView giftInfo, @NonNull TextView name) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.giftButton = giftButton;
        this.giftInfo = giftInfo;
        this.name = name;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PresentRecordAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is attached separately. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.avatar_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PresentRecordAdapterBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so the error names the view that was not found.
        missingId: {
            // Lookups run avatar, button, status, nickname, and this order decides which id the
            // exception names when several are missing.
            id = R.id.iv_avatar;
            ImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.btn_action;
            Button giftButton = rootView.findViewById(id);
            if (giftButton == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView giftInfo = rootView.findViewById(id);
            if (giftInfo == null) {
                break missingId;
            }

            id = R.id.tv_nickname;
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new PresentRecordAdapterBinding((LinearLayout) rootView, avatar, giftButton, giftInfo, name);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
