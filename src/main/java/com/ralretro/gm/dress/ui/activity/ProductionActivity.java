/*
 * Shows one production passed in the intent, as a poster image with an optional background. Its
 * owner can also toggle stick-top for it or use it as their profile poster. Stick-top goes through
 * DressViewModel and is reported to onStickTopResult. Setting the poster has two paths. For
 * production type 1, the activity fetches an upload token, composites the background and poster
 * into one image on an IO thread, uploads it, and then sets the user's poster to the uploaded URL.
 * For other types, it sets the poster to the production's own image URL directly. Both paths end
 * in appViewModel's profile result, which onBackgroundSaved observes. The progress shown on each
 * click is dismissed by the result or failure handler that closes that path.
 */
package com.ralretro.gm.dress.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.entity.Production;
import com.ralretro.gm.dress.entity.User;
import com.ralretro.gm.dress.entity.request.QiNiuToken;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.entity.response.QiNiuTokenResponse;
import com.ralretro.gm.dress.ui.base.BaseActivity;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ImageUtils;
import app.ui.binding.ProductionBinding;
import app.ui.binding.ImagePairBinding2;
import app.manager.UserManager;
import app.dress.common.QiNiuUploader;
import app.viewmodel.DressViewModel;
import app.viewmodel.UserViewModel;
import app.network.secure.ImageLoader;

import java.util.HashMap;
import java.util.concurrent.Future;

public class ProductionActivity extends BaseActivity {

    /**
     * Read from the "data" extra; when it is null, onCreate closes the activity before touching
     * any views.
     */
    public Production production;

    /**
     * The production's owner. It is -1 when the extra is missing, and it is compared with the
     * signed-in user to decide whether the owner buttons show.
     */
    public long userId;

    public DressViewModel viewModel;

    public ProductionBinding binding;

