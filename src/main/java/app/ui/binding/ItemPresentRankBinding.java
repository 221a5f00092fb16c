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
 * Binds the views of layout item_present_rank.xml.
 */
public final class ItemPresentRankBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView rankText;

    @NonNull
    public final ImageView rankIcon;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView userName;

    @NonNull
    public final ImageView giftIcon;

    @NonNull
    public final TextView score;

    private ItemPresentRankBinding(@NonNull LinearLayout rootView,
                                  @NonNull TextView rankText,
                                  @NonNull ImageView rankIcon,
                                  @NonNull ImageView avatar,
                                  @NonNull TextView userName,
                                  @NonNull ImageView giftIcon,
                                  @NonNull TextView score) {
        this.rootView = rootView;
        this.rankText = rankText;
        this.rankIcon = rankIcon;
        this.avatar = avatar;
        this.userName = userName;
        this.giftIcon = giftIcon;
        this.score = score;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPresentRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPresentRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is attached separately. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.item_present_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPresentRankBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so the error names the view that was not found.
        missingId: {
            id = R.id.rank_text;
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
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
