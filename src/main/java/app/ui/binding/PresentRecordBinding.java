/*
 * Holds the present record screen's root with its toolbar, swipe-capable list and empty-state
 * text. inflate takes no parent and returns a detached tree through bind, which resolves the three
 * ids and throws, naming the first one that is absent.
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
 * Binds the views of layout present_record.xml.
 */
public final class PresentRecordBinding {
    public final LinearLayout rootView;
    /**
     * toolbar is typed as the appcompat Toolbar; if the view under that id is another class, the
     * generic findViewById cast throws ClassCastException instead of returning null.
     */
    public final Toolbar toolbar;
    public final SwipeRecyclerView recyclerView;
    public final TextView emptyView;

    private PresentRecordBinding(LinearLayout rootView, Toolbar toolbar,
            SwipeRecyclerView recyclerView, TextView emptyView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root layout parameters from present_record are dropped, and the caller
     * attaches getRoot itself.
     */
    public static PresentRecordBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.present_record, null, false));
    }

    public static PresentRecordBinding bind(View rootView) {
        int id;
        // id is updated before each lookup, so the error names the view that was not found.
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            SwipeRecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.empty_view;
            TextView emptyView = rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a LinearLayout.
            return new PresentRecordBinding((LinearLayout) rootView, toolbar, recyclerView, emptyView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
