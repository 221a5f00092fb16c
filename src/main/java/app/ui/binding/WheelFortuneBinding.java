/*
 * Binds a ConstraintLayout screen holding two images, a LinearLayout, a RecyclerView, a TextView
 * and a WheelFortuneView, and exposes the root and five of these as fields. inflate builds the
 * screen and delegates to bind. bind checks each child in a fixed order and throws with the first
 * absent view's resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralretro.gm.dress.wheelfortune.WheelFortuneView;

public final class WheelFortuneBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final ImageView rightImage;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final WheelFortuneView wheelView;

    /**
     * The first image arrives as leftImage and is stored as closeImage. menuLayout and root are
     * required by bind but not stored.
     */
    public WheelFortuneBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView leftImage,
                               @NonNull ImageView rightImage, @NonNull LinearLayout menuLayout, @NonNull ConstraintLayout root,
                               @NonNull RecyclerView recyclerView, @NonNull TextView titleView, @NonNull WheelFortuneView wheelView) {
        this.rootView = rootView;
        this.closeImage = leftImage;
        this.rightImage = rightImage;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.wheelView = wheelView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WheelFortuneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        View root = inflater.inflate(2131493034, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WheelFortuneBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Six lookups run in sequence, and a null at any step jumps past the rest to the
            // throw.
            id = 2131296634;
            ImageView leftImage = rootView.findViewById(id);
            if (leftImage == null) {
                break missingId;
            }

            id = 2131296672;
            ImageView rightImage = rootView.findViewById(id);
            if (rightImage == null) {
                break missingId;
            }

            id = 2131296826;
            LinearLayout menuLayout = rootView.findViewById(id);
            if (menuLayout == null) {
                break missingId;
            }

            // This cast sits between lookups. A wrong root type is reported by ClassCastException
            // only when both images and the menu exist, and before the list, title and wheel are
            // checked.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = 2131297064;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131297282;
            TextView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            // Trace: with every other child present and the wheel absent, id ends at the wheel's
            // value and the message names that view.
            id = 2131297425;
            WheelFortuneView wheelView = rootView.findViewById(id);
            if (wheelView == null) {
                break missingId;
            }

            // rootView is cast again here and is the same object as root.
            return new WheelFortuneBinding((ConstraintLayout) rootView, leftImage, rightImage, menuLayout, root,
                    recyclerView, titleView, wheelView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
