/*
 * Runs a dress-up editor screen. The user picks a character dress, browses fitting groups and
 * suits, and sees the chosen fittings drawn as stacked image layers and mirrored into a child play
 * fragment. Saving captures the layered view to bitmaps, uploads them with tokens fetched through
 * the view model, and then saves the dress. The view model's fittings map (dress position to
 * Fitting) is the current outfit, and most methods read and rewrite it. fittingImageViews holds
 * one layer per position and must be built by setDressPositions before anything can be drawn.
 * Results come back through LiveData observers registered in onActivityCreated.
 */
package com.ralretro.gm.dress.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.lifecycle.MutableLiveData;

import com.badlogic.gdx.backends.android.AndroidFragmentApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mmkv.MMKV;
import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.entity.Dress;
import com.ralretro.gm.dress.entity.DressGroup;
import com.ralretro.gm.dress.entity.DressSuit;
import com.ralretro.gm.dress.entity.Fitting;
import com.ralretro.gm.dress.entity.Share;
import com.ralretro.gm.dress.entity.User;
import com.ralretro.gm.dress.entity.request.QiNiuToken;
import com.ralretro.gm.dress.entity.response.BlogDressInfoResponse;
import com.ralretro.gm.dress.entity.response.BuyResponse;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.entity.response.QiNiuTokenResponse;
import com.ralretro.gm.dress.ui.activity.AddBlogActivity;
import com.ralretro.gm.dress.ui.activity.MainActivity;
import com.ralretro.gm.dress.ui.activity.StoreSuitItemActivity;
import com.ralretro.gm.dress.ui.activity.WallPaperActivity;
import com.ralretro.gm.dress.ui.base.BaseActivity;
import com.ralretro.gm.dress.ui.base.BaseFragment;
import com.ralretro.gm.dress.ui.view.BuyDialog;
import com.ralretro.gm.dress.ui.view.BuyFittingDialog;
import com.ralretro.gm.dress.ui.view.DressNameDialog;
import com.ralretro.gm.dress.ui.view.MyDressDialog;
import com.ralretro.gm.dress.ui.view.OneBtnDialog;
import com.ralretro.gm.dress.ui.view.ShareDialog;
import com.ralretro.gm.dress.ui.view.TryFittingsDialog;
import com.ralretro.gm.dress.ui.view.TwoBtnDialog;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.qiniu.android.http.ResponseInfo;

import com.dressup.app.core.databinding.FragmentDressBinding;
import com.dressup.app.core.databinding.LayoutShareDressBinding;
import com.dressup.app.core.databinding.LayoutWallPaperBinding;
import app.dress.base.core.event.PurchaseEvent;
import app.dress.common.QiNiuUploader;
import app.manager.UserManager;
import app.share.ApiHolder;
import app.dress.common.core.douyin.DouyinShareHelper;
import app.ui.adapter.DressAdapter2;
import app.ui.adapter.DressGroupAdapter;
import app.ui.adapter.DressSuitAdapter;
import app.ui.adapter.FittingGridAdapter;
import app.ui.adapter.ItemInfo;
import app.ui.adapter.LabelInfo;
import app.permission.StoragePermissionHelper;
import app.viewmodel.DressViewModel;
import app.network.secure.EventTracker;
import app.network.secure.ImageLoader;
import app.share.ShareManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Receives clicks from the toolbar views registered in initRecyclerViews. Also implements the
 * libGDX fragment-host callbacks alongside its own role as the editor screen.
 */
public class DressFragment extends BaseFragment implements View.OnClickListener, AndroidFragmentApplication.Callbacks {

    /**
     * True while the bottom panel is open. Only collapseHeader and expandHeader change it;
     * iv_mode, selectGroup and iv_role read it to decide whether to expand.
     */
    public boolean headerExpanded = true;

    /**
     * Obtained in onActivityCreated and used by every observer and action. Its fittings LiveData
     * holds the outfit as a HashMap keyed by dress position.
     */
    public DressViewModel viewModel;

    /**
     * Maps each dress position to a full-size ImageView layer inside layoutDress. It stays null
     * until setDressPositions first runs, which is why so many methods return early or skip
     * drawing when it is null.
     */
    public HashMap<Integer, ImageView> fittingImageViews;

    /**
     * Created in initPlayFragment. It receives setDressIds, applyFitting, removeFitting and
     * clearFittings alongside every change made to the image layers.
     */
    public DressPlayFragment playFragment;

    public FragmentDressBinding binding;

    public DressAdapter2 dressAdapter;

    public DressGroupAdapter groupAdapter;

    public FittingGridAdapter fittingAdapter;

    public DressSuitAdapter suitAdapter;

    /**
     * Written by saveCachedImagesOf on the IO thread and read in generatePoster's onSuccess, which
     * runs only after that background work has finished.
     */
    public String wallPath;

    public String avatarPath;

    /**
     * Set after a rename is submitted so onDressUpdated treats the next dress result as a rename
     * rather than a full save; onDressUpdated resets it.
     */
    public boolean nameChanged;

    /**
     * When true, a successful save opens the blog editor with the saved dress. It is set by the
     * share dialog's extra action or by the choice made in MyDressDialog, and cleared in
     * onDressSavedForBlog.
     */
    public boolean shareAfterSave = false;

    /**
     * Full capture of layoutDress, made in captureAvatar. The upload handlers recycle it and set
     * it to null, and that null is how onUploadTokenReceived knows the poster stage is done.
     */
    public Bitmap posterBitmap;

    /**
     * Head-area crop of the poster, or null when clipping threw. When it is non-null, a second
     * upload stage follows the poster upload.
     */
    public Bitmap avatarBitmap;

    /**
     * Kept so onDressSavedForBlog can dismiss the chooser after the save finishes.
     */
    public MyDressDialog myDressDialog;

    /**
     * A suit the user went to buy in the store. onBuySuitEvent applies it once a successful
     * purchase event arrives, then clears it.
     */
    public DressSuit pendingSuit;

    //target to show
    public long targetGroupId;
    /**
     * -1 means no target. It is matched against suits (setDressPositions, onSuitsLoaded) and
     * against group fittings (onGroupSelected), whichever list is available first, and is reset to
     * -1 once used so a target is applied only once.
     */
    public long targetId;

    /**
     * Actor whose dress setDressList preselects. It is set to -1 after the first match so later
     * reloads keep the user's own selection.
     */
    public long roleId;

    /**
     * Blog dress whose owned single items applyDress overlays once, after a delay;
     * loadBlogGotItems sets it to null when done.
     */
    public BlogDressInfoResponse blogInfo;

    /**
     * onActivityCreated reads every argument with a default of -1, so this factory sets only the
     * two target ids and leaves roleId at -1 and the blog data absent.
     */
    public static DressFragment newInstanceForTarget(long targetGroupId, long targetId) {
        Bundle bundle = new Bundle();
        bundle.putLong("targetGroupId",targetGroupId);
        bundle.putLong("targetId",targetId);
        DressFragment dressFragment = new DressFragment();
        dressFragment.setArguments(bundle);
        return dressFragment;
    }

    /**
     * Only roleId is set here; both target ids default to -1, so no group or fitting target is
     * resolved.
     */
    public static DressFragment newInstanceForRole(long roleId) {
        Bundle bundle = new Bundle();
        bundle.putLong("roleId",roleId);
        DressFragment dressFragment = new DressFragment();
        dressFragment.setArguments(bundle);
        return dressFragment;
    }

    /**
     * The response is stored as a Serializable. For the other factories getSerializable returns
     * null, which leaves blogInfo null and skips the blog overlay.
     */
    public static DressFragment newInstanceForBlog(BlogDressInfoResponse response) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data",response);
        DressFragment dressFragment = new DressFragment();
        dressFragment.setArguments(bundle);
        return dressFragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Order matters from here. Adapters and playFragment must exist before setDressPositions
        // is called directly below, because it calls playFragment.setDressIds and later resolves
        // suits through suitAdapter.
        super.onActivityCreated(savedInstanceState);

        viewModel = getActivityViewModel(DressViewModel.class);
        // Registered for the sticky PurchaseEvent handled in onBuySuitEvent and unregistered in
        // onDestroy. Because the subscription is sticky, a purchase event posted before
        // registration is still delivered.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        // Every factory calls setArguments, so getArguments() is non-null here. A fragment created
        // with the bare constructor would fail at this line.
        targetGroupId = getArguments().getLong("targetGroupId",-1);
        targetId = getArguments().getLong("targetId",-1);
        blogInfo = (BlogDressInfoResponse)getArguments().getSerializable("data");
        roleId = getArguments().getLong("roleId",-1);

