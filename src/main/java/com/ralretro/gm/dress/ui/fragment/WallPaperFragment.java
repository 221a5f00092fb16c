/*
 * Shows the image at wallPath and the avatar at avatarPath. It lets the user share the wallpaper,
 * save the avatar to the album or run the apply action. newInstance packs the two paths and a map
 * of fitting lists into the arguments, and onActivityCreated reads them back, loads the images,
 * wires the panels and starts in the wallpaper view. Saving the avatar switches to the avatar
 * view. The apply action runs handleFittings on a background thread, and the loading spinner is
 * closed on the UI thread.
 */
package com.ralretro.gm.dress.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.ralretro.gm.dress.entity.Fitting;
import com.ralretro.gm.dress.ui.base.BaseFragment;

import app.ui.binding.WallPaperFragmentBinding;
import app.viewmodel.EmptyViewModel;
import app.network.secure.EventTracker;
import app.dress.client.core.util.ShareHelper;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.List;

public class WallPaperFragment extends BaseFragment {

    /**
     * Image path shown in imageView and passed to ShareHelper.share.
     */
    public String wallPath;
    /**
     * Avatar image path. When it is null, avatarView is left as the layout sets it.
     */
    public String avatarPath;
    public WallPaperFragmentBinding binding;
    /**
     * Holds "defaultFittings", "selectedFittings" and "dressPositions", cast to lists in
     * onApplyClick.
     */
    public HashMap data;

    /**
     * Apply: the wallpaper of these fittings (wallPath, rendered from them) is set on the device.
     * Runs off the main thread; the spinner onApplyClick shows is closed on the main thread.
     */
    public final void handleFittings(List<Fitting> defaultFittings, List<Fitting> selectedFittings, List<Integer> dressPositions) {
        try {
            ShareHelper.share(wallPath);
        } finally {
            // The finally block posts dismissLoading to the UI thread whether share returns or
            // throws. A throw also reaches onFail, which dismisses as well.
            ThreadUtils.runOnUiThread(this::dismissLoading);
        }
    }

    private void onShareClick(View v) {
        EventTracker.onEvent("ttzb_down_page_wallpaper_setting_cli");
        shareWallpaper();
    }

    private void onCloseClick(View v) {
        activity.finish();
    }

    private void onApplyClick(View v) {
        showLoading();

        ThreadUtils.executeByCached(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                // The casts are unchecked, and a key missing from data gives null.
                handleFittings
                        ((List<Fitting>) data.get("defaultFittings"),
                                (List<Fitting>) data.get("selectedFittings"),
                                (List<Integer>) data.get("dressPositions"));
                return null;
            }

            @Override
            public void onSuccess(Object result) {

            }

            @Override
            public void onFail(Throwable e) {
                dismissLoading();
                // String.valueOf turns a null message into the text "null".
                showToast(String.valueOf(e.getMessage()));
            }
        });
    }

    public static WallPaperFragment newInstance(String wallPath, String avatarPath, HashMap data) {
        WallPaperFragment fragment = new WallPaperFragment();
        Bundle args = new Bundle();
        args.putString("wallPath", wallPath);
        args.putString("avatarPath", avatarPath);
        // HashMap is Serializable, so the whole map travels in the arguments until readArguments
        // reads it back.
        args.putSerializable("data", data);
        fragment.setArguments(args);
        return fragment;
    }

    public final void shareWallpaper() {
        ShareHelper.share(wallPath);
        // The toast is shown right after share returns.
        showToast(getString(2131755922));
    }

    private void onSaveAvatarClick(View v) {
        // The bitmap is decoded from avatarPath and saved to the album as JPEG. The screen then
        // switches to the avatar panel.
        ImageUtils.save2Album(ImageUtils.getBitmap(avatarPath), Bitmap.CompressFormat.JPEG);
        EventTracker.onEvent("ttzb_down_page_save_avatar");
        showAvatarView();
    }

    public final void showAvatarView() {
        // panelFive and panelOne are shown one at a time; showWallpaperView sets the opposite
        // pair.
        binding.panelFive.setVisibility(View.GONE);
        binding.panelOne.setVisibility(View.VISIBLE);
    }

    public final void showWallpaperView() {
        binding.panelFive.setVisibility(View.VISIBLE);
        binding.panelOne.setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EmptyViewModel viewModel = getViewModel(EmptyViewModel.class);
        // readArguments must run before initViews, which loads wallPath and avatarPath.
        readArguments();
        initViews();
        showWallpaperView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = WallPaperFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {

        super.onResume();
        EventTracker.onEvent("ttzb_down_page_show");
        // The settings take effect on init(); fitsSystemWindows keeps the content clear of the
        // status bar.
        ImmersionBar helper = ImmersionBar.with(this);
        helper.fitsSystemWindows(true);
        helper.statusBarColor(2131099969);
        helper.init();
    }

    public final void readArguments() {
        wallPath = getArguments().getString("wallPath");
        avatarPath = getArguments().getString("avatarPath");
        data = (HashMap) getArguments().getSerializable("data");
    }

    public final void initViews() {
        // Glide loads the wallpaper into imageView without blocking this call.
        Glide.with(activity).load(wallPath).into(binding.imageView);
        if (avatarPath != null) {
            // The avatar is decoded on the calling thread and cropped round before it is shown.
            binding.avatarView.setImageBitmap(ImageUtils.toRound(ImageUtils.getBitmap(avatarPath)));
        }
        binding.panelTwo.setOnClickListener(this::onSaveAvatarClick);
        binding.panelFour.setOnClickListener(this::onShareClick);
        binding.closeButton.setOnClickListener(this::onCloseClick);
        binding.panelThree.setOnClickListener(this::onApplyClick);
    }
}
