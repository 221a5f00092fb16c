/*
 * Keeps direct references to the views of layout activity_select_friend, so callers need not look
 * them up again. inflate builds the view tree from that layout and hands its root to bind. bind
 * finds each of the ten required children by ID in a fixed order and builds the holder only when
 * all are present; otherwise it throws, naming the first ID it could not find. The fields are
 * final, so one instance stays tied to the single view tree it was bound from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import com.ralretro.gm.dress.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivitySelectFriendBinding {
    public final LinearLayout rootView;
    public final Toolbar toolbar;
    public final Button btnSearch;
    public final LinearLayout tabFollow;
    public final TextView tvFollow;
    public final View lineFollow;
    public final LinearLayout tabFans;
    public final TextView tvFans;
    public final View lineFans;
    public final SwipeRecyclerView rvFollow;
    public final SwipeRecyclerView rvFans;
    private ActivitySelectFriendBinding(LinearLayout rootView, Toolbar toolbar, Button btnSearch, LinearLayout tabFollow, TextView tvFollow, View lineFollow, LinearLayout tabFans, TextView tvFans, View lineFans, SwipeRecyclerView rvFollow, SwipeRecyclerView rvFans) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.btnSearch = btnSearch;
        this.tabFollow = tabFollow;
        this.tvFollow = tvFollow;
        this.lineFollow = lineFollow;
        this.tabFans = tabFans;
        this.tvFans = tvFans;
        this.lineFans = lineFans;
        this.rvFollow = rvFollow;
        this.rvFans = rvFans;
    }
    public LinearLayout getRoot() {
        return rootView;
    }
    /**
     * Passes a null parent and false, so the root is neither attached nor given layout parameters
     * by a container.
     */
    public static ActivitySelectFriendBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    public static ActivitySelectFriendBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, since the third argument is false; a non-null parent only
        // supplies layout parameters. Attaching happens below, and attachToParent true with a null
        // parent fails with NullPointerException at addView.
        View v = layoutInflater.inflate(R.layout.activity_select_friend, parent, false);
        if(attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }
    public static ActivitySelectFriendBinding bind(View rootView) {
        // Each lookup first stores its ID in id. A break out of the labeled block therefore leaves
        // id at the lookup that failed, and the throw below reports it.
        int id;
        missingId: {
            // Lookups run in field order and stop at the first null. If toolbar and btn_search
            // resolve but tab_follow does not, the message ends with id/tab_follow and the later
            // IDs are never checked.
            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.btn_search;
            Button btnSearch = rootView.findViewById(id);
            if (btnSearch == null) {
                break missingId;
            }
            id = R.id.tab_follow;
            LinearLayout tabFollow = rootView.findViewById(id);
            if (tabFollow == null) {
                break missingId;
            }
            id = R.id.tv_follow;
            TextView tvFollow = rootView.findViewById(id);
            if (tvFollow == null) {
                break missingId;
            }
            id = R.id.line_follow;
            View lineFollow = rootView.findViewById(id);
            if (lineFollow == null) {
                break missingId;
            }
            id = R.id.tab_fans;
            LinearLayout tabFans = rootView.findViewById(id);
            if (tabFans == null) {
                break missingId;
            }
            id = R.id.tv_fans;
            TextView tvFans = rootView.findViewById(id);
            if (tvFans == null) {
                break missingId;
            }
            id = R.id.line_fans;
            View lineFans = rootView.findViewById(id);
            if (lineFans == null) {
                break missingId;
            }
            id = R.id.rv_follow;
            SwipeRecyclerView rvFollow = rootView.findViewById(id);
            if (rvFollow == null) {
                break missingId;
            }
            id = R.id.rv_fans;
            SwipeRecyclerView rvFans = rootView.findViewById(id);
            if (rvFans == null) {
                break missingId;
            }
            // The root itself is cast, so a layout whose top element is not a LinearLayout throws
            // ClassCastException here even when every child was found.
            return new ActivitySelectFriendBinding((LinearLayout) rootView, toolbar, btnSearch, tabFollow, tvFollow, lineFollow, tabFans, tvFans, lineFans, rvFollow, rvFans);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
