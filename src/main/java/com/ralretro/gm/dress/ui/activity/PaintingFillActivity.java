/*
 * Lets the user colour an SVG figure region by region, then save the result as an uploaded work.
 * onCreate sets up a SvgResourceManager listener chain that ends in loadSvgPaths. That method
 * gives the fill data and paths to the SvgFigureView and builds the palette, and progress
 * callbacks from the view drive updateProgress. Saving starts in onBuyOrSaveClick: uploadWorkImage
 * snapshots and crops the view, and the view model uploads it. onTokenReceived then attaches the
 * returned URL and requests a save, and onWorkSaved opens PaintingWorkActivity on success. The
 * qiNiuToken and work fields carry state between these asynchronous steps.
 */
package com.ralretro.gm.dress.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.entity.Painting;
import com.ralretro.gm.dress.entity.PaintingWork;
import com.ralretro.gm.dress.entity.request.QiNiuToken;
import com.ralretro.gm.dress.entity.response.BuyResponse;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.entity.response.QiNiuTokenResponse;
import com.ralretro.gm.dress.strickfigure.SvgFigureView;
import com.ralretro.gm.dress.ui.base.BaseActivity;
import com.ralretro.gm.dress.ui.view.BuyPaintingDialog;

import app.manager.UserManager;
import app.dress.common.core.databinding.PaintingFillBinding;
import app.dress.common.core.svg.FillData;
import app.dress.common.core.svg.SvgPathUtils;
import app.dress.common.core.svg.SvgResourceManager;
import app.ui.adapter.ColorPickerAdapter;
import app.viewmodel.PaintingViewModel;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ImageUtils;
import j.a.a.a_2;

import java.util.ArrayList;
import java.util.List;

public class PaintingFillActivity extends BaseActivity {
    public PaintingFillBinding binding;
    public SvgFigureView svgFigureView;
    public PaintingViewModel viewModel;
    public Painting painting;

    public QiNiuToken qiNiuToken;

    /**
     * Latest count reported by the figure view's onProgress callback; updateProgress compares it
     * against the region count.
     */
    public int progress = 0;

    /**
     * Set in onPathLoaded. setupColorPalette and updateProgress return early while it is still
     * null.
     */
    public FillData fillData;

    /**
     * Created on the first showColorPicker call and reused on every later click.
     */
    public a_2 colorPickerDialog;

    /**
     * Starts as white. It is given to the builder only when the dialog is first created, so later
     * changes reach it only through the callback below.
     */
    public int fillColor = Color.rgb(255, 255, 255);

    /**
     * Stores the chosen colour and pushes it to the figure view. It also sets the palette's
     * selected index to -1 and tints the preview swatch.
     */
    public a_2.c_2 colorPickerCallback = new a_2.c_2() {
        @Override
        public void a(int color) {
            fillColor = color;
            svgFigureView.setFillColor(fillColor);
            // colorAdapter exists only after setupColorPalette has run, so a colour chosen before
            // the paths load skips the palette update.
            if (colorAdapter != null) {
                colorAdapter.setSelectedIndex(-1);
                colorAdapter.notifyDataSetChanged();
            }
            // mutate() gives this view its own drawable state, so recolouring does not change
            // other views that share the same background drawable.
            GradientDrawable gd = (GradientDrawable) binding.colorPreview.getBackground().mutate();
            gd.setColor(fillColor);
        }
    };

    /**
     * Built by uploadWorkImage, completed with the uploaded URL in onTokenReceived, and passed to
     * PaintingWorkActivity by onWorkSaved.
     */
    public PaintingWork work;

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Swaps the preview button for the preview layout. Tapping the layout calls showPaintingView,
     * which swaps them back.
     */
    private void showFillView(View view) {
        binding.previewButton.setVisibility(View.GONE);
        binding.previewLayout.setVisibility(View.VISIBLE);
    }

