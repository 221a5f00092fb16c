/*
 * Binds a LinearLayout screen holding a ViewPager2, a TabLayout, a Toolbar and a title TextView.
 * The one-argument inflate creates a detached view, and the three-argument form may attach it to a
 * parent. Both hand the root to bind, which checks the four children in order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import cn.smssdk.gui.R;

import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final Toolbar toolbar;

    /**
     * titleView must exist for bind to succeed, yet only the root, pager, tabLayout and toolbar
     * become fields.
     */
    public TabPagerBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 pager,
                           @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.pager = pager;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabPagerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attach, the result is a free-standing root that the caller must
        // add to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        View root = inflater.inflate(2131493119, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabPagerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The order sets which error is reported: pager, tabs, toolbar, then title. If only
            // the toolbar is missing, the pager and tabs are found, id is set to the toolbar's
            // value, and the break skips the title lookup.
            id = 2131296939;
            ViewPager2 pager = rootView.findViewById(id);
            if (pager == null) {
                break missingId;
            }

            id = 2131297184;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = 2131297223;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            return new TabPagerBinding((LinearLayout) rootView, pager, tabLayout, toolbar, titleView);
        }
        // The message carries the failing view's resource name rather than its raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
