/*
 * Lets the user pick a new avatar from two image grids and saves the choice. One grid is built
 * from the avatars of loaded dresses and the other from an avatar list supplied by the server.
 * Both grids and the preview share avatarPath: initViews seeds it from the current user, a tap in
 * either grid overwrites it and redraws the circular preview, and the save button sends it in an
 * update request. Results arrive through LiveData observers registered in onCreate, which only
 * fire once the screen has started, so avatarPath is already set when the grids are first built
 * and highlighted. A successful save closes the screen.
 */
package com.ralretro.gm.dress.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralretro.gm.dress.entity.DressWithFittings;
import com.ralretro.gm.dress.entity.User;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.ui.base.BaseActivity;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import app.manager.UserManager;
import app.ui.binding.ActivityUserAvatarBinding;
import app.ui.adapter.ImageListAdapter;
import app.viewmodel.DressViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 设置头像
 */
public class UserAvatarActivity extends BaseActivity {

    public ActivityUserAvatarBinding binding;
    public ImageListAdapter dressAdapter;
    public ImageListAdapter avatarAdapter;
    /**
     * Currently chosen avatar address. It is null when no user is signed in and nothing has been
     * tapped yet; onSaveClick sends whatever it holds.
     */
    public String avatarPath;
    public DressViewModel viewModel;

