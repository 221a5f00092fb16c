/*
 * Screen for writing a post with optional text and a role poster image, then publishing it. The
 * launch helpers pack poster, background, fitting ids and type into intent extras.
 * readIntentExtras copies these into fields and shows the images, and picking a role in the
 * horizontal list overwrites the same fields. publish checks the input, then either sends a Blog
 * at once or, when a poster is set, asks for an upload token. onTokenResult then draws background
 * and poster into one bitmap on an IO thread, uploads it and sends the Blog. The publishing flag
 * blocks a second submission until a result or failure clears it.
 */
package com.ralretro.gm.dress.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.entity.Blog;
import com.ralretro.gm.dress.entity.Dress;
import com.ralretro.gm.dress.entity.DressWithFittings;
import com.ralretro.gm.dress.entity.Fitting;
import com.ralretro.gm.dress.entity.request.QiNiuToken;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.entity.response.QiNiuTokenResponse;
import com.ralretro.gm.dress.ui.base.BaseActivity;
import com.ralretro.gm.dress.ui.view.OneBtnDialog;
import com.ralretro.gm.dress.ui.view.TwoBtnDialog;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.qiniu.android.http.ResponseInfo;
import app.dress.module.main.databinding.AddBlogBinding;
import app.ui.binding.ImagePairBinding2;
import app.dress.common.QiNiuUploader;
import app.manager.UserManager;
import app.ui.adapter.DressAdapter;
import app.ui.adapter.ItemInfo;
import app.ui.adapter.LabelInfo;
import app.viewmodel.BlogViewModel;
import app.viewmodel.DressViewModel;
import app.network.secure.EventTracker;
import app.network.secure.ImageLoader;

import java.util.List;

import org.json.JSONObject;

/**
 * All fields are public and are changed from click handlers, dialog listeners and the upload
 * callback. Every failure path must reset publishing, or later publish calls do nothing.
 */