    private void showPaintingView(View view) {
        binding.previewLayout.setVisibility(View.GONE);
        binding.previewButton.setVisibility(View.VISIBLE);
    }

    private void showColorPicker(View view) {
        if (colorPickerDialog == null) {
            a_2.b_2 builder = new a_2.b_2(this, fillColor);
            builder.b(false);
            builder.c(colorPickerCallback);
            colorPickerDialog = builder.a();
        }
        colorPickerDialog.show();
    }

    /**
     * An owned painting is uploaded at once. Otherwise a purchase dialog opens, and a successful
     * purchase marks the painting owned, reloads the painting list, hides the lock overlay and
     * runs the same upload.
     */
    private void onBuyOrSaveClick(View view) {
        if (painting.isGot()) {
            uploadWorkImage();
        } else {
            BuyPaintingDialog dialog = new BuyPaintingDialog();
            Bundle args = new Bundle();
            args.putBoolean("showTry", false);
            args.putSerializable("data", painting);
            dialog.setArguments(args);
            dialog.setCallback(new BuyPaintingDialog.BuyCallback() {
                @Override
                public void onRewardGranted() {}

                @Override
                public void onBuySuccess(BuyResponse buyData) {
                    // Marking it got locally means the next save click goes straight to
                    // uploadWorkImage without reopening the dialog.
                    painting.setGot(true);
                    dialog.dismiss();
                    viewModel.loadPaintings();
                    binding.lockLayout.setVisibility(View.GONE);
                    uploadWorkImage();
                    showToast("购买成功");
                }
            });
            dialog.show(this);
        }
    }

    /**
     * Shows progress, seeds work with the painting's name and id, and captures the figure view as
     * a bitmap. The capture happens after prepareSnapshot, so it reflects whatever that call
     * changes. The PNG bytes then go to the view model with a fresh token object.
     */
    public final void uploadWorkImage() {
        showProgress();
        svgFigureView.prepareSnapshot();
        work = new PaintingWork();
        work.setName(painting.getName());
        work.setDressItemId(painting.getId());
        Bitmap b = ImageUtils.view2Bitmap(svgFigureView);
        Bitmap cropped;
        // A taller capture is cut to a square of side AdaptScreenUtils.pt2Px(330) from its vertical middle. For
        // example, height 900 with side 660 gives a top offset of (900 - 660) / 2 = 120.
        if (b.getHeight() > AdaptScreenUtils.pt2Px(330.0F)) {
            cropped = ImageUtils.clip(b, 0, (b.getHeight() - AdaptScreenUtils.pt2Px(330.0F)) / 2, AdaptScreenUtils.pt2Px(330.0F), AdaptScreenUtils.pt2Px(330.0F));
        } else {
            cropped = b;
        }
        // The key has the form userId/paintings/paintingId_millis.png; for example, user 42 and
        // painting 7 give 42/paintings/7_<millis>.png. A non-null qiNiuToken also marks an upload
        // as pending for onTokenReceived.
        qiNiuToken = new QiNiuToken(
                UserManager.getInstance().getUserId()  + "/paintings/" + painting.getId() + "_" +  System.currentTimeMillis() + ".png",
                "paint"
        );
        viewModel.uploadImage(qiNiuToken, ImageUtils.bitmap2Bytes(cropped));
        // Recycled only after bitmap2Bytes has produced the byte array handed to uploadImage.
        b.recycle();
        cropped.recycle();
    }

    /**
     * Observer for the save result. It closes the progress shown by uploadWorkImage, then opens
     * the work on success or shows a retry toast.
     */
    public final void onWorkSaved(DataResult<PaintingWork> saveResult) {
        dismissProgress();
        if (saveResult.isSuccess()) {
            PaintingWorkActivity.start(this, work);
            showToast("作品保存成功");
        } else {
            showToast("作品保存失败，请稍后重试");
        }
    }

