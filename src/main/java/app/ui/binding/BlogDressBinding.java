/*
 * Keeps the eight required children of layout blog_dress, together with the LinearLayout root: a
 * toolbar, a cover image, two LinearLayout containers, a GridView, two RecyclerViews and a button.
 * inflate creates the tree, and bind resolves each child by ID in declaration order, throwing
 * NullPointerException for the first one absent. A returned holder has no null field, and nothing
 * here sets adapters or listeners.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.ralretro.gm.dress.R;

public final class BlogDressBinding {
    public final LinearLayout rootView;
    public final Toolbar toolbar;
    public final ImageView ivCover;
    public final LinearLayout layoutGotItems;
    /**
     * Typed as GridView, so it takes a ListAdapter, unlike rvSuits and rvNeedItems, which are
     * RecyclerViews.
     */
    public final GridView rvGotItems;
    public final LinearLayout layoutBuyItems;
    public final RecyclerView rvSuits;
    public final RecyclerView rvNeedItems;
    public final Button btnWear;
    private BlogDressBinding(LinearLayout rootView, Toolbar toolbar, ImageView ivCover, LinearLayout layoutGotItems, GridView rvGotItems, LinearLayout layoutBuyItems, RecyclerView rvSuits, RecyclerView rvNeedItems, Button btnWear) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.ivCover = ivCover;
        this.layoutGotItems = layoutGotItems;
        this.rvGotItems = rvGotItems;
        this.layoutBuyItems = layoutBuyItems;
        this.rvSuits = rvSuits;
        this.rvNeedItems = rvNeedItems;
        this.btnWear = btnWear;
    }
    public LinearLayout getRoot() {
        return rootView;
    }
    public static BlogDressBinding inflate(LayoutInflater layoutInflater) {
        // Null parent and no attaching, for a root used on its own.
        return inflate(layoutInflater, null, false);
    }
    public static BlogDressBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation, so the returned view is the layout root that bind
        // expects; addView below does the attaching if asked.
        View v = layoutInflater.inflate(R.layout.blog_dress, parent, false);
        if(attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }
    public static BlogDressBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            // Lookup order decides the error. With toolbar present but iv_cover absent, the
            // message ends in id/iv_cover and the six later IDs go unchecked.
            id = R.id.iv_cover;
            ImageView ivCover = rootView.findViewById(id);
            if (ivCover == null) {
                break missingId;
            }
            id = R.id.layout_got_items;
            LinearLayout layoutGotItems = rootView.findViewById(id);
            if (layoutGotItems == null) {
                break missingId;
            }
            id = R.id.rv_got_items;
            // Assigning to GridView casts the found view, so a view with this ID of another type
            // throws ClassCastException instead of the missing-view error.
            GridView rvGotItems = rootView.findViewById(id);
            if (rvGotItems == null) {
                break missingId;
            }
            id = R.id.layout_buy_items;
            LinearLayout layoutBuyItems = rootView.findViewById(id);
            if (layoutBuyItems == null) {
                break missingId;
            }
            id = R.id.rv_suits;
            RecyclerView rvSuits = rootView.findViewById(id);
            if (rvSuits == null) {
                break missingId;
            }
            id = R.id.rv_need_items;
            RecyclerView rvNeedItems = rootView.findViewById(id);
            if (rvNeedItems == null) {
                break missingId;
            }
            id = R.id.btn_wear;
            Button btnWear = rootView.findViewById(id);
            if (btnWear == null) {
                break missingId;
            }
            return new BlogDressBinding((LinearLayout) rootView, toolbar, ivCover, layoutGotItems, rvGotItems, layoutBuyItems, rvSuits, rvNeedItems, btnWear);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