    public static void start(Context context, Production production, long userId) {
        try {
            Intent intent = new Intent(context, ProductionActivity.class);
            intent.putExtra("data", production);
            intent.putExtra("userId", userId);
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * Overridden so every close plays the fade-out, including the back button and the missing-data
     * case. onCreate plays the matching fade-in.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.hold, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ProductionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        overridePendingTransition(R.anim.fade_in, R.anim.hold);
        production = (Production) getIntent().getSerializableExtra("data");
        userId     = getIntent().getLongExtra("userId", -1);
        viewModel  = getViewModel(DressViewModel.class);
        // The observers are registered before the null check, so they exist even when the activity
        // finishes straight away.
        viewModel.getVoidActionData()
                .observe(this, this::onStickTopResult);
        appViewModel.getProfileResult()
                .observe(this, this::onBackgroundSaved);
        viewModel.getQiNiuTokenData()
                .observe(this, this::onUploadTokenResult);
        if (production == null) {
            finish();
            return;
        }
        // An empty background clears the view explicitly instead of leaving whatever the view held
        // before.
        String bgImg = production.getBgImg();
        if (StringUtils.isEmpty(bgImg)) {
            binding.ivBackground.setImageDrawable(null);
        } else {
            ImageLoader.loadImage(this, binding.ivBackground, bgImg);
        }
        ImageLoader.loadImage(this, binding.ivPoster, production.getImg());
        if (production.isStickTop()) {
            binding.tvStickTop.setText("取消置顶");
        } else {
            binding.tvStickTop.setText("置顶");
        }
        binding.stickTopButton.setOnClickListener(this::onStickTopClick);
        binding.posterButton.setOnClickListener(this::onPosterClick);
        // Only the owner sees the poster and stick-top buttons; anyone else only sees the images.
        if (userId == UserManager.getInstance().getUserId()) {
            binding.posterButton.setVisibility(View.VISIBLE);
            binding.stickTopButton.setVisibility(View.VISIBLE);
        } else {
            binding.posterButton.setVisibility(View.GONE);
            binding.stickTopButton.setVisibility(View.GONE);
        }

        binding.backButton.setOnClickListener(this::onBackClick);
    }

    /**
     * Sends a new Production that holds only the id, the type and the inverted flag. The local
     * copy is flipped only after the server confirms, in onStickTopResult.
     */
    private void onStickTopClick(View view) {
        showProgress();
        Production production = new Production();
        production.setProductionId(this.production.getProductionId());
        production.setProductionType(this.production.getProductionType());
        production.setStickTop(!this.production.isStickTop());
        viewModel.stickProduction(production);
    }

    private void onPosterClick(View view) {
        showProgress();
        // Type 1 needs a composed image uploaded first. The token key is the user id, "/profile/"
        // and the current millis plus ".png", so user 42 at millis 5000 gives
        // "42/profile/5000.png".
        if (production.getProductionType() == 1) {
            QiNiuToken req = new QiNiuToken(UserManager.getInstance()
                    .getUserId() + "/profile/" + System.currentTimeMillis() + ".png", "dress");
            viewModel.fetchQiNiuToken(req);
        } else {
            HashMap fields = new HashMap<>();
            fields.put("poster", this.production.getImg());
            appViewModel.updateUser(fields);
        }

    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * production still holds the old flag when the toast is chosen, so true here means it was just
     * un-stuck. The flag is flipped only after the text has been updated.
     */
    public final void onStickTopResult(DataResult result) {
        dismissProgress();
        if (result.isSuccess()) {
            if (production.isStickTop()) {
                showToast("取消置顶成功");
                binding.tvStickTop.setText("置顶");
            } else {
                showToast("置顶成功");
                binding.tvStickTop.setText("取消置顶");
            }
            production.setStickTop(!production.isStickTop());
        } else {
            showToast("网络请求失败，请稍后重试");
        }
    }

    /**
     * A null value is ignored because this handler sets the LiveData back to null at its end,
     * which notifies this observer again. The reset also stops an old result being replayed to a
     * new observer.
     */
    public final void onBackgroundSaved(DataResult<User> user) {
        if (user == null) {
            return;
        }

        dismissProgress();
        if (user.isSuccess()) {
            showToast("个人中心背景设置成功");

        } else {
            showToast(getString(2131755503));
        }
        appViewModel.getProfileResult()
                .setValue(null);
    }

    /**
     * Uses the same null pattern as onBackgroundSaved: the token data is reset to null at the end,
     * and that null comes back here and is ignored.
     */
    public final void onUploadTokenResult(DataResult<QiNiuTokenResponse> tokenResp) {
        if (tokenResp == null) {
            return;
        }

        if (tokenResp.getRetCd() == 0) {
            // Glide's submit().get() blocks until the bitmap is ready, so downloading and
            // compositing run on ThreadUtils' IO pool.
            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {

                @Override
                public Object doInBackground() throws Throwable {
                    try {
                        // The poster request is started first and waited on only after the
                        // optional background, so the two downloads can overlap.
                        Future<Bitmap> poster = Glide.with(ProductionActivity.this)
                                .asBitmap()
                                .load(production.getImg())
                                .submit();
                        Bitmap backgroundBitmap = null;
                        if (!StringUtils.isEmpty(production.getBgImg())) {
                            backgroundBitmap = Glide.with(ProductionActivity.this)
                                    .asBitmap()
                                    .load(production.getBgImg())
                                    .submit()
                                    .get();
                        }
                        Bitmap posterBitmap = poster.get();
                        // Inflated with the activity root as its parent only for layout
                        // parameters, without attaching it. It is then rendered off-screen with
                        // view2Bitmap. With no background, the left image keeps whatever the
                        // layout gives it.
                        ImagePairBinding2 binding2 = ImagePairBinding2.inflate(LayoutInflater.from(
                                ProductionActivity.this), getBinding(ProductionActivity.this).getRoot(), false);
                        if (backgroundBitmap != null) {
                            binding2.leftImage.setImageBitmap(backgroundBitmap);
                        }
                        binding2.rightImage.setImageBitmap(posterBitmap);
                        Bitmap bitmap = ImageUtils.view2Bitmap(binding2.getRoot());

                        // Compressed at quality 70 before upload, using the token's key and CDN
                        // token for the d call.
                        byte[] data = ImageUtils.compressByQuality(bitmap, 70);
                        QiNiuUploader.getInstance()
                                .getUploader()
                                .d(data, tokenResp.getResult()
                                        .getKey(), tokenResp.getResult()
                                        .getCdnToken(), (key, info, response) -> {
                                    // The upload callback finishes the flow. On success the
                                    // token's URL becomes the new poster through updateUser, which
                                    // leads to onBackgroundSaved. On failure it dismisses the
                                    // progress and shows the error itself.
                                    if (info.isOK()) {
                                        HashMap fields = new HashMap<>();
                                        fields.put("poster", tokenResp.getResult()
                                                .getUrl());
                                        getPosterViewModel(ProductionActivity.this).updateUser(fields);
                                    } else {
                                        hideLoadingOnUpload(ProductionActivity.this);
                                        showToast(ProductionActivity.this, getString(2131755503));
                                    }
                                }, null);
                    } catch (Exception e) {
                        // An exception during download, composition or starting the upload is
                        // caught here, so it dismisses the progress instead of reaching onFail.
                        hideLoadingOnError(ProductionActivity.this);
                        showErrorToast(ProductionActivity.this, getString(2131755503));
                    }
                    return null;
                }

                @Override
                public void onFail(Throwable t) {
                    hideLoadingOnFailure(ProductionActivity.this);
                    showFailToast(ProductionActivity.this, getString(2131755503));
                }

                // Left empty because completion is reported by the upload callback, not by the
                // task's return value.
                @Override
                public void onSuccess(Object result) {

                }
            });
        } else {
            dismissProgress();
            showToast(getString(2131755503));
        }
        // Cleared after handling so the same token is not processed a second time.
        viewModel.getQiNiuTokenData()
                .setValue(null);
    }

    /**
     * Static helpers that reach instance members from inside the anonymous task and the upload
     * callback. Each one only returns a field, dismisses the progress or shows a toast.
     */
    private static ProductionBinding getBinding(ProductionActivity productionActivity) {
        return productionActivity.binding;
    }

    private static void showToast(ProductionActivity productionActivity, String message) {
        productionActivity.showToast(message);
    }

    private static void hideLoadingOnFailure(ProductionActivity productionActivity) {
        productionActivity.dismissProgress();
    }

    private static void showErrorToast(ProductionActivity productionActivity, String message) {
        productionActivity.showToast(message);
    }

    private static void hideLoadingOnError(ProductionActivity productionActivity) {
        productionActivity.dismissProgress();
    }

    private static void showFailToast(ProductionActivity productionActivity, String message) {
        productionActivity.showToast(message);
    }

    private static UserViewModel getPosterViewModel(ProductionActivity productionActivity) {
        return productionActivity.appViewModel;
    }

    private static void hideLoadingOnUpload(ProductionActivity productionActivity) {
        productionActivity.dismissProgress();
    }
}
