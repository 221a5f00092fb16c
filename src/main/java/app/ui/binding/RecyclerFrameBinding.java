/*
 * Binds an inflated layout with a FrameLayout root to a header LinearLayout and a
 * SwipeRecyclerView. inflate builds the tree, attaches it only when asked, and calls bind, which
 * finds the header and then the list and throws with the resource name of the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class RecyclerFrameBinding {
    public final FrameLayout rootView;
    public final LinearLayout listHeader;
    public final SwipeRecyclerView recyclerView;
    public RecyclerFrameBinding(FrameLayout rootView, LinearLayout listHeader, SwipeRecyclerView recyclerView) {
        this.rootView = rootView;
        this.listHeader = listHeader;
        this.recyclerView = recyclerView;
    }
    public FrameLayout getRoot() {
        return rootView;
    }
    public static RecyclerFrameBinding inflate(LayoutInflater layoutInflater, ViewGroup rootView, boolean attachToRoot) {
        View v = layoutInflater.inflate(2131493117, rootView, false);
        if(attachToRoot) {
            rootView.addView(v);
        }
        return bind(v);
    }
    public static RecyclerFrameBinding bind(View rootView) {
        // id starts at the header's ID and moves to the list's only after the header is found, so
        // a missing list is reported as the list and a missing header as the header.
        int id = 2131296809;
        LinearLayout linearLayout1 = rootView.findViewById(2131296809);
        if(linearLayout1 != null) {
            id = 2131297159;
            SwipeRecyclerView recyclerView1 = rootView.findViewById(2131297159);
            if(recyclerView1 != null) {
                return new RecyclerFrameBinding((FrameLayout) rootView, linearLayout1, recyclerView1);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