    /**
     * FLAG_ACTIVITY_NEW_TASK is added only for non-Activity contexts, which Android requires when
     * starting an activity from them. Any launch exception is swallowed, so a failed start does
     * nothing visible.
     */
    public static void start(Context context) {
        try {
            Intent starter = new Intent(context, UserAvatarActivity.class);
            if (!(context instanceof Activity)) {
                starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(starter);
        } catch (Exception ignored) {
        }
    }

    /**
     * Only the server avatar grid's highlight moves here. The dress grid keeps the item it had
     * marked, so both grids can show a highlight at once.
     */
    private void onAvatarSelected(View view, String dress, int position) {
        avatarPath = dress;
        loadAvatar(avatarPath);
        avatarAdapter.setSelectedItem(dress);
        avatarAdapter.notifyDataSetChanged();
    }

    private void onDressAvatarSelected(View view, String dress, int position) {
        avatarPath = dress;
        loadAvatar(avatarPath);
        dressAdapter.setSelectedItem(dress);
        dressAdapter.notifyDataSetChanged();
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * The progress indicator stays up until onUploadResult receives the profile result and
     * dismisses it. The map carries only the avatar key, so no other profile field is part of this
     * request.
     */
    private void onSaveClick(View view) {
        showProgress();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("avatar", avatarPath);
        appViewModel.updateUser(hashMap);
    }

    /**
     * The two tab handlers mirror each other: each gives its own label the selected colour and
     * indicator, clears the other tab's indicator and leaves only its own grid visible.
     */
    private void selectDressTab(View view) {
        binding.dressTabText.setTextColor(getResources().getColor(2131099934));
        binding.dressTabIndicator.setBackgroundResource(2131230930);
        binding.dressAvatarList.setVisibility(View.VISIBLE);

        binding.avatarTabText.setTextColor(getResources().getColor(2131099943));
        binding.avatarTabIndicator.setBackground(null);
        binding.avatarList.setVisibility(View.GONE);
    }

    private void selectAvatarTab(View view) {
        binding.dressTabText.setTextColor(getResources().getColor(2131099943));
        binding.dressTabIndicator.setBackground(null);
        binding.dressAvatarList.setVisibility(View.GONE);

        binding.avatarTabText.setTextColor(getResources().getColor(2131099934));
        binding.avatarTabIndicator.setBackgroundResource(2131230930);
        binding.avatarList.setVisibility(View.VISIBLE);
    }

    private void onDressesLoaded(List<DressWithFittings> dressWithFittings) {
        showDressAvatars(dressWithFittings);
    }

    /**
     * 头像修改结果显示
     */
    public final void onUploadResult(DataResult<User> result) {
        if (result == null) { //检测到数据后，清空原有数据，防止重复提示
            return;
        }
        dismissProgress();
        // Only a return code of 0 counts as success. Success closes the screen; failure leaves it
        // open so the user can save again.
        if (result.getRetCd() == 0) {
            showToast("头像更新成功，快去告诉其他小可爱吧~");
            finish();
        } else {
            showToast("头像更新失败，请稍后重试");
        }
        // LiveData.setValue delivers at once to active observers, so this call re-enters
        // onUploadResult with null and the first check ends it there.
        appViewModel.getProfileResult().setValue(null);
    }

    public final void loadAvatar(String avatar) {
        Glide.with(this)
                .asBitmap()
                .load(avatar)
                .placeholder(2131231078)
                .fitCenter()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // Glide can deliver after the activity is gone, and this check keeps the
                        // callback from touching the destroyed screen's views.
                        if (isDestroyed()) {
                            return;
                        }
                        // The bitmap is wrapped in a circular RoundedBitmapDrawable instead of
                        // going through a Glide transform, so the preview is drawn as a circle
                        // whatever the source shape.
                        RoundedBitmapDrawable rbd = RoundedBitmapDrawableFactory.create(getResources(), resource);
                        rbd.setCircular(true);
                        binding.avatarImage.setImageDrawable(rbd);
                    }
                });
    }

    /**
     * 显示头像列表
     */
    public final void showAvatars(DataResult<List<String>> result) {
        // Results with a non-zero return code are ignored, and any grid already shown stays as it
        // was.
        if (result.getRetCd() == 0) {
            // Setup runs only once. The grid height is fixed from the first successful result's
            // size and is not recomputed when later results bring a different count.
            if (avatarAdapter == null) {
                avatarAdapter = new ImageListAdapter(this);
                ViewGroup.LayoutParams layoutParams = binding.avatarList.getLayoutParams();
                // The grid is three per row, each row AdaptScreenUtils.pt2Px(88) high. For 7 items: (6 / 3) + 1 = 3
                // rows. For 0 items, Java truncates -1 / 3 to 0, so the list still gets one row.
                layoutParams.height = (((result.getResult().size() - 1) / 3) + 1) * AdaptScreenUtils.pt2Px(88);
                binding.avatarList.setLayoutParams(layoutParams);
                binding.avatarList.setAdapter(avatarAdapter);
                // Seeding the selection with avatarPath highlights the user's current avatar if it
                // appears in the list.
                avatarAdapter.setSelectedItem(avatarPath);
                avatarAdapter.setListener((view, dress, position) -> onAvatarSelected(view, dress, position));
            }
            avatarAdapter.setItems(result.getResult());
            avatarAdapter.notifyDataSetChanged();
        }
    }

    public final void showDressAvatars(List<DressWithFittings> dressWithFittings) {
        ArrayList<String> dresses = new ArrayList<>();
        for (DressWithFittings item : dressWithFittings) {
            // Dresses whose avatar fails the StringUtils.isEmpty check add nothing. The list keeps the order of
            // dressWithFittings.
            if (!StringUtils.isEmpty(item.dress.getAvatar())) {
                dresses.add(item.dress.getAvatar());
            }
        }
        // The height uses the filtered count, not the number of dresses: 5 dresses with 4
        // non-empty avatars give (3 / 3) + 1 = 2 rows.
        if (dressAdapter == null) {
            dressAdapter = new ImageListAdapter(this);
            ViewGroup.LayoutParams layoutParams = binding.dressAvatarList.getLayoutParams();
            layoutParams.height = (((dresses.size() - 1) / 3) + 1) * AdaptScreenUtils.pt2Px(88);
            binding.dressAvatarList.setLayoutParams(layoutParams);
            binding.dressAvatarList.setAdapter(dressAdapter);
            dressAdapter.setSelectedItem(avatarPath);
            dressAdapter.setListener((view, dress, position) -> onDressAvatarSelected(view, dress, position));
        }
        dressAdapter.setItems(dresses);
        dressAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before any observer can fire, since every callback writes to its
        // views.
        binding = ActivityUserAvatarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Each load starts before its observer is attached. LiveData hands an observer the latest
        // value when it becomes active, so a result that lands early is not lost.
        viewModel = getViewModel(DressViewModel.class);
        viewModel.loadDresses();
        viewModel.getDressesList().observe(this, (dressWithFittings) -> onDressesLoaded(dressWithFittings));
        appViewModel.loadAvatarList();
        appViewModel.getAvatarListResult().observe(this, result -> showAvatars(result));
        appViewModel.getProfileResult().observe(this, result -> onUploadResult(result));
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Status bar styling is applied again each time the screen comes back to the front.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor(2131099969);
        immersionBar.init();
    }

    public final void initViews() {
        // Without a signed-in user, avatarPath stays null, no preview is loaded and neither grid
        // starts with a highlight.
        if (UserManager.getInstance().getUser() != null) {
            avatarPath = UserManager.getInstance().getUser().getAvatar();
            loadAvatar(avatarPath);
        }

        binding.backButton.setOnClickListener(v -> onBackClick(v));
        binding.saveButton.setOnClickListener(v -> onSaveClick(v));
        binding.dressTab.setOnClickListener(v -> selectDressTab(v));
        binding.avatarTab.setOnClickListener(v -> selectAvatarTab(v));
    }
}
