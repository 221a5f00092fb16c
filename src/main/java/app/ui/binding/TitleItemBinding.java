/*
 * Binds a titled list section rooted in a ConstraintLayout, exposing the first image it finds
 * under the btnAction name along with the item list. bind is the only entry point. It looks up
 * five views in order and builds the instance only when all of them are found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.smssdk.gui.R;

public final class TitleItemBinding {
    public final ImageView btnAction;
    public final RecyclerView rvItems;

    public TitleItemBinding(ConstraintLayout rootView, ImageView ivTitleIcon, ImageView ivShowAll,
                             LinearLayout layoutTitle, RecyclerView rvItems, TextView tvTitle) {
        // btnAction is an ImageView here, holding the image passed in as ivTitleIcon.
        this.btnAction = ivTitleIcon;
        this.rvItems = rvItems;
    }

    public static TitleItemBinding bind(View view) {
        // id is set before each lookup, so a root with both images but no layout_menu reports
        // layout_menu in the exception.
        int id = 2131296365;
        ImageView ivTitleIcon = view.findViewById(2131296365);
        if (ivTitleIcon != null) {
            id = R.id.iv_show_all;
            ImageView ivShowAll = view.findViewById(R.id.iv_show_all);
            if (ivShowAll != null) {
                id = R.id.layout_menu;
                LinearLayout layoutTitle = view.findViewById(R.id.layout_menu);
                if (layoutTitle != null) {
                    id = R.id.rv_box;
                    RecyclerView rvItems = view.findViewById(R.id.rv_box);
                    if (rvItems != null) {
                        id = R.id.tv_title;
                        TextView tvTitle = view.findViewById(R.id.tv_title);
                        if (tvTitle != null) {
                            // The root is cast to ConstraintLayout only after all five views are
                            // found, so a root of another type throws ClassCastException at this
                            // point.
                            return new TitleItemBinding((ConstraintLayout) view, ivTitleIcon, ivShowAll,
                                    layoutTitle, rvItems, tvTitle);
                        }
                    }
                }
            }
        }
        // Reached when any of the five lookups returns null. The message carries that view's full
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

}