        initRecyclerViews();
        // 播放动画
        initPlayFragment();

        viewModel.getPositionsData().observe(getViewLifecycleOwner(), fittings -> setDressPositions(fittings));
        // Builds the layers at once from the user's stored position list, without waiting for the
        // positions LiveData to emit.
        setDressPositions(UserManager.getInstance().getDressIds());

        // 服饰
        viewModel.getDressList().observe(getViewLifecycleOwner(), dresses -> {
            // Keeps the current selection index across reloads; onResume and successful saves call
            // loadDresses again.
            int selectIndex = dressAdapter == null ? 0 : dressAdapter.getSelectedPosition();
            setDressList(selectIndex, dresses);
        });

        viewModel.loadDresses();

        viewModel.loadDressGroups();
        viewModel.getDressGroupList().observe(getViewLifecycleOwner(), dressGroups -> onGroupsLoaded(dressGroups));

        viewModel.getFittingsByGroupData().observe(getViewLifecycleOwner(), map -> onFittingMapChanged(map));

        viewModel.getQiNiuTokenData().observe(getViewLifecycleOwner(), dataResult -> onUploadTokenReceived(dataResult));
        viewModel.getDressActionData().observe(getViewLifecycleOwner(), dataResult -> onDressUpdated(dataResult));
        viewModel.getSuitsData().observe(getViewLifecycleOwner(), dataResult -> onSuitsLoaded(dataResult));
        viewModel.getFittingsDataB().observe(getViewLifecycleOwner(),fittingResult -> onFittingListResult(fittingResult));
        viewModel.getFittingsDataC().observe(getViewLifecycleOwner(),listDataResult -> onFittingsLoadedFromServer(listDataResult));

        // decodeBool defaults to false, so guide fittings load only when the flag was stored as
        // true. Writing false straight away makes this run once.
        if (MMKV.defaultMMKV().decodeBool("dressGuideFitting")) {
            MMKV.defaultMMKV().encode("dressGuideFitting",false);
            viewModel.loadGuideFittings();
        }

        viewModel.getFittingsDataD().observe(getViewLifecycleOwner(),fittingResult -> onFittingsRefreshed(fittingResult));

