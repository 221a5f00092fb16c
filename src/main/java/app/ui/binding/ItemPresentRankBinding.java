/*
 * Holds typed references to the six child views of the item_present_rank layout plus its
 * LinearLayout root. inflate builds the tree and passes the root to bind, which looks up
 * rank_text, rank_icon, avatar, user_name, gift_icon and score in that order. Each lookup must
 * succeed before the next runs; the first absent id stops bind with a NullPointerException naming
 * it, and otherwise the constructor receives all six views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout item_present_rank.xml.
 */
public final class ItemPresentRankBinding {
    public final LinearLayout rootView;
    /**
     * Both rankText and rankIcon are required by bind, so the layout must contain both views.
     */
    public final TextView rankText;
    public final ImageView rankIcon;
    public final ImageView avatar;
    public final TextView userName;
    public final ImageView giftIcon;
    public final TextView score;

    private ItemPresentRankBinding(LinearLayout rootView, TextView rankText, ImageView rankIcon,
            ImageView avatar, TextView userName, ImageView giftIcon, TextView score) {
        this.rootView = rootView;
        this.rankText = rankText;
        this.rankIcon = rankIcon;
        this.avatar = avatar;
        this.userName = userName;
        this.giftIcon = giftIcon;
        this.score = score;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemPresentRankBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is attached separately. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.item_present_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: if avatar and score are both absent, the first two lookups succeed, the third sets
     * id to R.id.avatar and breaks, and score is never queried, so only avatar appears in the
     * message.
     */
    public static ItemPresentRankBinding bind(View rootView) {
        int id;
        // id is updated before each lookup, so the error names the view that was not found.
        missingId: {
            id = R.id.rank_text;
            // The generic findViewById result is cast to TextView on assignment, so a rank_text
            // view of another type throws ClassCastException here rather than a
            // NullPointerException.
            TextView rankText = rootView.findViewById(id);
            if (rankText == null) {
                break missingId;
            }
            id = R.id.rank_icon;
            ImageView rankIcon = rootView.findViewById(id);
            if (rankIcon == null) {
                break missingId;
            }
            id = R.id.avatar;
            ImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }
            id = R.id.user_name;
            TextView userName = rootView.findViewById(id);
            if (userName == null) {
                break missingId;
            }
            id = R.id.gift_icon;
            ImageView giftIcon = rootView.findViewById(id);
            if (giftIcon == null) {
                break missingId;
            }
            id = R.id.score;
            TextView score = rootView.findViewById(id);
            if (score == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a LinearLayout.
            return new ItemPresentRankBinding((LinearLayout) rootView, rankText, rankIcon, avatar, userName, giftIcon, score);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName returns the package:type/entry form, so a missing score yields a message
        // ending in id/score.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
