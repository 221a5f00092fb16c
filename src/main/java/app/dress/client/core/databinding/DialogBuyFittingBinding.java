/*
 * Gives typed access to the fourteen views of a layout whose root is a LinearLayout. It has no
 * inflate method, so callers inflate the layout themselves and pass the resulting root to bind.
 * bind finds each view by ID in a fixed order and only then constructs the instance; a missing
 * view stops binding with a NullPointerException naming that view's resource.
 */
package app.dress.client.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.ralretro.gm.dress.R;

/**
 * Instances exist only through bind, since the constructor is private; every field is therefore
 * non-null.
 */
public final class DialogBuyFittingBinding {
    /**
     * The view passed to bind, cast to LinearLayout; getRoot hands back this same reference.
     */
    public final LinearLayout rootView;
    public final LinearLayout llBuy;
    public final ImageView ivPoster;
    public final TextView tvTitle;
    public final RecyclerView rvTags;
    public final LinearLayout llInfo;
    public final TextView tvInfo;
    public final TextView tvPresent;
    public final ImageView ivCurrency;
    public final TextView tvBuy;
    public final LinearLayout llProgress;
    public final ImageView ivTask;
    public final TextView tvProgress;
    public final TextView tvTips;
    public final ImageView ivClose;
    /**
     * Plain assignment of references already checked in bind.
     */
    private DialogBuyFittingBinding(LinearLayout rootView, LinearLayout llBuy, ImageView ivPoster, TextView tvTitle, RecyclerView rvTags, LinearLayout llInfo, TextView tvInfo, TextView tvPresent, ImageView ivCurrency, TextView tvBuy, LinearLayout llProgress, ImageView ivTask, TextView tvProgress, TextView tvTips, ImageView ivClose) {
        this.rootView = rootView;
        this.llBuy = llBuy;
        this.ivPoster = ivPoster;
        this.tvTitle = tvTitle;
        this.rvTags = rvTags;
        this.llInfo = llInfo;
        this.tvInfo = tvInfo;
        this.tvPresent = tvPresent;
        this.ivCurrency = ivCurrency;
        this.tvBuy = tvBuy;
        this.llProgress = llProgress;
        this.ivTask = ivTask;
        this.tvProgress = tvProgress;
        this.tvTips = tvTips;
        this.ivClose = ivClose;
    }
    public LinearLayout getRoot() {
        return rootView;
    }
    /**
     * The root can come from any inflation as long as it is a LinearLayout containing all fourteen
     * IDs; the first absent one, in the order below, is the one reported. For example, with ll_buy
     * present but iv_poster missing, id stays R.id.iv_poster and the error names it.
     */
    public static DialogBuyFittingBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.ll_buy;
            // The generic findViewById takes its type from this declaration, so an ll_buy view
            // that is not a LinearLayout throws ClassCastException instead of taking the null
            // branch.
            LinearLayout llBuy = rootView.findViewById(id);
            if (llBuy == null) {
                break missingId;
            }
            id = R.id.iv_poster;
            ImageView ivPoster = rootView.findViewById(id);
            if (ivPoster == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.rv_tags;
            RecyclerView rvTags = rootView.findViewById(id);
            if (rvTags == null) {
                break missingId;
            }
            id = R.id.ll_info;
            LinearLayout llInfo = rootView.findViewById(id);
            if (llInfo == null) {
                break missingId;
            }
            id = R.id.tv_info;
            TextView tvInfo = rootView.findViewById(id);
            if (tvInfo == null) {
                break missingId;
            }
            id = R.id.tv_present;
            TextView tvPresent = rootView.findViewById(id);
            if (tvPresent == null) {
                break missingId;
            }
            id = R.id.iv_currency;
            ImageView ivCurrency = rootView.findViewById(id);
            if (ivCurrency == null) {
                break missingId;
            }
            id = R.id.tv_buy;
            TextView tvBuy = rootView.findViewById(id);
            if (tvBuy == null) {
                break missingId;
            }
            id = R.id.ll_progress;
            LinearLayout llProgress = rootView.findViewById(id);
            if (llProgress == null) {
                break missingId;
            }
            id = R.id.iv_task;
            ImageView ivTask = rootView.findViewById(id);
            if (ivTask == null) {
                break missingId;
            }
            id = R.id.tv_progress;
            TextView tvProgress = rootView.findViewById(id);
            if (tvProgress == null) {
                break missingId;
            }
            id = R.id.tv_tips;
            TextView tvTips = rootView.findViewById(id);
            if (tvTips == null) {
                break missingId;
            }
            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }
            // Casting the root after the lookups means a root that is not a LinearLayout is only
            // detected once every child view has been found.
            return new DialogBuyFittingBinding((LinearLayout) rootView, llBuy, ivPoster, tvTitle, rvTags, llInfo, tvInfo, tvPresent, ivCurrency, tvBuy, llProgress, ivTask, tvProgress, tvTips, ivClose);
        }
        // id here is the ID of the lookup that returned null; getResourceName turns it into the
        // package:id/name string for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
