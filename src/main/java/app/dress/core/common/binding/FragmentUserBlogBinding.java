/*
 * Gives typed access to the views of the fragment_user_blog layout. inflate builds the tree and
 * passes it to bind, which finds the empty view and the blog list by id and wraps them with the
 * root LinearLayout. A missing child ends binding with a NullPointerException that names the
 * absent id.
 */
package app.dress.core.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralretro.gm.dress.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FragmentUserBlogBinding {
    public final LinearLayout rootView;
    public final TextView emptyView;
    public final SwipeRecyclerView blogList;
    private FragmentUserBlogBinding(LinearLayout rootView, TextView emptyView, SwipeRecyclerView blogList) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.blogList = blogList;
    }
    public LinearLayout getRoot() {
        return rootView;
    }
    public static FragmentUserBlogBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view here, but the root still gets layout params from
        // parent. Attaching is left to addView, which needs a non-null parent when attachToParent
        // is true.
        View v = layoutInflater.inflate(R.layout.fragment_user_blog, parent, false);
        if(attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }
    public static FragmentUserBlogBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.empty_view;
            TextView emptyView = rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }
            id = R.id.blog_list;
            SwipeRecyclerView blogList = rootView.findViewById(id);
            if (blogList == null) {
                break missingId;
            }
            return new FragmentUserBlogBinding((LinearLayout) rootView, emptyView, blogList);
        }
        // getResourceName returns the full name, in the form package:id/entry, of the id the block
        // broke on, such as blog_list when only the list is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
