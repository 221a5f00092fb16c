package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout reward_dialog.xml.
 */
public final class RewardDialogBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView tvReward;

    @NonNull
    public final TextView tvDouble;

    private RewardDialogBinding(@NonNull LinearLayout rootView,
                               @NonNull FrameLayout container,
                               @NonNull RecyclerView list,
                               @NonNull TextView tvReward,
                               @NonNull TextView tvDouble) {
        this.rootView = rootView;
        this.container = container;
        this.list = list;
        this.tvReward = tvReward;
        this.tvDouble = tvDouble;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RewardDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RewardDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is attached separately. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.reward_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RewardDialogBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so the error names the view that was not found.
        missingId: {
            id = R.id.container;
            FrameLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = rootView.findViewById(id);
            if (list == null) {
                break missingId;
            }

            id = R.id.tv_reward;
            TextView tvReward = rootView.findViewById(id);
            if (tvReward == null) {
                break missingId;
            }

            id = R.id.tv_double;
            TextView tvDouble = rootView.findViewById(id);
            if (tvDouble == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new RewardDialogBinding((LinearLayout) rootView, container, list, tvReward, tvDouble);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
