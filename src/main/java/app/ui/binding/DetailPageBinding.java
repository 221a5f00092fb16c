/*
 * Binds a screen layout whose root is a CoordinatorLayout and keeps typed references to its app
 * bar, twelve image views, five panels, three lists, three labels and a ViewPager2. inflate builds
 * the tree from a layout resource and passes it to bind. bind walks a fixed chain of thirty
 * lookups, one per required view, and constructs the holder only after every lookup succeeds. A
 * failed lookup stops the chain at that view and raises an exception naming it, so the order of
 * the chain decides which missing view is reported. The references are final and are never
 * reassigned after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Keeps nothing but final view fields, so it can be thrown away and rebuilt by calling bind again
 * on the same root.
 */
public final class DetailPageBinding {

    /**
     * The CoordinatorLayout that bind received, and the same object that getRoot returns.
     */
    @NonNull
    public final CoordinatorLayout rootView;

    /**
     * First in the chain, so a missing app bar is reported no matter which other views are also
     * missing.
     */
    @NonNull
    public final AppBarLayout appBar;

    /**
     * icon1 through icon12 receive the twelve ImageView lookups in the order bind performs them,
     * so icon N is the Nth ImageView resolved.
     */
    @NonNull
    public final ImageView icon1;

    @NonNull
    public final ImageView icon2;

    @NonNull
    public final ImageView icon3;

    @NonNull
    public final ImageView icon4;

    @NonNull
    public final ImageView icon5;

    @NonNull
    public final ImageView icon6;

    @NonNull
    public final ImageView icon7;

    @NonNull
    public final ImageView icon8;

    @NonNull
    public final ImageView icon9;

    @NonNull
    public final ImageView icon10;

    @NonNull
    public final ImageView icon11;

    @NonNull
    public final ImageView icon12;

    /**
     * panel1 to panel5 receive the constructor arguments of the same names, which bind fills from
     * the last five LinearLayout lookups in its chain.
     */
    @NonNull
    public final LinearLayout panel1;

    @NonNull
    public final LinearLayout panel2;

    @NonNull
    public final LinearLayout panel3;

    @NonNull
    public final LinearLayout panel4;

    @NonNull
    public final LinearLayout panel5;

    /**
     * Typed as SwipeRecyclerView, so the layout must put that class or a subclass at this ID; a
     * plain RecyclerView there fails the cast in bind.
     */
    @NonNull
    public final SwipeRecyclerView swipeList;

    /**
     * primaryList and secondaryList are typed as RecyclerView, so any RecyclerView subclass is
     * accepted at their IDs.
     */
    @NonNull
    public final RecyclerView primaryList;

    @NonNull
    public final RecyclerView secondaryList;

    /**
     * label1 to label3 are the last three TextView lookups, made after the collapsing toolbar has
     * been found.
     */
    @NonNull
    public final TextView label1;

    @NonNull
    public final TextView label2;

    @NonNull
    public final TextView label3;

    /**
     * Looked up last, so a missing pager is reported only when every other view is present.
     */
    @NonNull
    public final ViewPager2 pager;