        // Called here so the tip layouts match the stored flags as soon as the screen opens.
        updateTipVisibility();

    }

    /**
     * Dismisses the loading indicator, then redraws the outfit from the result. loadGotFittings
     * first draws the user's saved fittings and sets the map to them, but the map is then replaced
     * by one built only from the result. Positions missing from the result therefore keep their
     * saved image on screen but are absent from the map. If two results share a position, the
     * later one wins.
     */
    public final void onFittingsRefreshed(DataResult<List<Fitting>> fittingResult) {

        dismissLoading();
        if(fittingResult.isSuccess()) {
            clearFittingViews();
            loadGotFittings();
            HashMap<Integer,Fitting> map = new HashMap<>();
            for(Fitting fitting:fittingResult.getResult()) {
                map.put(fitting.getDressPosition(),fitting);
                if(fittingImageViews != null) {
                    showFitting(fitting);
                    showFittingChildren(fitting);
                }
            }
            viewModel.getFittingsData().setValue(map);

        } else {
            showToast("网络请求错误，请稍后重试");
        }
    }

    /**
     * Tips are shown in sequence. The random tip shows until iv_random is pressed and stores
     * false; after that the save tip shows until iv_save stores false; then neither shows. Both
     * flags default to true when unset.
     */
    public final void updateTipVisibility() {
        boolean randShow = MMKV.defaultMMKV().decodeBool("dressShowRandTip",true);
        if(randShow) {
            binding.layoutSaveTip.setVisibility(View.GONE);
            binding.layoutRandomTip.setVisibility(View.VISIBLE);
        } else {
            binding.layoutRandomTip.setVisibility(View.GONE);
            boolean saveShow = MMKV.defaultMMKV().decodeBool("dressShowSaveTip",true);
            if(saveShow) {
                binding.layoutSaveTip.setVisibility(View.VISIBLE);
            } else {
                binding.layoutSaveTip.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same redraw as onFittingsRefreshed, but success is judged by retCd 0. It neither dismisses
     * loading nor shows a toast on failure, so a failed result leaves the screen unchanged.
     */
    public final void onFittingsLoadedFromServer(DataResult<List<Fitting>> fittingsResult) {
        if(fittingsResult.getRetCd() == 0) {
            clearFittingViews();
            loadGotFittings();
            HashMap<Integer,Fitting> map = new HashMap<>();
            for(Fitting fitting:fittingsResult.getResult()) {
                map.put(fitting.getDressPosition(),fitting);
                if(fittingImageViews != null) {
                    showFitting(fitting);
                    showFittingChildren(fitting);
                }
            }
            viewModel.getFittingsData().setValue(map);
        }
    }

    /**
     * Forwards the raw DataResult to the typed handler.
     */
    private void onFittingListResult(DataResult fittingResult) {

        handleFittingList(fittingResult);
    }

    /**
     * Loading is dismissed before the layer check, so the indicator clears even when there is
     * nothing to draw.
     */
    public final void handleFittingList(DataResult<List<Fitting>> fittingResult) {

        dismissLoading();

        if(fittingImageViews == null) return;

        // Each listed fitting is marked owned, put into a new map and drawn. Actor fittings from
        // the user's saved dress are then drawn on top and overwrite the listed fitting at the
        // same position. The map replaces the outfit, and the grid selection is refreshed from it.
        if(fittingResult.getRetCd() == 0) {
            clearFittingViews();

            HashMap<Integer,Fitting> map = new HashMap<>();
            for(Fitting fitting:fittingResult.getResult()) {
                fitting.setGot(true);
                map.put(fitting.getDressPosition(),fitting);
                showFitting(fitting);
                showFittingChildren(fitting);
            }

            Dress dress = UserManager.getInstance().getDressInfo();
            if(CollectionUtils.isNotEmpty(dress.getFittingItems())) {
                for(Fitting fitting:dress.getFittingItems()) {
                    if(fitting.isActor()) {
                        map.put(fitting.getDressPosition(),fitting);
                        showFitting(fitting);
                    }
                }
            }

            viewModel.getFittingsData().setValue(map);
            fittingAdapter.setSelectedIds(viewModel.getPositionMap());
            fittingAdapter.notifyDataSetChanged();
        } else {
            showToast(getString(2131755131));
        }
    }

    /**
     * Any change to the fittings-by-group data re-renders whatever group the view model holds as
     * current.
     */
    private void onFittingMapChanged(HashMap map) {
        onGroupSelected(viewModel.getCurrentGroup());
    }

    /**
     * An empty or null list is ignored. A target group id is resolved once: the matching group is
     * selected and scrolled into view, and the id is cleared even when no group matches.
     */
    public final void onGroupsLoaded(List<DressGroup> list) {
        if(CollectionUtils.isEmpty(list)) return;
        groupAdapter.setDressGroups(list);
        if(targetGroupId > -1) {
            for(int i = 0;i < list.size();i++) {
                if(list.get(i).getId() == targetGroupId) {
                    selectGroup(i, list.get(i));
                    binding.rvGroup.scrollToPosition(i);
                    break;
                }
            }
            targetGroupId = -1;
        }
        groupAdapter.notifyDataSetChanged();
    }

    /**
     * Owned fittings toggle on or off at once; unowned ones go to the purchase flow.
     */
    private void onFittingClicked(int position, Fitting fitting) {

        if(fittingImageViews == null) return;

        if (fitting.isGot()) {

            toggleFitting(position, fitting);

        } else {

            showBuyFittingDialog(position, fitting);
        }
    }

    /**
     * Default dresses (type 0) are dropped, so selectIndex indexes the filtered list. Example:
     * dresses [default, A(actor 5), B(actor 7)] with roleId 7 give roleDresses [A, B] and
     * selectIndex 1, and roleId becomes -1.
     */
    public final void setDressList(int selectIndex, List<Dress> dresses) {
        if (CollectionUtils.isEmpty(dresses)) {
            return;
        }
        // 只显示非默认类型的装扮
        List<Dress> roleDresses = new ArrayList<>();
        int roleIndex = 0;
        for (Dress dress : dresses) {
            if (dress.getType() != 0) {
                roleDresses.add(dress);
                if (dress.getActorId() == roleId) {
                    roleId = -1;
                    selectIndex = roleIndex;
                }
                roleIndex++;
            }
        }
        dressAdapter.setDresses(roleDresses);
        dressAdapter.setSelectedPosition(selectIndex);
        // A pending current dress, set by saveDressOrUpload, is reselected by id and then cleared
        // with changeDress(null). Otherwise an existing selection is swapped for the fresh object
        // with the same actor, without redrawing. Only on first load with no selection is a dress
        // applied through onDressClicked.
        if (viewModel.getCurrentDress() != null) {
            for (int i = 0; i < roleDresses.size(); i++) {
                if (viewModel.getCurrentDress().getId() == roleDresses.get(i).getId()) {
                    onDressClicked(i, roleDresses.get(i));
                    dressAdapter.setSelectedPosition(i);
                    ((MutableLiveData) viewModel.getDressData()).setValue(roleDresses.get(i));
                    break;
                }
            }
            viewModel.changeDress(null);
        } else if (viewModel.getDressData().getValue() != null) {
            for (int i = 0; i < roleDresses.size(); i++) {
                if (((Dress) viewModel.getDressData().getValue()).getActorId() == roleDresses.get(i).getActorId()) {
                    ((MutableLiveData) viewModel.getDressData()).setValue(roleDresses.get(i));
                    break;
                }
            }
        } else if (!roleDresses.isEmpty()) {
            onDressClicked(selectIndex, roleDresses.get(selectIndex));
        }
        dressAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the layers. Old layer views are removed from layoutDress, then one MATCH_PARENT
     * ImageView is added per position in list order, so later positions draw above earlier ones.
     * The current outfit is redrawn into the new layers, and a pending suit target is resolved if
     * suits are already loaded.
     */
    public final void setDressPositions(List<Integer> positions) {
        if (positions == null) {
            return;
        }
        playFragment.setDressIds(positions);
        if (fittingImageViews == null) {
            fittingImageViews = new HashMap<>();
        } else {
            for (ImageView view : fittingImageViews.values()) {
                binding.layoutDress.removeView(view);
            }
        }
        // 每个部件位置一层ImageView
        for (int i = 0; i < positions.size(); i++) {
            ImageView view = new ImageView(activity);
            view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            fittingImageViews.put(positions.get(i), view);
            binding.layoutDress.addView(view);
        }
        HashMap<Integer, Fitting> fittings = (HashMap<Integer, Fitting>) viewModel.getFittingsData().getValue();
        if (fittingImageViews != null && fittings != null) {
            for (Fitting fitting : fittings.values()) {
                showFitting(fitting);
                showFittingChildren(fitting);
            }
        }
        // Resolves a deep-link suit that arrived before the layers existed; onSuitsLoaded skipped
        // it in that case because fittingImageViews was null.
        if (targetId > -1 && fittingImageViews != null && suitAdapter != null && viewModel.getSuitsData() != null
                && viewModel.getSuitsData().getValue() != null && viewModel.getSuitsData().getValue().getResult() != null) {
            List<DressSuit> suits = viewModel.getSuitsData().getValue().getResult();
            for (int i = 0; i < suits.size(); i++) {
                DressSuit suit = suits.get(i);
                if (suit.getId() == targetId) {
                    suitAdapter.setSelectedPosition(i);
                    selectSuit(suit, true);
                    break;
                }
            }
            targetId = -1;
            suitAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Keeps the tools bar 55pt above the bottom panel. Collapsed, bottom is 0 and the margin is
     * pt2Px(55); expanded, it is pt2Px(152) plus pt2Px(55).
     */
    public final void setBottomMargin(int bottom) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.layoutTools.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, bottom + AdaptScreenUtils.pt2Px(55.0F));
        binding.layoutTools.setLayoutParams(layoutParams);
    }

    public final void onDressClicked(int position, Dress dress) {

        // The dress type is only read when hasNewFittings() is true (short-circuit). Switching
        // away from a non-default dress with unsaved fittings asks for confirmation, and only
        // confirming applies the new dress.
        if(viewModel.hasNewFittings() && viewModel.getDressData().getValue().getType() != 0) {
            TwoBtnDialog dialog = new TwoBtnDialog();
            Bundle bundle = new Bundle();
            bundle.putSerializable("data",new LabelInfo("保存装扮",getString(2131755395),getString(2131755778),getString(2131755784)));
            dialog.setArguments(bundle);
            dialog.setButtonListener(new TwoBtnDialog.OnButtonClickListener() {
                @Override
                public void onCancel() {
                    dialog.dismissAllowingStateLoss();
                }

                @Override
                public void onConfirm() {
                    dialog.dismissAllowingStateLoss();
                    applyDress(position,dress);
                }

                @Override
                public void close() {

                }
            });
            dialog.show(activity);
        } else {
            applyDress(position,dress);
        }

        // 头像
        binding.tvName.setText(dress.getName());
        // Loads the avatar as a bitmap and shows it circular. The callback is skipped once the
        // activity is destroyed, since the load can finish after the screen has closed.
        Glide.with(activity)
                .asBitmap()
                .load(dress.getAvatar())
                .placeholder(2131231078)
                .fitCenter()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if(activity.isDestroyed()) return;
                        androidx.core.graphics.drawable.RoundedBitmapDrawable drawable = ((androidx.core.graphics.drawable.RoundedBitmapDrawableFactory) null).create(activity.getResources(), resource);
                        drawable.setCircular(true);
                        binding.ivAvatar.setImageDrawable(drawable);
                    }
                });
    }

    /**
     * Order: select the adapter row, reset the outfit map if a dress was already shown (so the new
     * dress replaces rather than merges), publish the dress, then clear all layers and the
     * background. A dress with no items, or no layers yet, falls back to the user's saved
     * fittings.
     */
    public final void applyDress(int position,Dress dress) {

        dressAdapter.setSelectedPosition(position);
        dressAdapter.notifyDataSetChanged();
        if (viewModel.getDressData().getValue() != null) {
            viewModel.getFittingsData().setValue(new HashMap<Integer, Fitting>());
        }
        viewModel.getDressData().setValue(dress);

        clearFittingViews();
        // 清空背景
        binding.ivBackground.setImageDrawable(null);

        if (CollectionUtils.isEmpty(dress.getFittingItems()) || fittingImageViews == null) {
            loadGotFittings();
            return;
        }

        HashMap<Integer, Fitting> fittings = (HashMap<Integer, Fitting>) viewModel.getFittingsData().getValue();
        // 展示衣橱中部件

        for (Fitting fitting : dress.getFittingItems()) {

            // Items of the applied dress count as owned, so tapping them toggles rather than
            // opening a purchase dialog.
            fitting.setGot(true);
            fittings.put(fitting.getDressPosition(), fitting);
            // 把部件展示出来
            showFitting(fitting);
            showFittingChildren(fitting);
        }

        viewModel.getFittingsData().setValue(fittings);
        // The blog overlay runs 1000ms later with loading shown. loadBlogGotItems dismisses the
        // loading indicator and clears blogInfo, so this happens once.
        if(blogInfo != null && CollectionUtils.isNotEmpty(blogInfo.getGotSingleItems())) {
            showLoading();
            ThreadUtils.runOnUiThreadDelayed(()->{
                loadBlogGotItems();
            },1000);
        }
    }

    /**
     * Clears the map to null, then loadGotFittings refills it with the user's saved fittings. The
     * blog's owned items are then added on top at their positions.
     */
    private void loadBlogGotItems() {
        clearFittingViews();

        // 清空
        viewModel.getFittingsData().setValue(null);
        loadGotFittings();

        HashMap<Integer, Fitting> fittings = (HashMap<Integer, Fitting>) viewModel.getFittingsData().getValue();

        for(Fitting fitting: blogInfo.getGotSingleItems()) {
            if(fittingImageViews != null) {
                showFitting(fitting);
                showFittingChildren(fitting);
            }
            fittings.put(fitting.getDressPosition(),fitting);
        }

        blogInfo = null;
        viewModel.getFittingsData().setValue(fittings);

        dismissLoading();
    }

    /**
     * Both paths show loading and request the suit's fittings; the result arrives through an
     * observer that dismisses loading. With showDialog, used for deep-link targets, the request
     * runs after 1000ms on a cached-pool background thread, and the task's result callbacks do
     * nothing.
     */
    public final void selectSuit(DressSuit suit, boolean showDialog) {
        showLoading();

        if(showDialog) {
            ThreadUtils.executeByCachedWithDelay(new ThreadUtils.SimpleTask<Object>() {
                @Override
                public Object doInBackground() throws Throwable {
                    viewModel.loadFittingList(suit.getId());
                    return null;
                }

                @Override
                public void onSuccess(Object result) {
                }

                @Override
                public void onFail(Throwable e) {
                }
            },1000, TimeUnit.MILLISECONDS);
        } else {
            viewModel.loadFittingList(suit.getId());
        }

    }

    /**
     * Sets the baseline outfit to the user's saved fittings, marks them owned and draws them,
     * without their children. A fresh map replaces the current one. When the user has no saved
     * items, the map is left untouched.
     */
    public final void loadGotFittings() {

        Dress dress = UserManager.getInstance().getDressInfo();
        if (dress != null && dress.getFittingItems() != null) {
            HashMap<Integer, Fitting> fittings = new HashMap<>();
            for (Fitting fitting : dress.getFittingItems()) {
                fitting.setGot(true);
                showFitting(fitting);
                fittings.put(fitting.getDressPosition(), fitting);
            }
            viewModel.getFittingsData().setValue(fittings);
        }
    }

    /**
     * A status of 1 counts as a successful purchase: the dialog closes, the dress is applied and
     * the dress list reloads. Any other status keeps the dialog open and shows a toast.
     */
    public final void showBuyDressDialog(int position,Dress dress) {
        BuyDialog dialog = new BuyDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data",dress.getBuyItem());
        dialog.setArguments(bundle);
        dialog.setResultListener(new BuyDialog.BuyListener() {
            @Override
            public void onSuccess(BuyResponse response) {
                if(response.getStatus() == 1) {

                    dialog.dismissAllowingStateLoss();
                    onDressClicked(position,dress);

                    viewModel.loadDresses();
                } else {
                    showToast(getString(2131755887));
                }

            }

            @Override
            public void onFailure(String msg) {
                showToast(msg);
            }
        });
        dialog.show(activity);
    }

    /**
     * Clears only what is drawn: background, every layer and the play fragment. The outfit map is
     * untouched, so callers reset or rebuild it themselves.
     */
    public final void clearFittingViews() {
        // 首先清空画板
        binding.ivBackground.setImageDrawable(null);
        if(fittingImageViews != null) {
            for(ImageView view:fittingImageViews.values()) {
                view.setImageDrawable(null);
            }
        }
        playFragment.clearFittings();
    }

    /**
     * Chooses a flow by item. No buy item does nothing; a cooling-down item gets the plain buy
     * dialog; type 3 gets a buy-or-try dialog where passing the try also puts the fitting on; type
     * 1 opens the store page; anything else shows a toast. After either buy dialog, the current
     * group is set again on the view model whatever the status.
     */
    public final void showBuyFittingDialog(int position,Fitting fitting) {
        if(fitting.getBuyItem() == null) return;
        if(fitting.getBuyItem().getCoolTimeLeft() > 0) {
            BuyDialog dialog = new BuyDialog();
            Bundle bundle = new Bundle();
            bundle.putSerializable("data",fitting.getBuyItem());
            dialog.setArguments(bundle);
            dialog.setResultListener(new BuyDialog.BuyListener() {
                @Override
                public void onSuccess(BuyResponse response) {
                    dialog.dismissAllowingStateLoss();
                    viewModel.setCurrentGroup(viewModel.getCurrentGroup());
                    if(response.getStatus() == 1) {
                        toggleFitting(position, fitting);
                    }
                }

                @Override
                public void onFailure(String msg) {
                    showToast(msg);
                }
            });
            dialog.show(activity);
        } else if (fitting.getBuyItem().getItemType() == 3) {
            BuyFittingDialog dialog = new BuyFittingDialog();
            Bundle bundle1 = new Bundle();
            bundle1.putSerializable("data",fitting.getBuyItem());
            bundle1.putBoolean("tryDress",true);
            dialog.setArguments(bundle1);
            dialog.setShareCallback(activity.getShareCallback());
            dialog.setBuyCallback(new BuyFittingDialog.BuyCallback() {
                @Override
                public void onBuySuccess(BuyResponse response) {
                    dialog.dismissAllowingStateLoss();
                    viewModel.setCurrentGroup(viewModel.getCurrentGroup());
                    if(response.getStatus() == 1) {
                        toggleFitting(position, fitting);
                    }
                }

                @Override
                public void onBuyError(String error) {
                    showToast(error);
                }
            });
            dialog.setTryListener(new BuyFittingDialog.TryListener() {
                @Override
                public void onTryPassed() {
                    toggleFitting(position,fitting);
                    dialog.dismissAllowingStateLoss();
                }
            });
            dialog.show(activity);
        } else if(fitting.getBuyItem().getItemType() == 1) {
            StoreSuitItemActivity.start(activity,fitting.getBuyItem(),null);

        } else {
            showToast(getString(2131755358));
        }
    }

    /**
     * Type 2 dresses must be bought before they can be applied; every other type applies directly.
     */
    public DressAdapter2.DressClickListener dressClickListener = new DressAdapter2.DressClickListener() {
        @Override
        public void onItemClick(int position, Dress dress) {
            if(dress.getType() != 2) {
                onDressClicked(position,dress);
            } else {
                showBuyDressDialog(position,dress);
            }
        }
    };

    public DressGroupAdapter.DressGroupClickListener groupClickListener = (position, group) -> {

        selectGroup(position, group);
    };

    /**
     * Only fitting groups (type 0) are rendered here. Suit groups are handled in selectGroup, and
     * the isAdded check guards calls from observers after detach.
     */
    public final void onGroupSelected(DressGroup group) {
        if (group == null || group.getType() != 0) {
            return;
        }

        if (!isAdded()) {
            return;
        }

        List<Fitting> fittings = viewModel.getGroupFittings(group);
        if (fittings == null) {
            return;
        }

        // A deep-link fitting is scrolled into view, added to the outfit and drawn once; targetId
        // is then cleared so later renders of this group leave it alone.
        if(targetId > -1) {
            for(int i = 0;i < fittings.size();i++) {
                Fitting fitting = fittings.get(i);
                if(fitting.getId() == targetId) {
                    binding.rvFitting.scrollToPosition(i);
                    HashMap<Integer,Fitting> map = (HashMap<Integer, Fitting>) viewModel.getFittingsData().getValue();
                    map.put(fitting.getDressPosition(),fitting);
                    viewModel.getFittingsData().setValue(map);
                    if(fittingImageViews != null) {
                        showFitting(fitting);
                        showFittingChildren(fitting);
                    }
                    targetId = -1;
                    break;
                }
            }

        }

        fittingAdapter.setFittings(fittings);
        fittingAdapter.setSelectedIds(viewModel.getPositionMap());
        fittingAdapter.notifyDataSetChanged();

    }

    public FittingGridAdapter.FittingSelectListener fittingClickListener = (position, fitting) -> {

        onFittingClicked(position, fitting);
    };

    /**
     * Owned suits are applied directly. Buyable ones open the store and are kept in pendingSuit,
     * to be applied when the purchase event arrives. Others show a toast.
     */
    public DressSuitAdapter.OnSuitClickListener suitClickListener =  new DressSuitAdapter.OnSuitClickListener() {
        @Override
        public void onSuitClick(int position, DressSuit suit) {
            if(suit.isGot()) {
                suitAdapter.setSelectedPosition(position);
                suitAdapter.notifyDataSetChanged();
                // switch suit
                selectSuit(suit,false);

            } else if(suit.getBuyItem() != null) {
                pendingSuit = suit;
                StoreSuitItemActivity.start(activity,suit.getBuyItem(),null);
            } else {
                showToast(getString(2131755358));
            }
        }
    };

    /**
     * Delivered on the main thread. Because the event is sticky, the last purchase event is also
     * delivered at registration; with pendingSuit null it has no effect.
     */
    @org.greenrobot.eventbus.Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onBuySuitEvent(PurchaseEvent event) {

        if (event.success && pendingSuit != null) {
            selectSuit(pendingSuit,false);
            pendingSuit = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_rename:
                renameDress();
                break;

            case R.id.iv_mode:
                if(headerExpanded) {
                    collapseHeader();
                } else {
                    expandHeader();
                }
                break;
            case R.id.iv_back:
                confirmExit();
                break;

            // Reset asks for confirmation. It then clears the layers, empties the outfit, and
            // reloads the saved fittings as the new baseline; the background image is cleared
            // afterwards.
            case R.id.iv_reset:

                OneBtnDialog dialog = new OneBtnDialog();
                Bundle bundle = new Bundle();
                bundle.putSerializable("data",new ItemInfo(getString(2131755118), getString(2131755117), getString(2131755778)));
                dialog.setArguments(bundle);
                dialog.setListener(new OneBtnDialog.ButtonListener() {
                    @Override
                    public void onConfirm() {

                        clearFittingViews();
                        // 清空已选部件
                        viewModel.getFittingsData().setValue(new HashMap<Integer, Fitting>());
                        loadGotFittings();
                        // 清空画板
                        binding.ivBackground.setImageDrawable(null);
                        dialog.dismissAllowingStateLoss();
                    }

                    @Override
                    public void close() {

                    }
                });
                dialog.show(activity);

                break;
            // Unowned tried fittings must be resolved in the try dialog first. Otherwise the
            // storage permission flow starts, and the helper continues once the result arrives.
            case R.id.iv_equip:

                if(viewModel.getFittingsToBuy().size() > 0) {
                    showTryFittingsDialog();
                    return;
                }
                EventTracker.onEvent("ttzb_dress_save_menu_down_cli");
                StoragePermissionHelper.requestStoragePermissions(this);

                break;
            // Pressing save hides the save tip for good before saving.
            case R.id.iv_save:

                MMKV.defaultMMKV().encode("dressShowSaveTip",false);
                updateTipVisibility();
                saveDress();
                break;
            case R.id.iv_share:

                // Sharing is blocked by unowned tried fittings, like equip. A chosen share target
                // goes to shareDress; the dialog's extra action saves first and then opens the
                // blog editor.
                if(viewModel.getFittingsToBuy().size() > 0) {
                    showTryFittingsDialog();
                    return;
                }
                EventTracker.onEvent("ttzb_dress_save_menu_share_cli");
                ShareDialog dialog1 = new ShareDialog();
                Bundle bundle1 = new Bundle();
                bundle1.putBoolean("shareShowDy",true);
                bundle1.putBoolean("data",true);
                dialog1.setArguments(bundle1);
                dialog1.setShareListener(share -> {
                    onShareSelected(dialog1,share);
                });
                dialog1.setExtraListener(() -> {
                    onShareCancelled(dialog1);
                });
                dialog1.show(activity);
                break;

            // Hides the random tip for good; the loading shown here is dismissed by the handler of
            // the random result.
            case R.id.iv_random:
                MMKV.defaultMMKV().encode("dressShowRandTip",false);
                updateTipVisibility();
                showLoading();
                viewModel.loadRandomFittings();
                break;

            // Switches the panel back to the dress list: the group selection is cleared (-1) and
            // the fitting grid is emptied.
            case R.id.iv_role:
                binding.rvDress.setVisibility(View.VISIBLE);
                binding.rvFitting.setVisibility(View.GONE);
                binding.rvSuit.setVisibility(View.GONE);
                groupAdapter.setSelectedPosition(-1);
                groupAdapter.notifyDataSetChanged();
                fittingAdapter.setFittings(null);
                fittingAdapter.notifyDataSetChanged();
                if(!headerExpanded) {
                    expandHeader();
                }
                break;

            default:
                break;
        }
    }

    private void onShareSelected(ShareDialog dialog,Share share) {
        shareDress(share);
        dialog.dismiss();
    }

    /**
     * Sets shareAfterSave before saving so onDressSavedForBlog launches the blog editor when the
     * save succeeds.
     */
    private void onShareCancelled(ShareDialog dialog) {
        shareAfterSave = true;
        saveDress();
        dialog.dismiss();
    }

    public void confirmExit() {
        // With unsaved new fittings, the dialog's cancel button saves and its confirm button
        // leaves without saving; close does nothing. With no changes, the page closes at once.
        if (viewModel != null && viewModel.hasNewFittings()) {
            TwoBtnDialog dialog = new TwoBtnDialog();
            Bundle bundle = new Bundle();
            bundle.putSerializable("data",new LabelInfo("保存装扮",getString(2131755396),getString(2131755134),getString(2131755392)));
            dialog.setArguments(bundle);
            dialog.setButtonListener(new TwoBtnDialog.OnButtonClickListener() {
                @Override
                public void onCancel() {
                    dialog.dismissAllowingStateLoss();
                    saveDress();
                }

                @Override
                public void onConfirm() {
                    closePage();
                }

                @Override
                public void close() {

                }
            });
            dialog.show(activity);
        } else {
            closePage();
        }
    }

    /**
     * Finishes the host activity. Without one, it launches the main screen from the fragment's
     * context instead.
     */
    public final void closePage() {
        BaseActivity currentActivity = activity;
        if (currentActivity == null) {
            MainActivity.launch(getContext());
        } else {
            currentActivity.finish();
        }
    }

    /**
     * Collapses the bottom panel to height 0, pulls the tools bar down to the 55pt margin, and
     * flips the mode arrow 180 degrees.
     */
    public final void collapseHeader() {
        AdaptScreenUtils.closeAdapt(activity.getResources());
        binding.layoutBottom.getLayoutParams().height = 0;
        binding.layoutBottom.requestLayout();
        setBottomMargin(0);
        binding.ivMode.setRotation(180.0F);
        headerExpanded = false;
    }

    /**
     * Restores the panel to pt2Px(152) and passes that same height to setBottomMargin, so the
     * tools bar sits 55pt above it.
     */
    public final void expandHeader() {
        AdaptScreenUtils.closeAdapt(activity.getResources());
        int height = AdaptScreenUtils.pt2Px(152.0F);
        binding.layoutBottom.getLayoutParams().height = height;
        binding.layoutBottom.requestLayout();
        setBottomMargin(height);
        binding.ivMode.setRotation(0.0F);
        headerExpanded = true;
    }

    /**
     * Continues a pending permission request after the rationale step.
     */
    public void continueRequest(permissions.dispatcher.PermissionRequest chain) {
        chain.proceed();
    }

    /**
     * The dress layers are captured straight away. The off-screen share layout, sized to the
     * screen, is filled only after the user's avatar bitmap arrives. With no logged-in user, it
     * shows a toast and stops.
     */
    public final void shareDress(Share share) {
        Bitmap bitmap = ImageUtils.view2Bitmap(binding.layoutDress);

        LayoutShareDressBinding shareBinding = LayoutShareDressBinding.inflate(LayoutInflater.from(activity), binding.getRoot(), false);
        shareBinding.ivDress.setImageBitmap(bitmap);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.width = ScreenUtils.getScreenWidth();
        params.height = ScreenUtils.getScreenHeight();

        shareBinding.getRoot().setLayoutParams(params);
        User user = UserManager.getInstance().getUser();
        if(user == null) {
            showToast("分享失败");
            return;
        }

        Glide.with(activity)
                .asBitmap()
                .load(user.getAvatar())
                .placeholder(2131231078)
                .fitCenter()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if(activity.isDestroyed()) return;
                        androidx.core.graphics.drawable.RoundedBitmapDrawable drawable = ((androidx.core.graphics.drawable.RoundedBitmapDrawableFactory) null).create(activity.getResources(), resource);
                        drawable.setCircular(true);
                        shareBinding.ivAvatar.setImageDrawable(drawable);
                        shareBinding.tvNickname.setText(user.getNickname());

                        // The background is copied only when some selected fitting is a
                        // background; otherwise the share layout keeps its own.
                        for (Fitting fitting : viewModel.getAllFittings()) {
                            if (fitting.isBg()) {
                                Bitmap p = ImageUtils.view2Bitmap(binding.ivBackground);
                                shareBinding.ivBackground.setImageBitmap(p);
                                break;
                            }
                        }

                        shareBinding.ivBackground.setLayoutParams(params);

                        final FrameLayout root = shareBinding.getRoot();

                        // Share ids 1 and 2 go to ShareManager with scenes 0 and 1. Ids 3 and 4
                        // save a PNG to the cache and pass its path, with cflag 1 for id 4 and 2
                        // for id 3. Id 5 saves to app external files and shares a FileProvider
                        // URI.
                        switch (share.getId()) {
                            case 1:
                                ShareManager.getInstance().shareImage(ImageUtils.view2Bitmap(root),0);
                                break;
                            case 2:
                                ShareManager.getInstance().shareImage(ImageUtils.view2Bitmap(root),1);
                                break;
                            case 3:
                            case 4:

                                File fromCacheDir = activity.getCacheDir();
                                File source = new File(fromCacheDir, Utils.getApp().getPackageName() + "/share/" + System.currentTimeMillis());
                                ImageUtils.save(ImageUtils.view2Bitmap(root), source, Bitmap.CompressFormat.PNG);

                                Bundle bundle = new Bundle();
                                bundle.putString("imageLocalUrl", source.getAbsolutePath());
                                bundle.putInt("req_type", 5);
                                if(share.getId()==4) {
                                    bundle.putInt("cflag",1);
                                } else {
                                    bundle.putInt("cflag",2);
                                }
                                ((ApiHolder) null).getApi().shareToQQ(activity,bundle,new com.tencent.tauth.DefaultUiListener());
                                break;
                            case 5:
                                File dir = activity.getExternalFilesDir(null);
                                File imagePath = new File(dir, "/shareData/" + System.currentTimeMillis() + ".png");
                                Bitmap finalBitmap = ImageUtils.view2Bitmap(root);
                                ImageUtils.save(finalBitmap, imagePath, Bitmap.CompressFormat.PNG);
                                Uri contentUri = FileProvider.getUriForFile(activity,
                                        Utils.getApp().getPackageName() + ".fileProvider", imagePath);

                                // Grants read access on the content URI to the receiving app's
                                // package so it can open the file when the share helper passes the
                                // URI string.
                                activity.grantUriPermission("com.ss.android.ugc.aweme", contentUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);

                                DouyinShareHelper.create(activity).shareImage(contentUri.toString());
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * Fitting groups show the grid and render the group. Suit groups show the suit list, reusing
     * cached suits or loading them when none are cached. Other types only move the selection. The
     * panel is expanded in every case.
     */
    public final void selectGroup(int position, DressGroup group) {
        groupAdapter.setSelectedPosition(position);
        groupAdapter.notifyDataSetChanged();

        if (group.getType() == 0) {
            binding.rvDress.setVisibility(View.GONE);
            binding.rvFitting.setVisibility(View.VISIBLE);
            binding.rvSuit.setVisibility(View.GONE);
            onGroupSelected(group);
        } else if (group.getType() == 1) {
            binding.rvDress.setVisibility(View.GONE);
            binding.rvFitting.setVisibility(View.GONE);
            binding.rvSuit.setVisibility(View.VISIBLE);

            DataResult<List<DressSuit>> dressSuitDataResult = viewModel.getSuitsData().getValue();
            if (dressSuitDataResult == null || CollectionUtils.isEmpty(dressSuitDataResult.getResult())) {
                viewModel.loadSuits();
            } else {
                onSuitsLoaded(dressSuitDataResult);
            }
        }

        if(!headerExpanded) {
            expandHeader();
        }
    }

    public final void renameDress() {
        // The dress is read again below and returns early if null, because renaming edits that
        // selected object.
        if (viewModel.getDressData() == null) {
            return;
        }

        DressNameDialog dialog = new DressNameDialog();
        Bundle bundle = new Bundle();
        Dress dress = viewModel.getDressData().getValue();
        if(dress == null) return;
        bundle.putString("data",dress.getName());
        dialog.setArguments(bundle);
        dialog.setListener(name -> {
            onDressRenamed(dialog,dress,name);
        });
        dialog.show(activity);
    }

    /**
     * Mutates the selected dress object before saving. nameChanged routes the next dress result to
     * the rename branch of onDressUpdated.
     */
    private void onDressRenamed(DressNameDialog dialog,Dress dress,String name) {
        dialog.dismiss();
        showLoading();
        dress.setName(name);
        viewModel.saveDress(dress);
        nameChanged = true;
    }

    /**
     * Dress, group and suit lists scroll horizontally; fittings use a 5-column grid. Each adapter
     * gets its listener field.
     */
    public final void initRecyclerViews() {

        dressAdapter = new DressAdapter2(activity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvDress.setLayoutManager(layoutManager);
        binding.rvDress.setAdapter(dressAdapter);


        groupAdapter = new DressGroupAdapter(activity);
        LinearLayoutManager groupLayoutManager = new LinearLayoutManager(activity);
        groupLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvGroup.setLayoutManager(groupLayoutManager);
        binding.rvGroup.setAdapter(groupAdapter);

        fittingAdapter = new FittingGridAdapter(activity);
        GridLayoutManager fittingLayoutManager = new GridLayoutManager(activity, 5);
        binding.rvFitting.setLayoutManager(fittingLayoutManager);
        binding.rvFitting.setAdapter(fittingAdapter);

        suitAdapter = new DressSuitAdapter(activity);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(activity);
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvSuit.setLayoutManager(layoutManager2);
        binding.rvSuit.setAdapter(suitAdapter);

        binding.tvName.setOnClickListener(this);
        binding.ivMode.setOnClickListener(this);
        binding.ivAvatar.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
        binding.ivRandom.setOnClickListener(this);
        binding.ivReset.setOnClickListener(this);
        binding.ivEquip.setOnClickListener(this);
        binding.ivSave.setOnClickListener(this);
        binding.ivShare.setOnClickListener(this);
        groupAdapter.setOnGroupClickListener(groupClickListener);
        fittingAdapter.setListener(fittingClickListener);
        dressAdapter.setOnDressClickListener(dressClickListener);
        suitAdapter.setOnSuitClickListener(suitClickListener);

    }

    /**
     * commit() schedules the transaction rather than running it at once, but the playFragment
     * reference is usable as soon as this returns.
     */
    public final void initPlayFragment() {
        playFragment = new DressPlayFragment();
        androidx.fragment.app.FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.layout_container, playFragment);
        transaction.commit();
    }

    /**
     * 点击已拥有的部件：未穿戴则穿上，已穿戴则脱下
     */
    public final void toggleFitting(int position, Fitting fitting) {
        // Wears the fitting when its position is empty or holds a different one, first clearing
        // the replaced fitting's children. Taking off the same fitting restores the user's saved
        // fitting at that position, or removes the position and the play-fragment copy when there
        // is none.
        if (fittingImageViews == null) {
            return;
        }

        ImageView imageView = fittingImageViews.get(fitting.getDressPosition());

        List<Fitting> list = new ArrayList<>();
        HashMap<Integer, Fitting> map = (HashMap<Integer,Fitting>) viewModel.getFittingsData().getValue();
        // Compared by id, so a different object with the same id at that position counts as worn
        // and is taken off.
        if (map.get(fitting.getDressPosition()) == null || map.get(fitting.getDressPosition()).getId() != fitting.getId()) {

            // 佩戴
            clearChildFittings(map.get(fitting.getDressPosition()));

            map.put(fitting.getDressPosition(), fitting);
            viewModel.getFittingsData().setValue(map);
            showFitting(fitting);
            showFittingChildren(fitting);

        } else {
            // 脱掉

            // 还原
            Fitting backFitting = null;
            if (UserManager.getInstance().getDressInfo()!= null && UserManager.getInstance().getDressInfo().getFittingItems() != null) {
                for (Fitting defaultFitting : UserManager.getInstance().getDressInfo().getFittingItems()) {
                    if (defaultFitting.getDressPosition() == fitting.getDressPosition()) {
                        backFitting = defaultFitting;
                        backFitting.setGot(true);
                        break;
                    }
                }
            }

            if (backFitting != null) {
                map.put(fitting.getDressPosition(), backFitting);
                showFitting(backFitting);
            } else {
                map.remove(fitting.getDressPosition());

                removeFittingFromDress(fitting);

            }

            // Children are cleared in both removal branches, so child layers fall back to their
            // own saved defaults.
            clearChildFittings(fitting);
            viewModel.getFittingsData().setValue(map);
        }

        fittingAdapter.setSelectedIds(viewModel.getPositionMap());
        fittingAdapter.notifyDataSetChanged();
    }

    public void removeFittingFromDress(Fitting fitting) {
        playFragment.removeFitting(fitting);

    }

    /**
     * Background fittings go to ivBackground; dressable ones go to their position's layer; others
     * reach only the play fragment. Every fitting is passed to applyFitting, whichever branch it
     * takes.
     */
    public void showFitting(Fitting fitting) {
        if (fittingImageViews == null) return;
        ImageView imageView = fittingImageViews.get(fitting.getDressPosition());
        if(fitting.isBg()) {
            ImageLoader.loadImage(activity,binding.ivBackground,fitting.getSource());
        } else if (fitting.canDress()) {
            ImageLoader.loadImage(activity,imageView,fitting.getSource());
        }

        playFragment.applyFitting(fitting);
    }

    /**
     * Children are drawn into the layers of their own positions. They are not added to the outfit
     * map and are not sent to the play fragment.
     */
    public final void showFittingChildren(Fitting fitting) {

        if(fitting == null) return;
        if(CollectionUtils.isNotEmpty(fitting.getChildren())) {

            for(Fitting childFitting:fitting.getChildren()) {
                ImageView imageView = fittingImageViews.get(childFitting.getDressPosition());
                ImageLoader.loadImage(activity,imageView,childFitting.getSource());
            }
        }
    }

    /**
     * For each child position, the saved default is redrawn when one exists. Otherwise the layer
     * is emptied, and the parent's isBg and canDress decide whether the background or the child's
     * layer is cleared.
     */
    public final void clearChildFittings(Fitting fitting) {

        if(fitting == null) return;
        if(CollectionUtils.isNotEmpty(fitting.getChildren())) {

            for(Fitting childFitting:fitting.getChildren()) {
                ImageView imageView = fittingImageViews.get(childFitting.getDressPosition());
                // 查找default
                Fitting backFitting = null;
                if (UserManager.getInstance().getDressInfo()!= null && UserManager.getInstance().getDressInfo().getFittingItems() != null) {
                    for (Fitting defaultFitting : UserManager.getInstance().getDressInfo().getFittingItems()) {
                        if (defaultFitting.getDressPosition() == childFitting.getDressPosition()) {
                            backFitting = defaultFitting;
                            backFitting.setGot(true);
                            break;
                        }
                    }
                }

                if(backFitting != null) {
                    ImageLoader.loadImage(activity,imageView,backFitting.getSource());
                } else if(fitting.isBg()) {
                    binding.ivBackground.setImageDrawable(null);
                } else if(fitting.canDress()) {
                    ImageView view = fittingImageViews.get(childFitting.getDressPosition());
                    view.setImageDrawable(null);
                }
            }
        }
    }

    /**
     * Needs a selected dress. Positions empty in the outfit are filled with the user's saved
     * fittings and drawn. A default dress (type 0) cannot be saved over: the user picks a
     * non-default dress from MyDressDialog as the target, while other dresses save directly.
     */
    public final void saveDress() {
        EventTracker.onEvent("ttzb_dress_save_menu_save_cli");
        if (viewModel.getDressData().getValue() == null) {
            showToast(getString(2131755393));
            return;
        }

        Dress dress = UserManager.getInstance().getDressInfo();

        HashMap<Integer, Fitting> newFittings = (HashMap<Integer, Fitting>) viewModel.getFittingsData().getValue();

        if(dress != null && dress.getFittingItems() != null) {
            for(Fitting fitting:dress.getFittingItems()) {
                if(newFittings.get(fitting.getDressPosition()) == null) {
                    ImageView view = null;
                    if(fittingImageViews != null) {
                        view = fittingImageViews.get(fitting.getDressPosition());
                        ImageLoader.loadImage(activity,view,fitting.getSource());
                    }
                    // 服饰上有，装扮中无，还原
                    newFittings.put(fitting.getDressPosition(),fitting);

                }
            }
        }

        viewModel.getFittingsData().setValue(newFittings);

        if (viewModel.getDressData().getValue().getType() == 0) {
            myDressDialog = new MyDressDialog();
            Bundle bundle = new Bundle();
            List<Dress> original = viewModel.getDressList().getValue();
            ArrayList<Dress> filtered = new ArrayList<>();
            for(Dress dress1:original) {
                if(dress1.getType() != 0) {
                    filtered.add(dress1);
                }
            }

            bundle.putSerializable("data",filtered);
            myDressDialog.setArguments(bundle);
            myDressDialog.setListener((dress1, shareAfterSave) -> {
                onDressChosen(dress1,shareAfterSave);
            });

            myDressDialog.show(activity);
        } else {

            saveDressOrUpload(viewModel.getDressData().getValue());
        }
    }

    public final void onDressUpdated(DataResult<Dress> dressResult) {
        // A rename result only reloads the list and updates the title, with no upload follow-up.
        // The flag is reset on both success and failure.
        if (nameChanged) {

            dismissLoading();

            if (dressResult.getRetCd() == 0) {

                viewModel.loadDresses();
                binding.tvName.setText(dressResult.getResult().getName());
                showToast("装扮名称修改成功");
            } else {
                showToast("装扮名称修改失败");
            }
            nameChanged = false;
            return;
        }

        if (dressResult.getRetCd() == 0) {

            // After a successful save the list reloads, and the finish step runs 1000ms later.
            // Loading stays visible until then.
            viewModel.loadDresses();

            new Handler().postDelayed(()->{
                onDressSavedForBlog(dressResult);
            },1000);

        } else {
            dismissLoading();
            showToast(activity.getResources().getString(2131755393));
        }
    }

    /**
     * Dismisses the chooser and loading. When sharing was requested, it opens the blog editor with
     * the saved dress carrying the full current fitting list.
     */
    private void onDressSavedForBlog(DataResult<Dress> dressResult) {

        if(myDressDialog != null) {
            myDressDialog.dismissAllowingStateLoss();
        }

        dismissLoading();
        showToast(activity.getResources().getString(2131755394));
        if (shareAfterSave) {
            shareAfterSave = false;

            Dress shareDress = dressResult.getResult();
            shareDress.setFittingItems(viewModel.getAllFittings());

            AddBlogActivity.launchWithDress(activity, shareDress);
        }

    }

    private void onDressChosen(Dress dress, boolean shareAfterSave) {
        this.shareAfterSave=shareAfterSave;
        saveDressOrUpload(dress);

    }

    /**
     * Records the target dress on the view model; the upload handlers read it back through
     * getCurrentDress, and setDressList reselects it. Unowned tried fittings block the save. The
     * capture is posted to run after the current main-thread message.
     */
    public final void saveDressOrUpload(Dress dress) {
        viewModel.changeDress(dress);
        if (viewModel.getFittingsToBuy().size() > 0) {
            showTryFittingsDialog();
            return;
        }
        showLoading();

        new Handler().post(()->{
            captureAvatar();
        });
    }

    /**
     * Both buttons add the ticked fitting ids to the view model; only confirm closes the dialog.
     */
    public final void showTryFittingsDialog() {
        TryFittingsDialog dialog = new TryFittingsDialog();
        Bundle args = new Bundle();
        args.putSerializable("data",viewModel.getFittingsToBuy());
        dialog.setArguments(args);
        dialog.setSelectionListener(new TryFittingsDialog.OnSelectionListener() {

            @Override
            public void onConfirm(List<Long> fittingIds) {
                viewModel.addFittings(fittingIds);
                dialog.dismiss();
            }

            @Override
            public void onCancel(List<Long> fittingIds) {
                viewModel.addFittings(fittingIds);
            }
        });
        dialog.show(activity);
    }

    /**
     * The avatar is a pt2Px(144) square starting at x = pt2Px(93), or at x = 0 when 93 plus 144 pt
     * would pass the poster width. Example: if those are 186 and 288 px, 474 fits a 720 px poster,
     * so the clip starts at x 186. A clip failure is swallowed and the upload continues.
     */
    private void captureAvatar() {
        posterBitmap = ImageUtils.view2Bitmap(binding.layoutDress);

        try {
            AdaptScreenUtils.closeAdapt(activity.getResources());
            if (AdaptScreenUtils.pt2Px(93.0F) + AdaptScreenUtils.pt2Px(144.0F) > posterBitmap.getWidth()) {
                avatarBitmap = ImageUtils.clip(posterBitmap, 0, 0, AdaptScreenUtils.pt2Px(144.0F), AdaptScreenUtils.pt2Px(144.0F));
            } else {
                avatarBitmap = ImageUtils.clip(posterBitmap, AdaptScreenUtils.pt2Px(93.0F), 0, AdaptScreenUtils.pt2Px(144.0F), AdaptScreenUtils.pt2Px(144.0F));
            }
        } catch (Exception e) {

        }

        // The token request carries a key of user id and timestamp under the "dress" scope; the
        // response reaches onUploadTokenReceived.
        QiNiuToken token = new QiNiuToken(UserManager.getInstance().getUserId() + "/" + System.currentTimeMillis() + ".png", "dress");
        viewModel.fetchQiNiuToken(token);

    }

    /**
     * The same observer handles both upload stages, told apart by which bitmap is still held.
     * While the poster exists, the poster is uploaded; once the poster handler has set it to null,
     * the avatar is scaled to 144pt and uploaded. A failed token response recycles both bitmaps.
     */
    public final void onUploadTokenReceived(DataResult<QiNiuTokenResponse> response) {

        if (response == null) return;

        if (response.getRetCd() == 0) {
            if (posterBitmap != null) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                posterBitmap.compress(Bitmap.CompressFormat.PNG, 75, baos);//压缩位图

                QiNiuUploader.getInstance().getUploader().d(
                        ImageUtils.bitmap2Bytes(posterBitmap),
                        response.getResult().getKey(),
                        response.getResult().getCdnToken(),
                        (key, info, data) -> onPosterUploaded(response, key, info, data)
                        , null);
            }

            if (posterBitmap == null && avatarBitmap != null) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                avatarBitmap.compress(Bitmap.CompressFormat.PNG, 75, baos);//压缩位图

                QiNiuUploader.getInstance().getUploader().d(ImageUtils.bitmap2Bytes(
                        Bitmap.createScaledBitmap(
                                avatarBitmap,
                                AdaptScreenUtils.pt2Px(144.0F),
                                AdaptScreenUtils.pt2Px(144.0F),
                                true)),
                        response.getResult().getKey(),
                        response.getResult().getCdnToken(),
                        (key, info, data) -> onAvatarUploaded(response, key, info, data)
                        , null);
            }
        } else {
            dismissLoading();
            showToast(activity.getResources().getString(2131755393));
            if (posterBitmap != null) {
                posterBitmap.recycle();
                posterBitmap = null;
            }

            if (avatarBitmap != null) {
                avatarBitmap.recycle();
                avatarBitmap = null;
            }
        }
    }

    /**
     * The poster is recycled before the result is checked. Without an avatar, its URL becomes the
     * dress avatar and the dress is saved. Otherwise it becomes the poster and a second token is
     * requested under the avatar path, which leads to the avatar branch of onUploadTokenReceived.
     */
    private void onPosterUploaded(DataResult<QiNiuTokenResponse> response, String key, ResponseInfo info, JSONObject data) {
        posterBitmap.recycle();
        posterBitmap = null;
        if (info.isOK()) {
            if (avatarBitmap == null) {
                Dress dress = viewModel.getCurrentDress();
                dress.setAvatar(response.getResult().getUrl());
                dress.setFittingItems(viewModel.getAllFittings());
                viewModel.saveDress(dress);
            } else {
                viewModel.getCurrentDress().setPoster(response.getResult().getUrl());
                QiNiuToken token = new QiNiuToken(UserManager.getInstance().getUserId() + "/avatar/" + System.currentTimeMillis() + ".png", "avatar");

                viewModel.fetchQiNiuToken(token);
            }

        } else {
            dismissLoading();
            showToast(activity.getResources().getString(2131755393));
        }

    }

    /**
     * Final upload stage: the avatar URL and all current fittings go onto the target dress, and
     * saving it leads to onDressUpdated.
     */
    private void onAvatarUploaded(DataResult<QiNiuTokenResponse> response, String key, ResponseInfo info, JSONObject data) {
        avatarBitmap.recycle();
        avatarBitmap = null;

        if (info.isOK()) {
            Dress dress = viewModel.getCurrentDress();
            dress.setAvatar(response.getResult().getUrl());
            dress.setFittingItems(viewModel.getAllFittings());
            viewModel.saveDress(dress);
        } else {
            dismissLoading();
            showToast(activity.getResources().getString(2131755393));
        }
    }

    /**
     * Selection resets to -1 on each load. A deep-link suit is applied here only when layers
     * exist; otherwise targetId stays set and setDressPositions resolves it later from the same
     * suit data.
     */
    public final void onSuitsLoaded(DataResult<List<DressSuit>> suitDataResult) {
        if (suitDataResult.getRetCd() == 0) {
            suitAdapter.setSuits(suitDataResult.getResult());
            suitAdapter.setSelectedPosition(-1);
            // 装扮套装列表

            if(targetId > -1 && fittingImageViews != null) {
                for(int i = 0;i < suitDataResult.getResult().size();i++) {
                    DressSuit suit = suitDataResult.getResult().get(i);
                    if(suit.getId() == targetId) {
                        suitAdapter.setSelectedPosition(i);
                        selectSuit(suit,true);
                        break;
                    }
                }
                targetId = -1;
            }

            suitAdapter.notifyDataSetChanged();
        } else {
            showToast(getString(2131755390));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDressBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Balances the register in onActivityCreated so the bus stops delivering to this fragment.
     */
    @Override
    public void onDestroy() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Passes the result to the storage helper so it can continue or fail the request started
        // from iv_equip.
        StoragePermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        com.gyf.immersionbar.ImmersionBar with = com.gyf.immersionbar.ImmersionBar.with(this);
        with.statusBarView(binding.statusBar);
        with.statusBarColor(2131099728);
        with.init();

        // Reloads dresses each time the screen resumes, for example after returning from the
        // store; setDressList keeps the current selection.
        viewModel.loadDresses();
    }

    public void showLoadError() {
        showToast(getString(2131755752));
    }

    /**
     * Confirming opens the app's system settings page; closing the dialog shows a toast.
     */
    public void showRetryDialog() {
        OneBtnDialog dialog = new OneBtnDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data",new ItemInfo(getString(2131755357), getString(2131755751), getString(2131755160)));
        dialog.setArguments(bundle);
        dialog.setListener(new OneBtnDialog.ButtonListener() {
            @Override
            public void onConfirm() {
                PermissionUtils.launchAppDetailsSettings();
            }

            @Override
            public void close() {
                showToast(getString(2131755752));
            }
        });
        dialog.show(activity);
    }

    /**
     * Rendering and file writes run on an IO thread. onSuccess runs after doInBackground, so the
     * wallPath and avatarPath written in saveCachedImagesOf are set when the wallpaper screen
     * opens.
     */
    public void generatePoster() {
        showLoading();

        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                Bitmap p = ImageUtils.view2Bitmap(binding.layoutDress);
                LayoutWallPaperBinding wallBinding = LayoutWallPaperBinding.inflate(LayoutInflater.from(activity), binding.getRoot(), false);
                wallBinding.ivDress.setImageBitmap(p);

                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                params.width = ScreenUtils.getScreenWidth();
                params.height = ScreenUtils.getScreenHeight();
                for (Fitting fitting : viewModel.getAllFittings()) {
                    if (fitting.isBg()) {
                        Bitmap bg = ImageUtils.view2Bitmap(binding.ivBackground);

                        wallBinding.ivBackground.setImageBitmap(bg);
                        break;
                    }
                }
                wallBinding.ivBackground.setLayoutParams(params);

                saveCachedImagesOf(p,wallBinding);

                return null;
            }

            @Override
            public void onSuccess(Object result) {
                dismissLoading();
                openWallPaperWithLists(wallPath,avatarPath, UserManager.getInstance().getDressInfo().getFittingItems(), viewModel.getAllFittings(), viewModel.getPositionsData().getValue());
            }

            @Override
            public void onFail(Throwable e) {
                dismissLoading();
            }
        });
    }

    /**
     * The lists go to the wallpaper screen under the keys defaultFittings, selectedFittings and
     * dressPositions, together with both cached image paths.
     */
    public final void openWallPaperWithLists(String wallPath,String avatarPath, List<Fitting> defaultFittings, List<Fitting> newFittings, List<Integer> dressLocations) {
        HashMap<String, Object> map = new HashMap<>();
        //部件list
        map.put("defaultFittings", defaultFittings);
        map.put("selectedFittings", newFittings);
        map.put("dressPositions",dressLocations);
        WallPaperActivity.start(activity, wallPath,avatarPath, map);
    }

    /**
     * Saves the composed wallpaper to the album and to a timestamped cache file. It then clips the
     * head square at the fixed 93pt offset and saves that too. All three bitmaps are recycled
     * before the paths are stored for generatePoster.
     */
    public final void saveCachedImagesOf(Bitmap p, LayoutWallPaperBinding wallBinding) {
        Bitmap diyWall = ImageUtils.view2Bitmap(wallBinding.getRoot());
        ImageUtils.save2Album(diyWall, Bitmap.CompressFormat.PNG, 70);
        File fromCacheDir = activity.getCacheDir();
        File source = new File(fromCacheDir, Utils.getApp().getPackageName() + "/wall/" + System.currentTimeMillis());
        ImageUtils.save(diyWall, source, Bitmap.CompressFormat.PNG);
        diyWall.recycle();

        Bitmap avatar = ImageUtils.view2Bitmap(wallBinding.ivDress);

        Bitmap headImg = ImageUtils.clip(avatar, AdaptScreenUtils.pt2Px(93.0F), 0, AdaptScreenUtils.pt2Px(144.0F), AdaptScreenUtils.pt2Px(144.0F));
        File source1 = new File(fromCacheDir, Utils.getApp().getPackageName() + "/avatar/" + System.currentTimeMillis());
        ImageUtils.save(headImg, source1, Bitmap.CompressFormat.PNG);
        headImg.recycle();
        p.recycle();
        wallPath = source.getPath();
        avatarPath = source1.getPath();
    }
}
