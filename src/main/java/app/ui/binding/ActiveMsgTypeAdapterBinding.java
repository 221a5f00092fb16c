/*
 * Gives typed access to the image_title layout: a LinearLayout root with two ImageViews and a
 * TextView. bind looks them up in the order iv_photo, iv_cover, tv_title and builds the binding
 * only when all three exist. Otherwise it throws NullPointerException naming the first missing id.
 * inflate creates the tree and passes it to bind.
 */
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
 * Binds the views of layout image_title.xml that ActiveMsgTypeAdapter reads.
 */
public final class ActiveMsgTypeAdapterBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView check;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    private ActiveMsgTypeAdapterBinding(@NonNull LinearLayout rootView, @NonNull ImageView check, @NonNull ImageView icon, @NonNull TextView title) {
        this.rootView = rootView;
        this.check = check;
        this.icon = icon;
        this.title = title;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActiveMsgTypeAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent may be null per its annotation, but attachToParent must then be false, since
        // addView is called on it.
        View root = inflater.inflate(R.layout.image_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActiveMsgTypeAdapterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The field check is filled from iv_photo, and icon from iv_cover in the next lookup.
            id = R.id.iv_photo;
            ImageView check = rootView.findViewById(id);
            if (check == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            return new ActiveMsgTypeAdapterBinding((LinearLayout) rootView, check, icon, title);
        }
        // Reached only through a break, when id holds the missing view's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
