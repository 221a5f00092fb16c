/*
 * Wraps the receive-praise screen layout: a LinearLayout root holding a Toolbar, a title TextView
 * and a SwipeRecyclerView from the com.yanzhenjie.recyclerview package. inflate builds the tree
 * without a parent and passes its root to bind, which checks toolbar, tv_title and recycler_view
 * in that order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout receive_praise.xml.
 */
public final class ReceivePraiseBinding {
    public final LinearLayout rootView;
    public final Toolbar toolbar;
    public final TextView tvTitle;
    public final SwipeRecyclerView recyclerView;

    private ReceivePraiseBinding(LinearLayout rootView, Toolbar toolbar, TextView tvTitle,
            SwipeRecyclerView recyclerView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
        this.recyclerView = recyclerView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ReceivePraiseBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.receive_praise, null, false));
    }

    /**
     * A null rootView fails with NullPointerException at the first findViewById, before any
     * id-based message can be built.
     */
    public static ReceivePraiseBinding bind(View rootView) {
        int id;
        // id is updated before each lookup, so the error names the view that was not found.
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
            id = R.id.recycler_view;
            // The declared type SwipeRecyclerView is checked at this assignment, so a plain
            // RecyclerView under recycler_view would throw ClassCastException here rather than be
            // reported as missing.
            SwipeRecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a LinearLayout.
            return new ReceivePraiseBinding((LinearLayout) rootView, toolbar, tvTitle, recyclerView);
        }
        // getResourceName turns the numeric id back into its package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