    /**
     * Observer for the upload result. It proceeds only while qiNiuToken is set. The returned URL
     * becomes both the production URL and the icon, and the save is requested. Clearing the token
     * afterwards sends any later delivery of a result into the failure branch.
     */
    public final void onTokenReceived(DataResult<QiNiuTokenResponse> tokenData) {
        if (tokenData.isSuccess()) {
            if (qiNiuToken != null) {
                work.setProductionUrl(tokenData.getResult().getUrl());
                work.setIcon(tokenData.getResult().getUrl());
                viewModel.savePaintingWork(2, work);
                qiNiuToken = null;
            } else {
                dismissProgress();
                showToast("作品保存失败，请稍后重试");
            }
        } else {
            dismissProgress();
            showToast("作品保存失败，请稍后重试");
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is added for non-Activity contexts, because Android requires it when
     * starting an activity from one.
     */
    public static void start(Context context, Painting painting) {
        Intent intent = new Intent(context, PaintingFillActivity.class);
        intent.putExtra("data", painting);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PaintingFillBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        viewModel = getViewModel(PaintingViewModel.class);
        // Observers are bound to this activity's lifecycle, so LiveData delivers results only
        // while it is at least started.
        viewModel.getQiniuTokenResult().observe(this, this::onTokenReceived);
        viewModel.getPaintingWork().observe(this, this::onWorkSaved);

        // Serializable extra written by start under the key data.
        painting = (Painting) getIntent().getSerializableExtra("data");
        // The figure view is built in code and added to figureContainer rather than inflated from
        // the layout.
        svgFigureView = new SvgFigureView(this);
        binding.figureContainer.addView(svgFigureView);

        Glide.with(this).load(painting.getIcon()).into(binding.previewImage);

        // The lock overlay covers paintings not yet owned; onBuySuccess hides it.
        if (painting.isGot()) {
            binding.lockLayout.setVisibility(View.GONE);
        } else {
            binding.lockLayout.setVisibility(View.VISIBLE);
        }

        binding.toolbar.setNavigationOnClickListener(this::onBackClick);
        binding.previewButton.setOnClickListener(this::showFillView);
        binding.previewLayout.setOnClickListener(this::showPaintingView);
        binding.colorPickerButton.setOnClickListener(this::showColorPicker);
        binding.saveButton.setOnClickListener(this::onBuyOrSaveClick);

        // Only onProgress is acted on: it stores the count and refreshes the bar and the
        // percentage text.
        svgFigureView.setCallbacks(new SvgFigureView.Callbacks() {
            @Override
            public void onFillStart(boolean newVal) {

            }

            @Override
            public void onProgress(int progress) {
                PaintingFillActivity.this.progress = progress;
                updateProgress();
            }

            @Override
            public void onColorChange(int newVal) {

            }

            @Override
            public void onFillEnd(boolean newVal) {

            }
        });

        // Resource chain: loadSvg, then parseSvg, then onPathLoaded. From there loadSvgPaths runs
        // directly or after parsePathJson, depending on StringUtils.isEmpty(painting.getJson()). The parse
        // listener is registered before loadSvg is called.
        SvgResourceManager.getInstance().setParseListener(new SvgResourceManager.ParseListener() {
            @Override
            public void success() {
                SvgResourceManager.getInstance().parseSvg(painting);
            }

            @Override
            public void onError() {
                showToast("资源解析失败1！");
            }
        });
        SvgResourceManager.getInstance().loadSvg(painting);

        SvgResourceManager.getInstance().setPathListener(new SvgResourceManager.PathListener() {
            @Override
            public void onError() {
                showToast("资源解析失败2！");
            }

            @Override
            public void onPathLoaded(FillData fillData) {
                // Stored before either branch, because loadSvgPaths, setupColorPalette and
                // updateProgress all read fillData.
                PaintingFillActivity.this.fillData = fillData;
                if (StringUtils.isEmpty(painting.getJson())) {
                    loadSvgPaths();
                } else {
                    SvgResourceManager.getInstance().parsePathJson(painting);
                }
            }
        });

        SvgResourceManager.getInstance().setLoadListener(new SvgResourceManager.LoadListener() {
            @Override
            public void success() {
                loadSvgPaths();
            }

            @Override
            public void onError() {
                showToast("资源解析失败！");
            }
        });
    }

    /**
     * Reads the cached path JSON for this painting's id and does nothing when none exists. The
     * fill data is applied and the palette built before the converted paths are handed over as the
     * starting fill.
     */
    public final void loadSvgPaths() {
        String json = SvgResourceManager.getInstance().getPathJson(painting.getId());
        if (json != null) {
            // The JSON is a list of point lists; for example, [[{"x":1,"y":2},{"x":3,"y":4}]]
            // yields one path through two points.
            List<List<PointF>> tmpPaths = (List<List<PointF>>) GsonUtils.fromJson(json, new TypeToken<List<List<PointF>>>(){}.getType());
            svgFigureView.setSvgPath(fillData);
            setupColorPalette();
            // Paths are converted here. Only the setStartFill call goes through ThreadUtils.runOnUiThread.
            final List fillPaths = new ArrayList<>();
            for (List<PointF> pl : tmpPaths) {
                fillPaths.add(SvgPathUtils.toPath(pl));
            }
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    svgFigureView.setStartFill(fillPaths);
                }
            });
        }
    }

    /**
     * Created once by setupColorPalette, and null until the first successful path load.
     */
    public ColorPickerAdapter colorAdapter;

    /**
     * pos is ignored. A palette pick changes only the view's colour, not fillColor or the preview
     * swatch.
     */
    private void applyFillColor(int pos, int color) {
        svgFigureView.setFillColor(color);
    }

    /**
     * Builds the horizontal palette on the first call and refreshes its colours on every call. The
     * first colour becomes the view's fill colour only at creation, and only when the colour list
     * is non-empty.
     */
    public final void setupColorPalette() {
        if (fillData == null) {
            return;
        }
        if (colorAdapter == null) {
            colorAdapter = new ColorPickerAdapter(this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
            binding.colorList.setLayoutManager(layoutManager);
            binding.colorList.setAdapter(colorAdapter);
            colorAdapter.setListener((pos, color) -> applyFillColor(pos, color));
            if (CollectionUtils.isNotEmpty(fillData.getColors())) {
                svgFigureView.setFillColor((Integer) fillData.getColors().get(0));
            }
        }
        colorAdapter.setColors(fillData.getColors());
        colorAdapter.notifyDataSetChanged();
    }

    /**
     * The bar's maximum is the region count, but the text divides by count + 1. The toast fires
     * only when progress equals count + 1. With 9 regions, progress 9 shows 90% and progress 10
     * shows 100% and the toast.
     */
    public final void updateProgress() {
        if (fillData == null || CollectionUtils.isEmpty(fillData.getRegions())) {
            return;
        }
        binding.progressBar.setMax(fillData.getRegions().size());
        binding.progressBar.setProgress(progress);
        // The int cast truncates, so 2 of 6 regions gives 200 / 7 = 28.57, shown as 28%.
        float percent = Float.valueOf(progress).floatValue() * 100.0F / (fillData.getRegions().size() + 1);
        binding.progressText.setText((int)percent + "%");
        if (progress == fillData.getRegions().size() + 1) {
            showToast("绘制完成，点击右上角可以保存哟~");
        }
    }

    /**
     * Reapplied on every resume: white status and navigation bars, dark status icons, and content
     * fitted to system windows.
     */
    @Override
    public void onResume() {
        super.onResume();
        com.gyf.immersionbar.ImmersionBar immersionBarHelper = com.gyf.immersionbar.ImmersionBar.with(this);
        immersionBarHelper.fitsSystemWindows(true);
        immersionBarHelper.statusBarDarkFont(true);
        immersionBarHelper.statusBarColor(R.color.white);
        immersionBarHelper.navigationBarColor(R.color.white);
        immersionBarHelper.init();
    }

}
