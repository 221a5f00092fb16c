/*
 * Collects typed references to the views of the challenge-result dialog layout. The caller
 * inflates the layout and hands its root to bind, which is the only way to build an instance. bind
 * looks each view up by id in field order and stops at the first one missing. It then throws a
 * NullPointerException with that id's resource name instead of returning a binding with null
 * fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.ralretro.gm.dress.R;

public final class DialogChallengeResultBinding {
    public final LinearLayout rootView;
    public final ImageView ivClose;
    public final ImageView ivStar;
    public final TextView tvScore;
    public final TextView tvScoreChange;
    public final LinearLayout layoutScoreChange;
    public final LinearLayout layoutReward;
    public final RecyclerView rvReward;
    public final ImageView ivResult;
    public final TextView tvFailHint;
    public final Button btnNext;
    public final Button btnRetry;
    private DialogChallengeResultBinding(LinearLayout rootView, ImageView ivClose, ImageView ivStar, TextView tvScore, TextView tvScoreChange, LinearLayout layoutScoreChange, LinearLayout layoutReward, RecyclerView rvReward, ImageView ivResult, TextView tvFailHint, Button btnNext, Button btnRetry) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivStar = ivStar;
        this.tvScore = tvScore;
        this.tvScoreChange = tvScoreChange;
        this.layoutScoreChange = layoutScoreChange;
        this.layoutReward = layoutReward;
        this.rvReward = rvReward;
        this.ivResult = ivResult;
        this.tvFailHint = tvFailHint;
        this.btnNext = btnNext;
        this.btnRetry = btnRetry;
    }
    public LinearLayout getRoot() {
        return rootView;
    }
    /**
     * Precondition: rootView is a LinearLayout whose subtree contains every id below, each on a
     * view of the declared class.
     */
    public static DialogChallengeResultBinding bind(View rootView) {
        int id;
        missingId: {
            // btn_close is read as an ImageView, so the close control in this layout must be an
            // ImageView or a subclass of it, or the assignment throws ClassCastException.
            id = R.id.btn_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.iv_star;
            ImageView ivStar = rootView.findViewById(id);
            if (ivStar == null) {
                break missingId;
            }
            id = R.id.tv_score;
            TextView tvScore = rootView.findViewById(id);
            if (tvScore == null) {
                break missingId;
            }
            id = R.id.tv_score_change;
            TextView tvScoreChange = rootView.findViewById(id);
            if (tvScoreChange == null) {
                break missingId;
            }
            id = R.id.layout_score_change;
            LinearLayout layoutScoreChange = rootView.findViewById(id);
            if (layoutScoreChange == null) {
                break missingId;
            }
            id = R.id.layout_reward;
            LinearLayout layoutReward = rootView.findViewById(id);
            if (layoutReward == null) {
                break missingId;
            }
            id = R.id.rv_reward;
            RecyclerView rvReward = rootView.findViewById(id);
            if (rvReward == null) {
                break missingId;
            }
            id = R.id.iv_result;
            ImageView ivResult = rootView.findViewById(id);
            if (ivResult == null) {
                break missingId;
            }
            id = R.id.tv_fail_hint;
            TextView tvFailHint = rootView.findViewById(id);
            if (tvFailHint == null) {
                break missingId;
            }
            // btnNext is whatever view carries the id btn_action. If that id is renamed in the
            // layout but not here, bind throws at this step.
            id = R.id.btn_action;
            Button btnNext = rootView.findViewById(id);
            if (btnNext == null) {
                break missingId;
            }
            id = R.id.btn_retry;
            Button btnRetry = rootView.findViewById(id);
            if (btnRetry == null) {
                break missingId;
            }
            // Construction happens only after every lookup returned a view; the root cast fails if
            // the layout's root is another ViewGroup.
            return new DialogChallengeResultBinding((LinearLayout) rootView, ivClose, ivStar, tvScore, tvScoreChange, layoutScoreChange, layoutReward, rvReward, ivResult, tvFailHint, btnNext, btnRetry);
        }
        // The labeled block exits here with id still set to the failed lookup. For example, if
        // rv_reward is absent, the message names rv_reward, and iv_result and the views after it
        // are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
