/*
 * Holds the eighteen required child views of layout activity_user_gift, among them a Banner and a
 * RecyclerView, together with the LinearLayout root. inflate creates the tree, and bind resolves
 * every child by ID from top to bottom. bind either returns a fully populated holder or throws
 * NullPointerException for the first ID that finds nothing. No listeners, adapters or data are set
 * here; the holder only saves repeated lookups, and its final fields keep one instance bound to
 * one view tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.ralretro.gm.dress.R;
import com.youth.banner.Banner;

public final class ActivityUserGiftBinding {
    public final LinearLayout rootView;
    public final Button backButton;
    public final ImageView avatarImage;
    public final TextView nicknameText;
    public final Button followButton;
    public final TextView receiveCountText;
    public final TextView sendCountText;
    public final Button recordButton;
    public final Button giftButton;
    public final Button rankButton;
    /**
     * The banner and the empty-text view after it must both exist in the layout. bind fails if
     * either is absent, whichever of them is visible at the time.
     */
    public final Banner rewardBanner;
    public final TextView rewardEmptyView;
    /**
     * The my-rank container and its four children are each looked up from the root by ID, so bind
     * does not check that the four children actually lie inside myRankLayout.
     */
    public final LinearLayout myRankLayout;
    public final ImageView myRankIcon;
    public final TextView myRankText;
    public final ImageView myRankAvatar;
    public final TextView myScoreText;
    public final TextView rankEmptyView;
    public final RecyclerView rankList;
    /**
     * Private: instances come only from bind, which ensures every argument is non-null.
     */
    private ActivityUserGiftBinding(LinearLayout rootView, Button backButton, ImageView avatarImage, TextView nicknameText, Button followButton, TextView receiveCountText, TextView sendCountText, Button recordButton, Button giftButton, Button rankButton, Banner rewardBanner, TextView rewardEmptyView, LinearLayout myRankLayout, ImageView myRankIcon, TextView myRankText, ImageView myRankAvatar, TextView myScoreText, TextView rankEmptyView, RecyclerView rankList) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.avatarImage = avatarImage;
        this.nicknameText = nicknameText;
        this.followButton = followButton;
        this.receiveCountText = receiveCountText;
        this.sendCountText = sendCountText;
        this.recordButton = recordButton;
        this.giftButton = giftButton;
        this.rankButton = rankButton;
        this.rewardBanner = rewardBanner;
        this.rewardEmptyView = rewardEmptyView;
        this.myRankLayout = myRankLayout;
        this.myRankIcon = myRankIcon;
        this.myRankText = myRankText;
        this.myRankAvatar = myRankAvatar;
        this.myScoreText = myScoreText;
        this.rankEmptyView = rankEmptyView;
        this.rankList = rankList;
    }
    /**
     * Returns the root passed to bind, which is the view a caller must attach itself when inflate
     * was told not to attach.
     */
    public LinearLayout getRoot() {
        return rootView;
    }
    public static ActivityUserGiftBinding inflate(LayoutInflater layoutInflater) {
        // No parent is given, so the root is inflated without layout parameters from a container.
        return inflate(layoutInflater, null, false);
    }
    public static ActivityUserGiftBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's root rather than parent, which
        // bind requires; a non-null parent still supplies layout parameters.
        View v = layoutInflater.inflate(R.layout.activity_user_gift, parent, false);
        if(attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }
    public static ActivityUserGiftBinding bind(View rootView) {
        int id;
        // Each step stores the ID before the lookup, so a break carries the failing ID to the
        // throw. A layout lacking only rank_list passes seventeen checks and then reports
        // id/rank_list.
        missingId: {
            id = R.id.back_button;
            Button backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.avatar_image;
            ImageView avatarImage = rootView.findViewById(id);
            if (avatarImage == null) {
                break missingId;
            }
            id = R.id.nickname_text;
            TextView nicknameText = rootView.findViewById(id);
            if (nicknameText == null) {
                break missingId;
            }
            id = R.id.follow_button;
            Button followButton = rootView.findViewById(id);
            if (followButton == null) {
                break missingId;
            }
            id = R.id.receive_count_text;
            TextView receiveCountText = rootView.findViewById(id);
            if (receiveCountText == null) {
                break missingId;
            }
            id = R.id.send_count_text;
            TextView sendCountText = rootView.findViewById(id);
            if (sendCountText == null) {
                break missingId;
            }
            id = R.id.record_button;
            Button recordButton = rootView.findViewById(id);
            if (recordButton == null) {
                break missingId;
            }
            id = R.id.gift_button;
            Button giftButton = rootView.findViewById(id);
            if (giftButton == null) {
                break missingId;
            }
            id = R.id.rank_button;
            Button rankButton = rootView.findViewById(id);
            if (rankButton == null) {
                break missingId;
            }
            id = R.id.reward_banner;
            // findViewById returns the found view typed to the variable, so a view with this ID
            // that is not a Banner fails with ClassCastException rather than the missing-view
            // error.
            Banner rewardBanner = rootView.findViewById(id);
            if (rewardBanner == null) {
                break missingId;
            }
            id = R.id.reward_empty_view;
            TextView rewardEmptyView = rootView.findViewById(id);
            if (rewardEmptyView == null) {
                break missingId;
            }
            id = R.id.my_rank_layout;
            LinearLayout myRankLayout = rootView.findViewById(id);
            if (myRankLayout == null) {
                break missingId;
            }
            id = R.id.my_rank_icon;
            ImageView myRankIcon = rootView.findViewById(id);
            if (myRankIcon == null) {
                break missingId;
            }
            id = R.id.my_rank_text;
            TextView myRankText = rootView.findViewById(id);
            if (myRankText == null) {
                break missingId;
            }
            id = R.id.my_rank_avatar;
            ImageView myRankAvatar = rootView.findViewById(id);
            if (myRankAvatar == null) {
                break missingId;
            }
            id = R.id.my_score_text;
            TextView myScoreText = rootView.findViewById(id);
            if (myScoreText == null) {
                break missingId;
            }
            id = R.id.rank_empty_view;
            TextView rankEmptyView = rootView.findViewById(id);
            if (rankEmptyView == null) {
                break missingId;
            }
            id = R.id.rank_list;
            // This is the last lookup; reaching the return below means all eighteen children were
            // found.
            RecyclerView rankList = rootView.findViewById(id);
            if (rankList == null) {
                break missingId;
            }
            // The root cast is the final check: a root that is not a LinearLayout throws
            // ClassCastException after every child lookup has succeeded.
            return new ActivityUserGiftBinding((LinearLayout) rootView, backButton, avatarImage, nicknameText, followButton, receiveCountText, sendCountText, recordButton, giftButton, rankButton, rewardBanner, rewardEmptyView, myRankLayout, myRankIcon, myRankText, myRankAvatar, myScoreText, rankEmptyView, rankList);
        }
        // Reached only through a break, with id left at the lookup that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
