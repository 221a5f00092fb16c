/*
 * Gives the present ranking screen typed access to fifteen views: a back button, four tab buttons,
 * a notice text, a block for the user's own rank, avatar, name and score, the rank list and an
 * empty-state text. inflate takes only the inflater, inflates with no parent and returns the
 * detached tree through bind, so the caller must attach getRoot itself. bind checks every id in
 * sequence and throws on the first absent one, so the constructor only ever receives non-null
 * views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout present_rank.xml.
 */
public final class PresentRankBinding {
    public final LinearLayout rootView;
    /**
     * The four tabs are plain Buttons, and the binding keeps no selection state, so any tab state
     * lives in the code that uses it.
     */
    public final Button backButton;
    public final Button currentWeekTab;
    public final Button lastWeekTab;
    public final Button sendTab;
    public final Button receiveTab;
    public final TextView tvRankNotice;
    /**
     * myRankLayout and the own-rank views after it are each looked up from the root, not from
     * myRankLayout, so how they are nested in the layout does not matter here.
     */
    public final LinearLayout myRankLayout;
    public final TextView tvMyRank;
    public final ImageView ivMyRank;
    public final ImageView ivMyAvatar;
    public final TextView tvMyName;
    public final ImageView ivScoreIcon;
    public final TextView tvMyScore;
    /**
     * rvRank is a standard RecyclerView, unlike the SwipeRecyclerView used by the present record
     * screen binding.
     */
    public final RecyclerView rvRank;
    /**
     * emptyView has the same id name as the one in PresentRecordBinding, but each binding resolves
     * it only within its own root.
     */
    public final TextView emptyView;

    private PresentRankBinding(LinearLayout rootView, Button backButton, Button currentWeekTab,
            Button lastWeekTab, Button sendTab, Button receiveTab, TextView tvRankNotice,
            LinearLayout myRankLayout, TextView tvMyRank, ImageView ivMyRank, ImageView ivMyAvatar,
            TextView tvMyName, ImageView ivScoreIcon, TextView tvMyScore, RecyclerView rvRank,
            TextView emptyView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.currentWeekTab = currentWeekTab;
        this.lastWeekTab = lastWeekTab;
        this.sendTab = sendTab;
        this.receiveTab = receiveTab;
        this.tvRankNotice = tvRankNotice;
        this.myRankLayout = myRankLayout;
        this.tvMyRank = tvMyRank;
        this.ivMyRank = ivMyRank;
        this.ivMyAvatar = ivMyAvatar;
        this.tvMyName = tvMyName;
        this.ivScoreIcon = ivScoreIcon;
        this.tvMyScore = tvMyScore;
        this.rvRank = rvRank;
        this.emptyView = emptyView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With null as the parent, the layout parameters declared on the root of present_rank are not
     * resolved against any parent, and the returned root is unattached.
     */
    public static PresentRankBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.present_rank, null, false));
    }

    /**
     * Fifteen lookups, in field declaration order; the first null ends the labelled block and
     * skips the lookups that remain.
     */
    public static PresentRankBinding bind(View rootView) {
        int id;
        // id is updated before each lookup, so the error names the view that was not found.
        missingId: {
            id = R.id.back_button;
            Button backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.current_week_tab;
            Button currentWeekTab = rootView.findViewById(id);
            if (currentWeekTab == null) {
                break missingId;
            }
            id = R.id.last_week_tab;
            Button lastWeekTab = rootView.findViewById(id);
            if (lastWeekTab == null) {
                break missingId;
            }
            id = R.id.send_tab;
            Button sendTab = rootView.findViewById(id);
            if (sendTab == null) {
                break missingId;
            }
            id = R.id.receive_tab;
            Button receiveTab = rootView.findViewById(id);
            if (receiveTab == null) {
                break missingId;
            }
            id = R.id.tv_rank_notice;
            TextView tvRankNotice = rootView.findViewById(id);
            if (tvRankNotice == null) {
                break missingId;
            }
            id = R.id.my_rank_layout;
            LinearLayout myRankLayout = rootView.findViewById(id);
            if (myRankLayout == null) {
                break missingId;
            }
            id = R.id.tv_my_rank;
            TextView tvMyRank = rootView.findViewById(id);
            if (tvMyRank == null) {
                break missingId;
            }
            id = R.id.iv_my_rank;
            ImageView ivMyRank = rootView.findViewById(id);
            if (ivMyRank == null) {
                break missingId;
            }
            id = R.id.iv_my_avatar;
            ImageView ivMyAvatar = rootView.findViewById(id);
            if (ivMyAvatar == null) {
                break missingId;
            }
            id = R.id.tv_my_name;
            TextView tvMyName = rootView.findViewById(id);
            if (tvMyName == null) {
                break missingId;
            }
            id = R.id.iv_score_icon;
            ImageView ivScoreIcon = rootView.findViewById(id);
            if (ivScoreIcon == null) {
                break missingId;
            }
            id = R.id.tv_my_score;
            TextView tvMyScore = rootView.findViewById(id);
            if (tvMyScore == null) {
                break missingId;
            }
            id = R.id.rv_rank;
            RecyclerView rvRank = rootView.findViewById(id);
            if (rvRank == null) {
                break missingId;
            }
            id = R.id.empty_view;
            TextView emptyView = rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a LinearLayout.
            return new PresentRankBinding((LinearLayout) rootView, backButton, currentWeekTab, lastWeekTab, sendTab, receiveTab, tvRankNotice, myRankLayout, tvMyRank, ivMyRank, ivMyAvatar, tvMyName, ivScoreIcon, tvMyScore, rvRank, emptyView);
        }
        // getResourceName turns the int id into a package:type/entry string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
