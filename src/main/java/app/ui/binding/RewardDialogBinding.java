/*
 * Binds an already inflated reward dialog layout, exposing a FrameLayout container, a RecyclerView
 * list and two TextViews under a LinearLayout root. There is no inflate method, so callers inflate
 * the layout themselves and call bind with the root. bind resolves container, list, tv_reward and
 * tv_double in that order and fails on the first one that is missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout reward_dialog.xml.
 */
public final class RewardDialogBinding {
    public final LinearLayout rootView;
    public final FrameLayout container;
    public final RecyclerView list;
    public final TextView tvReward;
    public final TextView tvDouble;

    private RewardDialogBinding(LinearLayout rootView, FrameLayout container, RecyclerView list,
            TextView tvReward, TextView tvDouble) {
        this.rootView = rootView;
        this.container = container;
        this.list = list;
        this.tvReward = tvReward;
        this.tvDouble = tvDouble;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * All four lookups must succeed before the root is cast, so a missing child is reported even
     * when the root has the wrong type.
     */
    public static RewardDialogBinding bind(View rootView) {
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
        // If only tv_double is absent, the first three lookups succeed, id is left at
        // R.id.tv_double, and that name is what the exception reports.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
