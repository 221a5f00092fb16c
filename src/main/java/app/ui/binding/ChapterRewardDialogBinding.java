/*
 * Binds the reward dialog's close image, title text and reward list from an already inflated
 * LinearLayout root. bind returns a binding only when all three are found; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.ralretro.gm.dress.R;

public final class ChapterRewardDialogBinding {
    public final LinearLayout rootView;
    /**
     * Taken from R.id.closeIv, the same ID CommentFlowerDialogBinding uses for its close image, so
     * each of the two layouts needs its own view with that ID.
     */
    public final ImageView closeButton;
    public final TextView titleText;
    public final RecyclerView rewardRecyclerView;
    private ChapterRewardDialogBinding(LinearLayout rootView, ImageView closeButton, TextView titleText, RecyclerView rewardRecyclerView) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.rewardRecyclerView = rewardRecyclerView;
    }
    public LinearLayout getRoot() {
        return rootView;
    }
    public static ChapterRewardDialogBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.closeIv;
            ImageView closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.title_text;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.reward_recycler_view;
            RecyclerView rewardRecyclerView = rootView.findViewById(id);
            if (rewardRecyclerView == null) {
                break missingId;
            }
            // Arguments follow the private constructor's order, and the constructor stores each
            // one unchanged.
            return new ChapterRewardDialogBinding((LinearLayout) rootView, closeButton, titleText, rewardRecyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
