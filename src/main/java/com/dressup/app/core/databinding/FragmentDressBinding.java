/*
 * Wraps an inflated fragment_dress layout in an object whose final fields reference its
 * LinearLayout root and twenty views beneath it, including ImageViews, a TextView, containers and
 * four RecyclerViews. inflate inflates without attaching, adds the root to parent when
 * attachToParent is set, and passes it to bind. bind looks each id up in a fixed order and either
 * returns a binding with every field non-null or throws, so holders of an instance need no null
 * checks.
 */
package com.dressup.app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.ralretro.gm.dress.R;

public final class FragmentDressBinding {
    public final LinearLayout rootView;
    /**
     * Typed as plain View, so any view class carrying status_bar satisfies the lookup without a
     * cast failure.
     */
    public final View statusBar;
    public final ImageView ivBackground;
    public final FrameLayout layoutDress;
    public final LinearLayout layoutTools;
    public final ImageView ivBack;
    public final ImageView ivMode;
    /**
     * Filled from R.id.iv_role; the field and id names differ, so search for that id when editing
     * the layout.
     */
    public final ImageView ivAvatar;
    /**
     * Filled from R.id.tv_rename, another field whose id does not follow its name.
     */
    public final TextView tvName;
    public final ImageView ivRandom;
    public final ImageView ivReset;
    public final ImageView ivEquip;
    public final ImageView ivSave;
    public final ImageView ivShare;
    public final LinearLayout layoutSaveTip;
    public final LinearLayout layoutRandomTip;
    public final LinearLayout layoutBottom;
    public final RecyclerView rvGroup;
    public final RecyclerView rvFitting;
    public final RecyclerView rvDress;
    public final RecyclerView rvSuit;
    /**
     * Private, so instances come only from bind after all twenty lookups have passed their null
     * checks.
     */
    private FragmentDressBinding(LinearLayout rootView, View statusBar, ImageView ivBackground, FrameLayout layoutDress, LinearLayout layoutTools, ImageView ivBack, ImageView ivMode, ImageView ivAvatar, TextView tvName, ImageView ivRandom, ImageView ivReset, ImageView ivEquip, ImageView ivSave, ImageView ivShare, LinearLayout layoutSaveTip, LinearLayout layoutRandomTip, LinearLayout layoutBottom, RecyclerView rvGroup, RecyclerView rvFitting, RecyclerView rvDress, RecyclerView rvSuit) {
        this.rootView = rootView;
        this.statusBar = statusBar;
        this.ivBackground = ivBackground;
        this.layoutDress = layoutDress;
        this.layoutTools = layoutTools;
        this.ivBack = ivBack;
        this.ivMode = ivMode;
        this.ivAvatar = ivAvatar;
        this.tvName = tvName;
        this.ivRandom = ivRandom;
        this.ivReset = ivReset;
        this.ivEquip = ivEquip;
        this.ivSave = ivSave;
        this.ivShare = ivShare;
        this.layoutSaveTip = layoutSaveTip;
        this.layoutRandomTip = layoutRandomTip;
        this.layoutBottom = layoutBottom;
        this.rvGroup = rvGroup;
        this.rvFitting = rvFitting;
        this.rvDress = rvDress;
        this.rvSuit = rvSuit;
    }
    public LinearLayout getRoot() {
        return rootView;
    }
    /**
     * Inflates with attachToRoot false and attaches by hand; with attachToParent true a null
     * parent throws NullPointerException at addView, and a missing view in bind throws after the
     * root is already in parent.
     */
    public static FragmentDressBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View v = layoutInflater.inflate(R.layout.fragment_dress, parent, false);
        if(attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }
    public static FragmentDressBinding bind(View rootView) {
        // id is reassigned before every lookup so that, after a break, it still names the view
        // that was not found.
        int id;
        // Lookups run from status_bar to rv_suit and stop at the first null, so with both iv_save
        // and rv_dress missing only iv_save is reported.
        missingId: {
            id = R.id.status_bar;
            View statusBar = rootView.findViewById(id);
            if (statusBar == null) {
                break missingId;
            }
            id = R.id.iv_background;
            // The assignment casts the found view to ImageView; a different view class with this
            // id throws ClassCastException before the null check runs.
            ImageView ivBackground = rootView.findViewById(id);
            if (ivBackground == null) {
                break missingId;
            }
            id = R.id.layout_dress;
            FrameLayout layoutDress = rootView.findViewById(id);
            if (layoutDress == null) {
                break missingId;
            }
            id = R.id.layout_tools;
            LinearLayout layoutTools = rootView.findViewById(id);
            if (layoutTools == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.iv_mode;
            ImageView ivMode = rootView.findViewById(id);
            if (ivMode == null) {
                break missingId;
            }
            id = R.id.iv_role;
            ImageView ivAvatar = rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }
            id = R.id.tv_rename;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }
            id = R.id.iv_random;
            ImageView ivRandom = rootView.findViewById(id);
            if (ivRandom == null) {
                break missingId;
            }
            id = R.id.iv_reset;
            ImageView ivReset = rootView.findViewById(id);
            if (ivReset == null) {
                break missingId;
            }
            id = R.id.iv_equip;
            ImageView ivEquip = rootView.findViewById(id);
            if (ivEquip == null) {
                break missingId;
            }
            id = R.id.iv_save;
            ImageView ivSave = rootView.findViewById(id);
            if (ivSave == null) {
                break missingId;
            }
            id = R.id.iv_share;
            ImageView ivShare = rootView.findViewById(id);
            if (ivShare == null) {
                break missingId;
            }
            id = R.id.layout_save_tip;
            LinearLayout layoutSaveTip = rootView.findViewById(id);
            if (layoutSaveTip == null) {
                break missingId;
            }
            id = R.id.layout_random_tip;
            LinearLayout layoutRandomTip = rootView.findViewById(id);
            if (layoutRandomTip == null) {
                break missingId;
            }
            id = R.id.layout_bottom;
            LinearLayout layoutBottom = rootView.findViewById(id);
            if (layoutBottom == null) {
                break missingId;
            }
            id = R.id.rv_group;
            RecyclerView rvGroup = rootView.findViewById(id);
            if (rvGroup == null) {
                break missingId;
            }
            id = R.id.rv_fitting;
            RecyclerView rvFitting = rootView.findViewById(id);
            if (rvFitting == null) {
                break missingId;
            }
            id = R.id.rv_dress;
            RecyclerView rvDress = rootView.findViewById(id);
            if (rvDress == null) {
                break missingId;
            }
            id = R.id.rv_suit;
            RecyclerView rvSuit = rootView.findViewById(id);
            if (rvSuit == null) {
                break missingId;
            }
            // Casting the root itself to LinearLayout throws ClassCastException when the layout's
            // top-level view is another class, even if all children were found.
            return new FragmentDressBinding((LinearLayout) rootView, statusBar, ivBackground, layoutDress, layoutTools, ivBack, ivMode, ivAvatar, tvName, ivRandom, ivReset, ivEquip, ivSave, ivShare, layoutSaveTip, layoutRandomTip, layoutBottom, rvGroup, rvFitting, rvDress, rvSuit);
        }
        // Reached only via break; getResourceName turns the failing id into package:type/name text
        // for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
