/*
 * Binds an inflated layout with a FrameLayout root to a header LinearLayout and a
 * SwipeRecyclerView, looking both up by the same IDs as the other recycler binding but inflating a
 * different layout resource. inflate creates the tree without attaching it, adds it when
 * attachToRoot is true, and passes it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class RecyclerListBinding2 {
    public final FrameLayout rootView;
    public final LinearLayout headerLayout;
    public final SwipeRecyclerView recyclerView;
    public RecyclerListBinding2(FrameLayout rootView, LinearLayout headerLayout, SwipeRecyclerView recyclerView) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.recyclerView = recyclerView;
    }
    public FrameLayout getRoot() {
        return rootView;
    }
    public static RecyclerListBinding2 inflate(LayoutInflater layoutInflater, ViewGroup rootView, boolean attachToRoot) {
        View v = layoutInflater.inflate(2131493246, rootView, false);
        if(attachToRoot) {
            rootView.addView(v);
        }
        return bind(v);
    }
    public static RecyclerListBinding2 bind(View rootView) {
        int id = 2131296809;
        // The header is looked up first, and the list is checked only once the header exists, so
        // the error always names the earlier missing child.
        LinearLayout linearLayout1 = rootView.findViewById(2131296809);
        if(linearLayout1 != null) {
            id = 2131297159;
            SwipeRecyclerView recyclerView1 = rootView.findViewById(2131297159);
            if(recyclerView1 != null) {
                // The FrameLayout cast comes only after both children resolve, so a wrong root
                // type surfaces as ClassCastException only when the children are present.
                return new RecyclerListBinding2((FrameLayout) rootView, linearLayout1, recyclerView1);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
