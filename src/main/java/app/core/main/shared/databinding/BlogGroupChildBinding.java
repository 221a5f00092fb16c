/*
 * Binds a root LinearLayout holding a TabLayout and a ViewPager2. inflate builds the layout
 * detached, optionally adds it to the parent, then calls bind. bind requires both children and
 * throws a NullPointerException naming the first id not found.
 */
package app.core.main.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.ralretro.gm.dress.R;

public final class BlogGroupChildBinding {
    public final LinearLayout rootView;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    private BlogGroupChildBinding(LinearLayout rootView, TabLayout tabLayout, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
    public LinearLayout getRoot() {
        return rootView;
    }
    /**
     * With attachToParent true, parent must be non-null, or addView fails.
     */
    public static BlogGroupChildBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View v = layoutInflater.inflate(R.layout.blog_group_child, parent, false);
        if(attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }
    /**
     * Looks up tab_layout and then view_pager anywhere under the root. A view of the wrong type
     * with either id throws ClassCastException at its assignment.
     */
    public static BlogGroupChildBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.tab_layout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.view_pager;
            ViewPager2 viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }
            return new BlogGroupChildBinding((LinearLayout) rootView, tabLayout, viewPager);
        }
        // Reached only through a break; id still holds the lookup that failed, and getResourceName
        // gives its full name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
