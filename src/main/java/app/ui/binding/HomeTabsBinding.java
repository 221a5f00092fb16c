/*
 * Binds a tabbed layout whose root is a FrameLayout and keeps references to four image views, a
 * panel, a ViewPager2 and a TabLayout. inflate creates the tree and passes it to bind. bind casts
 * the root first, then resolves each child in turn and throws with the name of the first one
 * missing. No method here links the tabs to the pager or changes any view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class HomeTabsBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final ImageView thirdIcon;

    @NonNull
    public final ImageView fourthIcon;

    @NonNull
    public final LinearLayout panel;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final TabLayout tabs;

    /**
     * Receives the root twice, as rootView and frameLayout, because bind passes the same cast
     * object for both.
     */
    public HomeTabsBinding(
            @NonNull FrameLayout rootView,
            @NonNull FrameLayout frameLayout,
            @NonNull ImageView firstIcon,
            @NonNull ImageView secondIcon,
            @NonNull ImageView thirdIcon,
            @NonNull ImageView fourthIcon,
            @NonNull LinearLayout panel,
            @NonNull ViewPager2 pager,
            @NonNull TabLayout tabs
    ) {
        this.rootView = rootView;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.panel = panel;
        this.pager = pager;
        this.tabs = tabs;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeTabsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The inflater's attach argument is always false, so the returned view is the layout root
        // that bind casts; attaching follows separately when requested.
        View root = inflater.inflate(2131492913, parent, false);
        // A true flag needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeTabsBinding bind(@NonNull View rootView) {
        // The cast happens before any lookup, so a root that is not a FrameLayout throws
        // ClassCastException ahead of any missing-view error.
        FrameLayout frameLayout = (FrameLayout) rootView;
        // id tracks the latest lookup, so the error below names the view that returned null.
        int id;
        id = 2131296617;
        ImageView firstIcon = rootView.findViewById(id);
        if (firstIcon != null) {
            id = 2131296618;
            ImageView secondIcon = rootView.findViewById(id);
            if (secondIcon != null) {
                id = 2131296672;
                ImageView thirdIcon = rootView.findViewById(id);
                if (thirdIcon != null) {
                    id = 2131296685;
                    ImageView fourthIcon = rootView.findViewById(id);
                    if (fourthIcon != null) {
                        id = 2131296809;
                        LinearLayout panel = rootView.findViewById(id);
                        if (panel != null) {
                            id = 2131296939;
                            ViewPager2 pager = rootView.findViewById(id);
                            if (pager != null) {
                                id = 2131297184;
                                // The TabLayout is looked up last, so its absence is reported only
                                // when the icons, panel and pager are all present.
                                TabLayout tabs = rootView.findViewById(id);
                                if (tabs != null) {
                                    return new HomeTabsBinding(frameLayout, frameLayout, firstIcon,
                                            secondIcon, thirdIcon, fourthIcon, panel, pager, tabs);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the pager is missing, id holds the pager's ID here and the message
        // carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