    /**
     * Parameters follow the order in which bind resolves the views, with the root first. Several
     * neighbouring parameters share a type, so a direct caller who swaps two of them still
     * compiles but binds the wrong views.
     */
    public DetailPageBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBar,
            @NonNull ConstraintLayout root,
            @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull FrameLayout containerLayout,
            @NonNull ImageView icon1,
            @NonNull ImageView icon2,
            @NonNull ImageView icon3,
            @NonNull ImageView icon4,
            @NonNull ImageView icon5,
            @NonNull ImageView icon6,
            @NonNull ImageView icon7,
            @NonNull ImageView icon8,
            @NonNull ImageView icon9,
            @NonNull ImageView icon10,
            @NonNull ImageView icon11,
            @NonNull ImageView icon12,
            @NonNull LinearLayout extraPanel1,
            @NonNull LinearLayout extraPanel2,
            @NonNull LinearLayout panel1,
            @NonNull LinearLayout panel2,
            @NonNull LinearLayout panel3,
            @NonNull LinearLayout panel4,
            @NonNull LinearLayout panel5,
            @NonNull SwipeRecyclerView swipeList,
            @NonNull RecyclerView primaryList,
            @NonNull RecyclerView secondaryList,
            @NonNull CollapsingToolbarLayout labelHolder,
            @NonNull TextView label1,
            @NonNull TextView label2,
            @NonNull TextView label3,
            @NonNull ViewPager2 pager
    ) {
        // No argument is checked here; the presence of each view is guaranteed only when the
        // holder comes from bind.
        this.rootView = rootView;
        this.appBar = appBar;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.icon5 = icon5;
        this.icon6 = icon6;
        this.icon7 = icon7;
        this.icon8 = icon8;
        this.icon9 = icon9;
        this.icon10 = icon10;
        this.icon11 = icon11;
        this.icon12 = icon12;
        this.panel1 = panel1;
        this.panel2 = panel2;
        this.panel3 = panel3;
        this.panel4 = panel4;
        this.panel5 = panel5;
        this.swipeList = swipeList;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.pager = pager;
    }

    /**
     * Returns the CoordinatorLayout given to bind; this is the view to attach or display, and
     * every other field was found within it.
     */
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailPageBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing false keeps the return value equal to the layout's own root, which bind must
        // cast to CoordinatorLayout; with true the inflater would return the parent instead.
        View root = inflater.inflate(2131493015, parent, false);
        // A true flag with a null parent reaches addView on null and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding after attaching means a missing view throws while the inflated tree is already
        // in the parent.
        return bind(root);
    }

    /**
     * Resolves each required view in a fixed order inside nested null checks and builds the holder
     * only when the innermost check passes; any failure falls through to the single throw at the
     * end.
     */
    @NonNull
    public static DetailPageBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so after a fall-through it holds the ID that
        // returned null. For example, if every lookup up to icon5 succeeds and icon6 returns null,
        // id still holds icon6's ID at the throw.
        int id;
        id = 2131296341;
        // findViewById checks rootView itself and then its descendants, and returns null when no
        // view has the ID.
        AppBarLayout appBar = rootView.findViewById(id);
        if (appBar != null) {
            id = 2131296426;
            // A missing ConstraintLayout stops the chain here, before the root is cast.
            ConstraintLayout root = rootView.findViewById(id);
            if (root != null) {
                // The cast comes after two lookups, so a wrong root type with a missing app bar
                // reports the missing view instead of a ClassCastException.
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
                id = 2131296550;
                FrameLayout containerLayout = rootView.findViewById(id);
                if (containerLayout != null) {
                    id = 2131296649;
                    // The twelve ImageView lookups run one after another; the first null among
                    // them ends the chain and is the only one reported.
                    ImageView icon1 = rootView.findViewById(id);
                    if (icon1 != null) {
                        id = 2131296652;
                        ImageView icon2 = rootView.findViewById(id);
                        if (icon2 != null) {
                            id = 2131296653;
                            ImageView icon3 = rootView.findViewById(id);
                            if (icon3 != null) {
                                id = 2131296654;
                                ImageView icon4 = rootView.findViewById(id);
                                if (icon4 != null) {
                                    id = 2131296655;
                                    ImageView icon5 = rootView.findViewById(id);
                                    if (icon5 != null) {
                                        id = 2131296662;
                                        ImageView icon6 = rootView.findViewById(id);
                                        if (icon6 != null) {
                                            id = 2131296682;
                                            ImageView icon7 = rootView.findViewById(id);
                                            if (icon7 != null) {
                                                id = 2131296691;
                                                ImageView icon8 = rootView.findViewById(id);
                                                if (icon8 != null) {
                                                    id = 2131296716;
                                                    ImageView icon9 = rootView.findViewById(id);
                                                    if (icon9 != null) {
                                                        id = 2131296718;
                                                        ImageView icon10 = rootView.findViewById(id);
                                                        if (icon10 != null) {
                                                            id = 2131296723;
                                                            ImageView icon11 = rootView.findViewById(id);
                                                            if (icon11 != null) {
                                                                id = 2131296725;
                                                                ImageView icon12 = rootView.findViewById(id);
                                                                if (icon12 != null) {
                                                                    id = 2131296756;
                                                                    // These two LinearLayouts come before panel1 in the
                                                                    // chain, so if they and panel1 are all missing, the
                                                                    // error names the first of these two.
                                                                    LinearLayout extraPanel1 = rootView.findViewById(id);
                                                                    if (extraPanel1 != null) {
                                                                        id = 2131296765;
                                                                        LinearLayout extraPanel2 = rootView.findViewById(id);
                                                                        if (extraPanel2 != null) {
                                                                            id = 2131296772;
                                                                            LinearLayout panel1 = rootView.findViewById(id);
                                                                            if (panel1 != null) {
                                                                                id = 2131296779;
                                                                                LinearLayout panel2 = rootView.findViewById(id);
                                                                                if (panel2 != null) {
                                                                                    id = 2131296787;
                                                                                    LinearLayout panel3 = rootView.findViewById(id);
                                                                                    if (panel3 != null) {
                                                                                        id = 2131296843;
                                                                                        LinearLayout panel4 = rootView.findViewById(id);
                                                                                        if (panel4 != null) {
                                                                                            id = 2131296857;
                                                                                            LinearLayout panel5 = rootView.findViewById(id);
                                                                                            if (panel5 != null) {
                                                                                                id = 2131297036;
                                                                                                // Assigned to SwipeRecyclerView, so the view at this
                                                                                                // ID must be that class or a subclass, or the
                                                                                                // assignment throws ClassCastException.
                                                                                                SwipeRecyclerView swipeList = rootView.findViewById(id);
                                                                                                if (swipeList != null) {
                                                                                                    id = 2131297050;
                                                                                                    RecyclerView primaryList = rootView.findViewById(id);
                                                                                                    if (primaryList != null) {
                                                                                                        id = 2131297075;
                                                                                                        RecyclerView secondaryList = rootView.findViewById(id);
                                                                                                        if (secondaryList != null) {
                                                                                                            id = 2131297224;
                                                                                                            // The collapsing toolbar is looked up before the
                                                                                                            // three labels, so its absence is reported even when
                                                                                                            // labels are missing too.
                                                                                                            CollapsingToolbarLayout labelHolder = rootView.findViewById(id);
                                                                                                            if (labelHolder != null) {
                                                                                                                id = 2131297293;
                                                                                                                TextView label1 = rootView.findViewById(id);
                                                                                                                if (label1 != null) {
                                                                                                                    id = 2131297375;
                                                                                                                    TextView label2 = rootView.findViewById(id);
                                                                                                                    if (label2 != null) {
                                                                                                                        id = 2131297376;
                                                                                                                        TextView label3 = rootView.findViewById(id);
                                                                                                                        if (label3 != null) {
                                                                                                                            id = 2131297421;
                                                                                                                            // Last of the thirty lookups; reaching the
                                                                                                                            // constructor below means every required view was
                                                                                                                            // found.
                                                                                                                            ViewPager2 pager = rootView.findViewById(id);
                                                                                                                            if (pager != null) {
                                                                                                                                // The cast root fills both the rootView and
                                                                                                                                // coordinatorLayout slots, so those two refer to the
                                                                                                                                // same object.
                                                                                                                                return new DetailPageBinding(
                                                                                                                                        coordinatorLayout, appBar,
                                                                                                                                        root, coordinatorLayout, containerLayout,
                                                                                                                                        icon1, icon2, icon3, icon4, icon5,
                                                                                                                                        icon6, icon7, icon8, icon9, icon10,
                                                                                                                                        icon11, icon12, extraPanel1, extraPanel2,
                                                                                                                                        panel1, panel2, panel3, panel4, panel5,
                                                                                                                                        swipeList, primaryList, secondaryList,
                                                                                                                                        labelHolder, label1, label2, label3, pager);
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; getResourceName turns the stored ID into its
        // package:type/entry name, and throws Resources.NotFoundException instead if the ID is not
        // a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the resource name of the first missing view, not the null value that
        // ended the chain.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