public class AddBlogActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Starts the screen with no extras, so readIntentExtras leaves poster, posterBg and fittingIds
     * null and type 0. NEW_TASK is added only for non-Activity contexts, and any exception is
     * swallowed, so a failed start is silent.
     */
    public static void launch(Context context) {
        try {
            Intent intent = new Intent(context, AddBlogActivity.class);
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }
    /**
     * Copies fitting ids in list order, and posterBg becomes the source of the last fitting marked
     * as background, because later matches overwrite earlier ones. For example, items with ids 7
     * and 9 where only 9 isBg give ids {7, 9} and 9's source. With a null item list no
     * "fittingIds" extra is put, and type is never put, so it reads back as 0.
     */
    public static void launchWithDress (Context context, Dress dress) {
        try {
            Intent intent = new Intent(context, AddBlogActivity.class);
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            String posterBg = null;
            if (dress.getFittingItems() != null) {
                long[] ids = new long[dress.getFittingItems().size()];
                for (int i = 0; i < dress.getFittingItems().size(); i++) {
                    ids[i] = ((Fitting) dress.getFittingItems().get(i)).getId();
                    if (((Fitting) dress.getFittingItems().get(i)).isBg()) {
                        posterBg = ((Fitting) dress.getFittingItems().get(i)).getSource();
                    }
                }
                intent.putExtra("fittingIds", ids);
            }

            intent.putExtra("poster", dress.getPoster());
            intent.putExtra("posterBg", posterBg);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }
    /**
     * Passes type along with the images. A type of 2 later makes the upload use only the poster
     * image, without the background. No fitting ids are sent.
     */
    public static void launchWithPoster(Context context, String source, String sourceBg, int type) {
        try {
            Intent intent = new Intent(context, AddBlogActivity.class);
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.putExtra("poster", source);
            intent.putExtra("posterBg", sourceBg);
            intent.putExtra("type", type);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    public AddBlogBinding binding;
    public DressAdapter fittingAdapter;
    /**
     * Mirrors the edit box through the text watcher so confirmExit sees typed text. publish reads
     * the box again before checking.
     */
    public String content;
    public String poster;
    public String posterBg;
    public long[] fittingIds;
    public BlogViewModel blogViewModel;
    public DressViewModel dressViewModel;
    /**
     * Starts true, is flipped by the share icon or label, and is copied into each Blog that is
     * sent.
     */
    public boolean share = true;
    /**
     * Set in publish before any network call, and cleared by onPublishResult and by each failure
     * branch of onTokenResult.
     */
    public boolean publishing = false;
    /**
     * 0 unless the intent supplies "type". 2 selects the poster-only upload in onTokenResult.
     */
    public int type;
    /**
     * The role last picked in the list. It stays null until a pick, and while it is null publish
     * skips the check on how many fittings the role has.
     */
    public DressWithFittings dressWithFittings;

    /**
     * Any OK result, whatever the requestCode, reloads poster, background, ids and type from the
     * returned intent. This covers the request 100 that publish starts. Keys missing from that
     * intent become null, and type becomes 0.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            readIntentExtras(data);
        }
    }

    @Override
    public void onBackPressed() {
        confirmExit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.content_edit:
                EventTracker.onEvent("ttzb_dy_add_input_cli");
                break;
            case R.id.tip_button:
                OneBtnDialog dialog = new OneBtnDialog();
                Bundle args = new Bundle();
                args.putSerializable("data", new ItemInfo("装扮达人 引领时尚", "允许别人模仿你的作品，模仿你作品的人越多，你可以获得钻石奖励哦！", "我知道了"));
                dialog.setArguments(args);
                dialog.setListener(new OneBtnDialog.ButtonListener() {
                    @Override
                    public void onConfirm() {
                        dialog.dismiss();
                    }

                    @Override
                    public void close() {
                    }
                });
                dialog.show(this);
                break;
            case R.id.delete_button:
                confirmDeleteImage();
                break;
            case R.id.share_icon:
            case R.id.share_label:
                // share still holds the old value here, so turning sharing on shows the checked
                // icon, and the flag is flipped afterwards.
                if (!share) {
                    binding.shareIcon.setImageResource(R.drawable.ic_checkbox_on);
                    binding.shareLabel.setTextColor(getResources().getColor(R.color.orchid_pink));
                } else {
                    binding.shareIcon.setImageResource(R.drawable.ic_checkbox_off);
                    binding.shareLabel.setTextColor(getResources().getColor(R.color.lightish_red));
                }
                share = !share;
                break;
            case R.id.publish_button:
                EventTracker.onEvent("ttzb_dy_add_publish");
                publish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the listeners, the list and readIntentExtras use its
        // views.
        binding = AddBlogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // setupFittingList overrides the toolbar navigation listener installed here. Both
        // listeners ask for confirmation before leaving.
        setupListeners();
        setupFittingList();

        blogViewModel = getViewModel(BlogViewModel.class);
        // The token result continues the image path of publish, and the blog result ends both
        // paths.
        blogViewModel.getQiNiuTokenData().observe(this, this::onTokenResult);
        blogViewModel.getBlogData().observe(this, this::onPublishResult);

        dressViewModel = getViewModel(DressViewModel.class);
        dressViewModel.loadDresses();
        dressViewModel.getDressesList().observe(this, this::onDressesLoaded);

        // Runs last so the poster views and the delete button already exist when the launch extras
        // are shown.
        readIntentExtras(getIntent());
    }

    @Override
    public void onResume() {
        // Reapplies the status bar style on each resume: dark icons on white, with a grey
        // navigation bar.
        super.onResume();
        com.gyf.immersionbar.ImmersionBar statusBar = com.gyf.immersionbar.ImmersionBar.with(this);
        statusBar.fitsSystemWindows(true);
        statusBar.statusBarDarkFont(true);
        statusBar.statusBarColor(R.color.white);
        statusBar.navigationBarColor(R.color.color_dcdcdc);
        statusBar.init();
    }

    /**
     * Finishes at once only when StringUtils.isEmpty holds for both poster and content. Otherwise a dialog asks
     * before leaving.
     */
    public final void confirmExit() {
        if (StringUtils.isEmpty(poster) && StringUtils.isEmpty(content)) {
            finish();
        } else {
            // content is not trimmed here, unlike in publish, so text made only of spaces still
            // brings up this dialog.
            TwoBtnDialog dialog = new TwoBtnDialog();
            Bundle args = new Bundle();
            args.putSerializable("data", new LabelInfo("退出后无法保留本次的动态哦~", "再想想", "退出"));
            dialog.setArguments(args);
            dialog.setButtonListener(new TwoBtnDialog.OnButtonClickListener() {
                @Override
                public void onConfirm() {
                    dialog.dismiss();
                    finish();
                }

                @Override
                public void onCancel() {
                    dialog.dismiss();
                }

                @Override
                public void close() {
                }
            });
            dialog.show(this);
        }
    }

    /**
     * Confirming clears both image views and poster, but posterBg and fittingIds stay set. A later
     * publish then takes the text-only path and still sends the old fitting ids.
     */
    public final void confirmDeleteImage() {
        TwoBtnDialog dialog = new TwoBtnDialog();
        Bundle args = new Bundle();
        args.putSerializable("data", new LabelInfo("确定要删除改图片吗？", "再想想", "确定"));
        dialog.setArguments(args);
        dialog.setButtonListener(new TwoBtnDialog.OnButtonClickListener() {
            @Override
            public void onConfirm() {
                binding.poster.setImageDrawable(null);
                binding.posterBg.setImageDrawable(null);
                binding.deleteButton.setVisibility(View.GONE);
                poster = null;
                dialog.dismiss();
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void close() {
            }
        });
        dialog.show(this);
    }

    public final void setupFittingList() {
        fittingAdapter = new DressAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        binding.fittingRecycler.setLayoutManager(manager);
        binding.fittingRecycler.setAdapter(fittingAdapter);
        // Each tap on a role hands its position, data, poster source and background source to
        // onRoleSelected.
        fittingAdapter.setListener((position, dress, source, sourceBg) -> onRoleSelected(position, dress, source, sourceBg));
        // Replaces the navigation listener set in setupListeners.
        binding.toolbar.setNavigationOnClickListener(view -> onBackNavClicked(view));
    }

    public final void setupListeners() {
        binding.tipButton.setOnClickListener(this);
        // The mask click reaches onClick, where no case handles its id.
        binding.posterMask.setOnClickListener(this);
        binding.deleteButton.setOnClickListener(this);
        binding.shareIcon.setOnClickListener(this);
        binding.shareLabel.setOnClickListener(this);
        binding.publishButton.setOnClickListener(this);
        binding.contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // The mask becomes fully opaque once text is non-empty, and clearing the text does not
            // lower it again. content is updated on every edit.
            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtils.isEmpty(s.toString())) {
                    binding.posterMask.setAlpha(1.F);
                }
                content = s.toString();
            }
        });
        binding.contentEdit.setOnClickListener(this);
        binding.toolbar.setNavigationOnClickListener(view -> onBackNavClicked(view));
    }

    private void onBackNavClicked(View view) {
        confirmExit();
    }

    /**
     * On success the screen finishes without calling dismissProgress. On failure the progress is
     * dismissed and publishing stays cleared, so the user can try again.
     */
    public final void onPublishResult(DataResult<Blog> result) {
        publishing = false;
        if (result.getRetCd() == 0) {
            showToast("动态发表成功~");
            EventTracker.onEvent("ttzb_dy_add_pub_succ");
            finish();
        } else {
            dismissProgress();
            // Falls back to the generic failure string when the server message fails the StringUtils.isEmpty
            // check.
            if (StringUtils.isEmpty(result.getErrorMessage())) {
                showToast(getString(R.string.msg_loading_failed));
            } else {
                showToast(result.getErrorMessage());
            }
        }
    }

    public final void publish() {
        content = binding.contentEdit.getText().toString();
        // Text is trimmed before the check, so "   " with no poster is refused. A poster alone is
        // enough to go on.
        if (StringUtils.isEmpty(content.trim()) && StringUtils.isEmpty(poster)) {
            showToast("请选择需发表的图片或者填写内容");
            return;
        }

        // A selected role with five or fewer fittings, including an empty list, is refused. The
        // dialog opens DressActivity with request 100, and an OK result comes back through
        // onActivityResult. A null fittingList skips this check.
        if (dressWithFittings != null && dressWithFittings.fittingList != null &&
                dressWithFittings.fittingList.size() <= 5) {
            OneBtnDialog dialog = new OneBtnDialog();
            Bundle args = new Bundle();
            args.putSerializable("data", new ItemInfo("装扮提示", "你的角色还很简单哟~\n穿戴美美的再来发表动态", "立即装扮"));
            dialog.setArguments(args);
            dialog.setListener(new OneBtnDialog.ButtonListener() {
                @Override
                public void onConfirm() {
                    dialog.dismiss();
                    DressActivity.launchForRole(AddBlogActivity.this, 100, dressWithFittings.dress.getActorId());
                }

                @Override
                public void close() {
                }
            });
            dialog.show(this);
            return;
        }

        // The login check applies to every post, with or without text.
        if (!UserManager.getInstance().isLoggedIn()) {
            showToast("小可爱，只有登录用户才能发布动态哦");
            LoginActivity.launchWithSource(this, "splash");
            return;
        }
        // While a request is in flight, extra taps fall through here without any message.
        if (!publishing) {
            showProgress();
            publishing = true;
            // The branch tests null, not emptiness. An empty poster string from a role pick
            // therefore takes the upload path, which continues in onTokenResult once the token
            // arrives.
            if (poster == null) {
                Blog blog = new Blog();
                blog.setContent(content);
                blog.setShare(share);
                blog.setDressInfo(fittingIds);
                blog.setType(type);
                blogViewModel.addBlog(blog);
            } else {
                // The upload key is the user id, "/blog/", the current millis and ".png". For
                // example, 123456 millis gives "<uid>/blog/123456.png".
                QiNiuToken body = new QiNiuToken(UserManager.getInstance().getUserId() + "/blog/" + System.currentTimeMillis() + ".png", "dress");
                blogViewModel.fetchQiNiuToken(body);
            }
        }
    }

    private void onDressesLoaded(List<DressWithFittings> dressWithFittings) {
        applyFittings(dressWithFittings);
    }

    /**
     * Replaces the whole adapter list and redraws every row, not just the rows that changed.
     */
    public final void applyFittings(List<DressWithFittings> fittings) {
        fittingAdapter.setDresses(fittings);
        fittingAdapter.notifyDataSetChanged();
    }

    private void onCloseClicked(View view) {
        finish();
    }

    /**
     * fittingIds is replaced only when CollectionUtils.isNotEmpty holds for the new list. Otherwise the previous role's
     * ids are kept. poster and posterBg are always replaced, even with empty values.
     */
    private void onRoleSelected(int position, DressWithFittings fittings, String source, String sourceBg) {
        dressWithFittings = fittings;
        poster = source;
        posterBg = sourceBg;
        if (CollectionUtils.isNotEmpty(fittings.fittingList)) {
            // Ids follow the list order. For example, fittings with ids 3, 8 and 12 give {3, 8,
            // 12}.
            long[] ids = new long[fittings.fittingList.size()];
            for (int i = 0; i < fittings.fittingList.size(); i++) {
                ids[i] = fittings.fittingList.get(i).getId();
            }
            fittingIds = ids;
        }
        // Same display logic as readIntentExtras. An empty poster clears the image but leaves the
        // delete button and mask as they were.
        if (StringUtils.isEmpty(poster)) {
            binding.poster.setImageDrawable(null);
        } else {
            ImageLoader.loadImage(this, binding.poster, poster);
            binding.posterMask.setAlpha(1.F);
            binding.deleteButton.setVisibility(View.VISIBLE);
        }
        if (StringUtils.isEmpty(posterBg)) {
            binding.posterBg.setImageDrawable(null);
        } else {
            ImageLoader.loadImage(this, binding.posterBg, posterBg);
        }
        EventTracker.onEvent("ttzb_dy_add_role_selected");
    }

    /**
     * A retCd other than 0 gets the same reset as an upload failure: progress dismissed,
     * publishing cleared and a generic toast.
     */
    public final void onTokenResult(DataResult<QiNiuTokenResponse> result) {
        if (result.getRetCd() == 0) {
            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
                // Builds the Blog with one image, the URL taken from the token response rather
                // than from the upload reply, plus the same share, ids and type as the text-only
                // path.
                private void onUploadComplete(DataResult<QiNiuTokenResponse> result, String key, ResponseInfo ret, JSONObject body) {
                    if (ret.isOK()) {
                        Blog blog = new Blog();
                        blog.setContent(content);
                        blog.setImages(new String[]{result.getResult().getUrl()});
                        blog.setShare(share);
                        blog.setDressInfo(fittingIds);
                        blog.setType(type);
                        blogViewModel.addBlog(blog);
                    } else {
                        dismissProgress();
                        publishing = false;
                        showToast(getString(R.string.msg_loading_failed));
                    }

                }

                @Override
                public Object doInBackground() throws Throwable {
                    try {
                        // The poster request is submitted first, then the background is fetched
                        // and waited for. Both get() calls block this IO thread until the images
                        // have loaded.
                        FutureTarget<Bitmap> posterBm = Glide.with(AddBlogActivity.this).asBitmap().load(poster).submit();
                        Bitmap bgBm = null;
                        if (posterBg != null) {
                            bgBm = Glide.with(AddBlogActivity.this).asBitmap().load(posterBg).submit().get();
                        }
                        Bitmap originBm = posterBm.get();
                        // An off-screen pair layout is inflated without being attached to the
                        // screen. It is used only to draw the background on the left and the
                        // poster on the right into one bitmap.
                        ImagePairBinding2 bBinding = ImagePairBinding2.inflate(LayoutInflater.from(AddBlogActivity.this), binding.getRoot(), false);
                        if (bgBm != null) {
                            bBinding.leftImage.setImageBitmap(bgBm);
                        }
                        bBinding.rightImage.setImageBitmap(originBm);
                        Bitmap bitmap;
                        // With type 2 only the right view, the poster, is drawn. Any other type
                        // draws the whole pair.
                        if (type == 2) {//only upload right image
                            bitmap = ImageUtils.view2Bitmap(bBinding.rightImage);
                        } else {
                            bitmap = ImageUtils.view2Bitmap(bBinding.getRoot());
                        }
                        // The bitmap is compressed at quality 80 and uploaded under the key and
                        // CDN token from the token response. The reply arrives later in
                        // onUploadComplete.
                        QiNiuUploader.getInstance().getUploader().d(ImageUtils.compressByQuality(bitmap, 80),
                                result.getResult().getKey(), result.getResult().getCdnToken(), (key, ret, body) -> {
                                    onUploadComplete(result, key, ret, body);
                                }, null);
                        return null;
                    } catch (Exception e) {
                        dismissProgress();
                        publishing = false;
                        showToast(getString(R.string.msg_loading_failed));
                    }
                    return null;
                }

                @Override
                public void onSuccess(Object result) {
                }

                @Override
                public void onFail(Throwable t) {
                    dismissProgress();
                    publishing = false;
                    showToast(getString(R.string.msg_loading_failed));
                }
            });
        } else {
            dismissProgress();
            publishing = false;
            showToast(getString(R.string.msg_loading_failed));
        }
    }

    /**
     * Overwrites all four fields each time. A missing extra clears the matching field, and a
     * missing "type" resets type to 0. An empty poster clears its view but does not hide the
     * delete button.
     */
    public final void readIntentExtras(Intent intent) {
        poster = intent.getStringExtra("poster");
        posterBg = intent.getStringExtra("posterBg");
        fittingIds = intent.getLongArrayExtra("fittingIds");
        type = intent.getIntExtra("type", 0);
        if (StringUtils.isEmpty(poster)) {
            binding.poster.setImageDrawable(null);
        } else {
            ImageLoader.loadImage(this, binding.poster, poster);
            binding.posterMask.setAlpha(1.F);
            binding.deleteButton.setVisibility(View.VISIBLE);
        }
        if (StringUtils.isEmpty(posterBg)) {
            binding.posterBg.setImageDrawable(null);
        } else {
            ImageLoader.loadImage(this, binding.posterBg, posterBg);
        }
    }
}
