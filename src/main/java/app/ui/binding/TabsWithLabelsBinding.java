/*
 * Binds a tab screen whose root is a FrameLayout and keeps two panels, a ViewPager2, a TabLayout
 * and two labels. inflate supplies bind with a freshly created tree. bind casts the root before
 * searching, then resolves the six children in order. It builds the holder only if all six are
 * found; otherwise it throws with the name of the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabsWithLabelsBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final LinearLayout leftPanel;

    @NonNull
    public final LinearLayout rightPanel;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    /**
     * Receives the cast root twice, as rootView and frameLayout, matching the call in bind.
     */
    public TabsWithLabelsBinding(
            @NonNull FrameLayout rootView,
            @NonNull FrameLayout frameLayout,
            @NonNull LinearLayout leftPanel,
            @NonNull LinearLayout rightPanel,
            @NonNull ViewPager2 pager,
            @NonNull TabLayout tabs,
            @NonNull TextView labelOne,
            @NonNull TextView labelTwo
    ) {
        this.rootView = rootView;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.pager = pager;
        this.tabs = tabs;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabsWithLabelsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Unattached inflation makes the returned view the layout root; attaching happens
        // afterwards when requested, and then parent must be non-null.
        View root = inflater.inflate(2131493188, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabsWithLabelsBinding bind(@NonNull View rootView) {
        // The cast runs first, so a wrong root type throws ClassCastException before any lookup.
        FrameLayout frameLayout = (FrameLayout) rootView;
        int id;
        id = 2131296772;
        LinearLayout leftPanel = rootView.findViewById(id);
        if (leftPanel != null) {
            id = 2131296779;
            LinearLayout rightPanel = rootView.findViewById(id);
            if (rightPanel != null) {
                id = 2131296939;
                ViewPager2 pager = rootView.findViewById(id);
                if (pager != null) {
                    id = 2131297184;
                    TabLayout tabs = rootView.findViewById(id);
                    if (tabs != null) {
                        // The two labels are checked after the tabs, so a missing tab bar is
                        // reported ahead of missing labels.
                        id = 2131297375;
                        TextView labelOne = rootView.findViewById(id);
                        if (labelOne != null) {
                            id = 2131297376;
                            TextView labelTwo = rootView.findViewById(id);
                            if (labelTwo != null) {
                                return new TabsWithLabelsBinding(frameLayout, frameLayout, leftPanel,
                                        rightPanel, pager, tabs, labelOne, labelTwo);
                            }
                        }
                    }
                }
            }
        }
        // id holds the last attempted ID, for example labelTwo's ID when every other view is
        // present and it is not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
