/*
 * Shows a saved painting work and lets the user share it. onCreate loads the work's icon from the
 * data extra into workImage. The share button opens a ShareDialog with two callbacks: picking a
 * target runs shareWork, and the extra action opens AddBlogActivity with the icon as poster.
 * shareWork builds a card from the current workImage pixels, waits for the user's avatar to load
 * through Glide, then captures the card as a bitmap. Where that bitmap goes depends on the chosen
 * item's id.
 */
package com.ralretro.gm.dress.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.FileProvider;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.entity.PaintingWork;
import com.ralretro.gm.dress.entity.Share;
import com.ralretro.gm.dress.entity.User;
import com.ralretro.gm.dress.ui.base.BaseActivity;
import com.ralretro.gm.dress.ui.view.ShareDialog;

import app.manager.UserManager;
import app.dress.common.core.databinding.PaintingWorkBinding;
import app.dress.common.core.databinding.ShareCardBinding;
import app.dress.common.core.douyin.DouyinShareHelper;
import app.share.ApiHolder;
import app.share.ShareManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.ImageUtils;
import com.tencent.tauth.DefaultUiListener;

import java.io.File;

public class PaintingWorkActivity extends BaseActivity {

    public PaintingWorkBinding binding;

    public PaintingWork work;

    /**
     * The card is inflated detached from the root, sized to ScreenUtils.getScreenWidth() by ScreenUtils.getScreenHeight(), and drawn only after
     * the avatar loads.
     */
    private void shareWork(ShareDialog shareDialog, Share item) {
        ShareCardBinding cardBinding = ShareCardBinding.inflate(LayoutInflater.from(this), binding.getRoot(), false);
        // The card copies workImage as it is drawn at click time, so it holds whatever Glide has
        // displayed so far.
        cardBinding.workImage.setImageBitmap(ImageUtils.view2Bitmap(binding.workImage));
        // -2 is WRAP_CONTENT, and both sides are replaced with the screen size on the next lines.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        layoutParams.width = ScreenUtils.getScreenWidth();
        layoutParams.height = ScreenUtils.getScreenHeight();
        cardBinding.getRoot().setLayoutParams(layoutParams);
        User user = UserManager.getInstance().getUser();
        // Returning here skips the dismiss at the end, so the dialog stays open when there is no
        // user.
        if (user == null) {
            showToast("分享失败");
            return;
        }
        // The dialog is dismissed as soon as this request starts, not after the share has
        // finished.
        Glide.with(this).asBitmap().load(user.getAvatar())
                .placeholder(R.mipmap.head_default)
                .fitCenter()
                .into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // Glide can deliver after the activity is gone. isDestroyed stops the capture in
                // that case.
                if (isDestroyed()) {
                    return;
                }

                RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(getResources(), resource);
                drawable.setCircular(true);
                cardBinding.avatarImage.setImageDrawable(drawable);
                cardBinding.nicknameText.setText(user.getNickname());
                // The background and content layouts get the same screen-sized params as the root
                // before the capture.
                cardBinding.backgroundView.setLayoutParams(layoutParams);
                cardBinding.contentLayout.setLayoutParams(layoutParams);
                FrameLayout shareView = cardBinding.getRoot();
                // Ids 1 and 2 pass the bitmap to ShareManager.shareImage with 0 or 1. Ids 3 and 4
                // save a PNG to the cache dir and build a QQ share bundle. Id 5 saves to external
                // files and shares a FileProvider URI. Any other id does nothing.
                switch (item.getId()) {
                    case 1: {
                        ShareManager.getInstance().shareImage(ImageUtils.view2Bitmap(shareView), 0);
                        break;
                    }
                    case 2: {
                        ShareManager.getInstance().shareImage(ImageUtils.view2Bitmap(shareView), 1);
                        break;
                    }
                    case 3:
                    case 4: {
                        File cacheDir = getCacheDir();
                        // The path is <cache>/<package>/share/<millis>, and the file name has no
                        // extension.
                        File imagePath = new File(cacheDir, Utils.getApp().getPackageName() + "/share/" + System.currentTimeMillis());
                        ImageUtils.save(ImageUtils.view2Bitmap(shareView), imagePath, Bitmap.CompressFormat.PNG);
                        Bundle bundle = new Bundle();
                        bundle.putString("imageLocalUrl", imagePath.getAbsolutePath());
                        bundle.putInt("req_type", 5);
                        // Item 4 maps to cflag 1 and item 3 to cflag 2.
                        if (item.getId() == 4) {
                            bundle.putInt("cflag", 1);
                        } else {
                            bundle.putInt("cflag", 2);
                        }
                        ((ApiHolder) null).getApi().shareToQQ(PaintingWorkActivity.this, bundle, new DefaultUiListener());
                        break;
                    }
                    case 5: {
                        File folderPath = getExternalFilesDir(null);
                        // Saved as <millis>.png under shareData in the app's external files
                        // directory.
                        File imagesPath = new File(folderPath, "/shareData/" + System.currentTimeMillis() + ".png");
                        ImageUtils.save(ImageUtils.view2Bitmap(shareView), imagesPath, Bitmap.CompressFormat.PNG);

                        // The authority is the package name plus .fileProvider. FileProvider
                        // requires it to match a provider declared by the app.
                        Uri fUri = FileProvider.getUriForFile(PaintingWorkActivity.this,
                                Utils.getApp().getPackageName() + ".fileProvider", imagesPath);
                        // Read access to the URI is granted to the receiving package named here,
                        // so that app can open the file.
                        grantUriPermission("com.ss.android.ugc.aweme", fUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        ((DouyinShareHelper) null).create(PaintingWorkActivity.this).shareImage(fUri.toString());
                        break;
                    }
                }
            }
        });

        shareDialog.dismiss();
    }

    /**
     * Launches the blog editor with the work's icon URL as the poster, then closes the share
     * dialog.
     */
    private void publishToBlog(ShareDialog shareDialog) {
        AddBlogActivity.launchWithPoster(this, work.getIcon(), null, 2);
        shareDialog.dismiss();
    }

    /**
     * Opens the painting list without finishing this screen, so back returns here.
     */
    private void openPaintingList(View view) {
        PaintingListActivity.start(this);
    }

    private void onBackClick(View view) {
        this.finish();
    }

    /**
     * A new dialog is built on each click. Both listeners capture this instance so they can
     * dismiss it.
     */
    private void onShareClick(View view) {
        ShareDialog shareDialog = new ShareDialog();
        Bundle args = new Bundle();
        args.putBoolean("data", true);
        shareDialog.setArguments(args);
        shareDialog.setShareListener(item -> shareWork(shareDialog, item));
        shareDialog.setExtraListener(() -> publishToBlog(shareDialog));
        shareDialog.show(this);
    }

    public static void start(Context context, PaintingWork work) {
        Intent intent = new Intent(context, PaintingWorkActivity.class);
        intent.putExtra("data", work);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PaintingWorkBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The work's icon is the uploaded image URL set in PaintingFillActivity.onTokenReceived.
        work = (PaintingWork) getIntent().getSerializableExtra("data");
        Glide.with(this).load(work.getIcon()).into(binding.workImage);

        binding.paintingListButton.setOnClickListener(this::openPaintingList);
        binding.backButton.setOnClickListener(this::onBackClick);
        binding.shareButton.setOnClickListener(this::onShareClick);
    }

    /**
     * Only calls super; unlike the other painting screens, it applies no system bar styling.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
