/*
 * Holds the toolbar, title text and swipe-enabled list of the blog praise screen, found once in
 * the inflated layout. The one-argument inflate passes no parent, while the three-argument form
 * lets a caller supply one for layout params. Both end in bind, which checks all three children.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import com.ralretro.gm.dress.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class BlogPraiseBinding {
    public final LinearLayout rootView;
    public final Toolbar toolbar;
    public final TextView tvTitle;
    public final SwipeRecyclerView rvPraise;
    private BlogPraiseBinding(LinearLayout rootView, Toolbar toolbar, TextView tvTitle, SwipeRecyclerView rvPraise) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
        this.rvPraise = rvPraise;
    }
    public LinearLayout getRoot() {
        return rootView;
    }
    /**
     * With a null parent the inflater has no container to build layout params from, so layout_
     * attributes on the root are not applied until the view is added somewhere.
     */
    public static BlogPraiseBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    public static BlogPraiseBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View v = layoutInflater.inflate(R.layout.blog_praise, parent, false);
        if(attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }
    public static BlogPraiseBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.rv_praise;
            SwipeRecyclerView rvPraise = rootView.findViewById(id);
            if (rvPraise == null) {
                break missingId;
            }
            // Reached only after toolbar, tvTitle and rvPraise are all non-null.
            return new BlogPraiseBinding((LinearLayout) rootView, toolbar, tvTitle, rvPraise);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
