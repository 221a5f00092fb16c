/*
 * Wraps an inflated fragment_home layout in an object whose final fields reference its
 * CoordinatorLayout root and twenty-five views beneath it, among them an AppBarLayout, three
 * TextViews, a ViewPager2, a ProgressBar, eleven Buttons, two RecyclerViews, a SwipeRecyclerView
 * and several containers. inflate inflates without attaching, adds the root to parent when
 * attachToParent is set, and passes it to bind. bind looks every id up in a fixed order and either
 * returns a binding with all fields non-null or throws NullPointerException naming the first
 * missing id, so code holding an instance reads fields without null checks.
 */
package com.ralretro.gm.dress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.ralretro.gm.dress.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FragmentHomeBinding {
    public final CoordinatorLayout rootView;
    public final AppBarLayout appBar;
    /**
     * The TextView cast accepts subclasses, so a Button, which extends TextView, under coin_text
     * or diamond_text would still bind here.
     */
    public final TextView coinText;
    public final TextView diamondText;
    public final TextView pageIndexText;
    public final ViewPager2 dressPager;
    public final ProgressBar loadingView;
    /**
     * Several fields are filled from ids that differ from their names: prevButton from iv_prev,
     * nextButton from iv_change, dressButton from tv_dress, riskButton from tv_risk; search by id
     * when editing the layout.
     */
    public final Button prevButton;
    public final Button nextButton;
    public final Button dressButton;
    public final Button riskButton;
    public final Button giftButton;
    public final Button wheelButton;
    /**
     * Filled from R.id.iv_cheap; the view under that id must be a Button or the lookup cast fails.
     */
    public final Button paintingButton;
    public final Button storeButton;
    public final Button goodsButton;
    public final Button taskButton;
    public final Button topButton;
    /**
     * Filled from R.id.container_turn.
     */
    public final FrameLayout promoContainer;
    public final ImageView promoIcon;
    public final LinearLayout movableContainer;
    public final LinearLayout storeContainer;
    public final RecyclerView storeList;
    public final LinearLayout welfareContainer;
    /**
     * Typed as plain RecyclerView, so a SwipeRecyclerView under welfare_list would also bind,
     * since it extends RecyclerView.
     */
    public final RecyclerView welfareList;
    public final SwipeRecyclerView blogList;
    /**
     * Private, so instances come only from bind after all twenty-five lookups have passed.
     */
    private FragmentHomeBinding(CoordinatorLayout rootView, AppBarLayout appBar, TextView coinText, TextView diamondText, TextView pageIndexText, ViewPager2 dressPager, ProgressBar loadingView, Button prevButton, Button nextButton, Button dressButton, Button riskButton, Button giftButton, Button wheelButton, Button paintingButton, Button storeButton, Button goodsButton, Button taskButton, Button topButton, FrameLayout promoContainer, ImageView promoIcon, LinearLayout movableContainer, LinearLayout storeContainer, RecyclerView storeList, LinearLayout welfareContainer, RecyclerView welfareList, SwipeRecyclerView blogList) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.coinText = coinText;
        this.diamondText = diamondText;
        this.pageIndexText = pageIndexText;
        this.dressPager = dressPager;
        this.loadingView = loadingView;
        this.prevButton = prevButton;
        this.nextButton = nextButton;
        this.dressButton = dressButton;
        this.riskButton = riskButton;
        this.giftButton = giftButton;
        this.wheelButton = wheelButton;
        this.paintingButton = paintingButton;
        this.storeButton = storeButton;
        this.goodsButton = goodsButton;
        this.taskButton = taskButton;
        this.topButton = topButton;
        this.promoContainer = promoContainer;
        this.promoIcon = promoIcon;
        this.movableContainer = movableContainer;
        this.storeContainer = storeContainer;
        this.storeList = storeList;
        this.welfareContainer = welfareContainer;
        this.welfareList = welfareList;
        this.blogList = blogList;
    }
    public CoordinatorLayout getRoot() {
        return rootView;
    }
    /**
     * Inflates with attachToRoot false and attaches by hand; with attachToParent true a null
     * parent throws NullPointerException at addView, and a missing view in bind throws after the
     * root is already in parent.
     */
    public static FragmentHomeBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View v = layoutInflater.inflate(R.layout.fragment_home, parent, false);
        if(attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }
    public static FragmentHomeBinding bind(View rootView) {
        // id is reassigned before every lookup so that, after a break, it still names the view
        // that was not found.
        int id;
        // Lookups run from app_bar to blog_list in field order and stop at the first null; for
        // example, with both iv_gift and store_list absent, only iv_gift is reported.
        missingId: {
            id = R.id.app_bar;
            AppBarLayout appBar = rootView.findViewById(id);
            if (appBar == null) {
                break missingId;
            }
            id = R.id.coin_text;
            TextView coinText = rootView.findViewById(id);
            if (coinText == null) {
                break missingId;
            }
            id = R.id.diamond_text;
            TextView diamondText = rootView.findViewById(id);
            if (diamondText == null) {
                break missingId;
            }
            id = R.id.page_index_text;
            TextView pageIndexText = rootView.findViewById(id);
            if (pageIndexText == null) {
                break missingId;
            }
            id = R.id.dress_pager;
            ViewPager2 dressPager = rootView.findViewById(id);
            if (dressPager == null) {
                break missingId;
            }
            id = R.id.loading_view;
            ProgressBar loadingView = rootView.findViewById(id);
            if (loadingView == null) {
                break missingId;
            }
            id = R.id.iv_prev;
            // The assignment casts the found view to Button; a view of another class under
            // iv_prev, such as an ImageView, throws ClassCastException instead of reaching the
            // null check.
            Button prevButton = rootView.findViewById(id);
            if (prevButton == null) {
                break missingId;
            }
            id = R.id.iv_change;
            Button nextButton = rootView.findViewById(id);
            if (nextButton == null) {
                break missingId;
            }
            id = R.id.tv_dress;
            Button dressButton = rootView.findViewById(id);
            if (dressButton == null) {
                break missingId;
            }
            id = R.id.tv_risk;
            Button riskButton = rootView.findViewById(id);
            if (riskButton == null) {
                break missingId;
            }
            id = R.id.iv_gift;
            Button giftButton = rootView.findViewById(id);
            if (giftButton == null) {
                break missingId;
            }
            id = R.id.iv_wheel;
            Button wheelButton = rootView.findViewById(id);
            if (wheelButton == null) {
                break missingId;
            }
            id = R.id.iv_cheap;
            Button paintingButton = rootView.findViewById(id);
            if (paintingButton == null) {
                break missingId;
            }
            id = R.id.iv_store;
            Button storeButton = rootView.findViewById(id);
            if (storeButton == null) {
                break missingId;
            }
            id = R.id.iv_goods;
            Button goodsButton = rootView.findViewById(id);
            if (goodsButton == null) {
                break missingId;
            }
            id = R.id.iv_task;
            Button taskButton = rootView.findViewById(id);
            if (taskButton == null) {
                break missingId;
            }
            id = R.id.iv_top;
            Button topButton = rootView.findViewById(id);
            if (topButton == null) {
                break missingId;
            }
            id = R.id.container_turn;
            FrameLayout promoContainer = rootView.findViewById(id);
            if (promoContainer == null) {
                break missingId;
            }
            id = R.id.promo_icon;
            ImageView promoIcon = rootView.findViewById(id);
            if (promoIcon == null) {
                break missingId;
            }
            id = R.id.movable_container;
            LinearLayout movableContainer = rootView.findViewById(id);
            if (movableContainer == null) {
                break missingId;
            }
            id = R.id.store_container;
            LinearLayout storeContainer = rootView.findViewById(id);
            if (storeContainer == null) {
                break missingId;
            }
            id = R.id.store_list;
            RecyclerView storeList = rootView.findViewById(id);
            if (storeList == null) {
                break missingId;
            }
            id = R.id.welfare_container;
            LinearLayout welfareContainer = rootView.findViewById(id);
            if (welfareContainer == null) {
                break missingId;
            }
            id = R.id.welfare_list;
            RecyclerView welfareList = rootView.findViewById(id);
            if (welfareList == null) {
                break missingId;
            }
            id = R.id.blog_list;
            // Cast the same way, so a plain RecyclerView under blog_list fails the cast rather
            // than binding.
            SwipeRecyclerView blogList = rootView.findViewById(id);
            if (blogList == null) {
                break missingId;
            }
            // The root cast to CoordinatorLayout throws ClassCastException if the layout's
            // top-level view is another class, after all children were already found.
            return new FragmentHomeBinding((CoordinatorLayout) rootView, appBar, coinText, diamondText, pageIndexText, dressPager, loadingView, prevButton, nextButton, dressButton, riskButton, giftButton, wheelButton, paintingButton, storeButton, goodsButton, taskButton, topButton, promoContainer, promoIcon, movableContainer, storeContainer, storeList, welfareContainer, welfareList, blogList);
        }
        // Reached only via break; getResourceName formats the failing id as package:type/name for
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
