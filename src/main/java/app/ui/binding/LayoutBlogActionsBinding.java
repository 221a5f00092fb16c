/*
 * Looks up the eleven child views of the blog actions layout under a given root view and keeps
 * them, with the root cast to LinearLayout, in public final fields. Callers pass an already
 * inflated view to bind, which checks each ID in a fixed order and either returns a complete
 * binding or throws. The class has no inflate method, so the caller must supply a view that
 * already holds this layout. Once built, a binding keeps the same view references and has no other
 * state.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout layout_blog_actions.xml.
 */
public final class LayoutBlogActionsBinding {
    public final LinearLayout rootView;
    public final TextView tvCount;
    public final ImageView ivPraise;
    public final ImageView ivCollect;
    public final Button btnDress;
    public final Button btnDressInfo;
    public final Button btnLink;
    public final Button btnFlower;
    public final LinearLayout layoutFlower;
    public final ImageView ivFlowerAvatar;
    public final TextView tvFlowerText;
    public final RecyclerView rvComments;

    /**
     * Private, so every instance comes from bind, which passes only views that were found and
     * therefore non-null.
     */
    private LayoutBlogActionsBinding(LinearLayout rootView, TextView tvCount, ImageView ivPraise,
            ImageView ivCollect, Button btnDress, Button btnDressInfo, Button btnLink,
            Button btnFlower, LinearLayout layoutFlower, ImageView ivFlowerAvatar,
            TextView tvFlowerText, RecyclerView rvComments) {
        this.rootView = rootView;
        this.tvCount = tvCount;
        this.ivPraise = ivPraise;
        this.ivCollect = ivCollect;
        this.btnDress = btnDress;
        this.btnDressInfo = btnDressInfo;
        this.btnLink = btnLink;
        this.btnFlower = btnFlower;
        this.layoutFlower = layoutFlower;
        this.ivFlowerAvatar = ivFlowerAvatar;
        this.tvFlowerText = tvFlowerText;
        this.rvComments = rvComments;
    }

    /**
     * Returns the same LinearLayout that was passed to bind, the outermost view of the bound
     * layout.
     */
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Searches rootView and its descendants for each ID in field order, and the first ID that
     * findViewById cannot resolve stops the search, so later IDs are not checked. For example, if
     * tv_count and iv_praise resolve but iv_collect does not, id holds R.id.iv_collect at the
     * break, and the exception message ends with its resource name in the form
     * package:id/iv_collect.
     */
    public static LayoutBlogActionsBinding bind(View rootView) {
        int id;
        // id is updated before each lookup, so the error names the view that was not found.
        missingId: {
            id = R.id.tv_count;
            // findViewById is generic, so a view with this ID but of another class fails with
            // ClassCastException at this assignment, before the null check runs.
            TextView tvCount = rootView.findViewById(id);
            if (tvCount == null) {
                break missingId;
            }
            id = R.id.iv_praise;
            ImageView ivPraise = rootView.findViewById(id);
            if (ivPraise == null) {
                break missingId;
            }
            id = R.id.iv_collect;
            ImageView ivCollect = rootView.findViewById(id);
            if (ivCollect == null) {
                break missingId;
            }
            id = R.id.btn_dress;
            Button btnDress = rootView.findViewById(id);
            if (btnDress == null) {
                break missingId;
            }
            id = R.id.btn_dress_info;
            Button btnDressInfo = rootView.findViewById(id);
            if (btnDressInfo == null) {
                break missingId;
            }
            id = R.id.btn_link;
            Button btnLink = rootView.findViewById(id);
            if (btnLink == null) {
                break missingId;
            }
            id = R.id.btn_flower;
            Button btnFlower = rootView.findViewById(id);
            if (btnFlower == null) {
                break missingId;
            }
            id = R.id.layout_flower;
            LinearLayout layoutFlower = rootView.findViewById(id);
            if (layoutFlower == null) {
                break missingId;
            }
            id = R.id.iv_flower_avatar;
            ImageView ivFlowerAvatar = rootView.findViewById(id);
            if (ivFlowerAvatar == null) {
                break missingId;
            }
            id = R.id.tv_flower_text;
            TextView tvFlowerText = rootView.findViewById(id);
            if (tvFlowerText == null) {
                break missingId;
            }
            id = R.id.rv_comments;
            // Last check; reaching the return below means all eleven lookups succeeded.
            RecyclerView rvComments = rootView.findViewById(id);
            if (rvComments == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a LinearLayout.
            return new LayoutBlogActionsBinding((LinearLayout) rootView, tvCount, ivPraise, ivCollect, btnDress, btnDressInfo, btnLink, btnFlower, layoutFlower, ivFlowerAvatar, tvFlowerText, rvComments);
        }
        // Reached only through a break, so id is the resource ID whose lookup returned null;
        // getResourceName turns it into the package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
