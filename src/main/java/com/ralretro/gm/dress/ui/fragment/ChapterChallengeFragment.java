/*
 * Runs the dress-up screen for one chapter episode: the user picks a dress, layers owned or bought
 * fittings and suits onto image views stacked in a frame, then submits the chosen fitting ids as a
 * challenge. DressViewModel LiveData feeds the dress list, groups, dress positions, fittings and
 * suits into four adapters and into a map of one ImageView per dress position. The shared
 * selection state is the view model's fittings map keyed by dress position; the apply, undo, suit,
 * reset and dress-switch paths rewrite it and publish it again. ChapterViewModel carries the
 * submit and its result, which spends tickets and opens a result dialog that can move on to the
 * next episode. onActivityCreated must run before any click, since it builds the adapters and
 * registers the observers.
 */
package com.ralretro.gm.dress.ui.fragment;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tencent.mmkv.MMKV;
import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.entity.ChallengeResult;
import com.ralretro.gm.dress.entity.ChapterEpisode;
import com.ralretro.gm.dress.entity.Dress;
import com.ralretro.gm.dress.entity.DressGroup;
import com.ralretro.gm.dress.entity.DressSuit;
import com.ralretro.gm.dress.entity.Fitting;
import com.ralretro.gm.dress.entity.response.BuyResponse;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.ui.activity.ChapterActivity;
import com.ralretro.gm.dress.ui.activity.ChapterChallengeActivity;
import com.ralretro.gm.dress.ui.activity.MainActivity;
import com.ralretro.gm.dress.ui.base.BaseFragment;
import com.ralretro.gm.dress.ui.view.BuyDialog;
import com.ralretro.gm.dress.ui.view.BuyFittingDialog;
import com.ralretro.gm.dress.ui.view.BuySuitDialog;
import com.ralretro.gm.dress.ui.view.ChallengeResultDialog;
import com.ralretro.gm.dress.ui.view.ChapterEpisodeDialog;
import com.ralretro.gm.dress.ui.view.OneBtnDialog;
import com.ralretro.gm.dress.ui.view.TwoBtnDialog;

import common.util.ListUtils;
import common.util.ScreenUtils;
import app.ui.binding.HomeLayoutBinding;
import app.manager.UserManager;
import app.ui.adapter.DressAdapter2;
import app.ui.adapter.DressGroupAdapter;
import app.ui.adapter.DressSuitAdapter;
import app.ui.adapter.FittingGridAdapter;
import app.ui.adapter.ItemInfo;
import app.ui.adapter.LabelInfo;
import app.viewmodel.ChapterViewModel;
import app.viewmodel.DressViewModel;
import app.network.secure.EventTracker;
import app.network.secure.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One onClick serves the close, reset, panel toggle, episode info and bottom-tab views that
 * initViews registers.
 */
public class ChapterChallengeFragment extends BaseFragment
        implements View.OnClickListener {

    public HomeLayoutBinding binding;
    public DressViewModel viewModel;
    public ChapterViewModel challengeRepo;
    public DressAdapter2 dressAdapter;
    public FittingGridAdapter fittingAdapter;
    public DressGroupAdapter groupAdapter;
    /**
     * Keyed by dress position; each value is a full-size ImageView added to frameContainer. It
     * stays null until positions data arrives, and the methods that draw fittings return early or
     * skip drawing while it is null.
     */
    public HashMap<Integer, ImageView> fittingViews;
    public DressSuitAdapter suitAdapter;
    /**
     * Read from the arguments on creation and replaced when the result dialog's next action moves
     * on to another episode.
     */
    public ChapterEpisode episode;
    /**
     * Holds the activity's next episode between showing the result dialog and its next callback;
     * cleared once it has been used.
     */
    public ChapterEpisode nextEpisode;
    /**
     * True while layoutTop is open. It changes only when a panel animation reaches its end value,
     * so the toggle in onClick reads the state left by the last finished animation.
     */
    public boolean expanded = true;

    /**
     * The episode goes into the arguments under "data" so that it survives fragment recreation;
     * onActivityCreated reads it back with the same key.
     */
    public static ChapterChallengeFragment newInstance(ChapterEpisode episode) {

        Bundle args = new Bundle();
        args.putSerializable("data", episode);
        ChapterChallengeFragment fragment = new ChapterChallengeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = HomeLayoutBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both view models come from getActivityViewModel, and the rest of the class reads and
        // writes their LiveData as its selection state.
        viewModel = getActivityViewModel(DressViewModel.class);
        challengeRepo = getActivityViewModel(ChapterViewModel.class);
        episode = (ChapterEpisode) getArguments().getSerializable("data");
        // initViews runs before the observers are registered because their callbacks call into the
        // adapters it creates.
        initViews();
        viewModel.getPositionsData().observe(getViewLifecycleOwner(), this::setupFittingViews);
        // 默认选择第一个角色
        viewModel.getDressList().observe(getViewLifecycleOwner(), this::onDressListLoaded);
        // The group load is started before its observer is attached; LiveData still delivers the
        // latest value once the observer becomes active.
        viewModel.loadDressGroups();
        viewModel.getDressGroupList().observe(getViewLifecycleOwner(), this::onGroupsLoaded);
        viewModel.getFittingsByGroupData().observe(getViewLifecycleOwner(), this::onFittingMapChanged);
        viewModel.getSuitsData().observe(getViewLifecycleOwner(), this::onSuitsLoaded);
        viewModel.getFittingsDataB().observe(getViewLifecycleOwner(), this::onFittingsLoaded);
        viewModel.getFittingsDataC().observe(getViewLifecycleOwner(), this::onFittingsRefreshed);
        // The flag is written back as false before the guide fittings load, so this load runs only
        // on a pass that finds the flag set.
        if (MMKV.defaultMMKV().decodeBool("dressGuideFitting")) {
            MMKV.defaultMMKV().encode("dressGuideFitting", false);
            viewModel.loadGuideFittings();
        }
        // Results of saveDress's submit arrive here, and onChallengeResult closes the loading
        // indicator that saveDress opened.
        challengeRepo.getChallengeResultData().observe(getViewLifecycleOwner(), this::onChallengeResult);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Runs on every resume, so the dress list reloads each time; onDressListLoaded then keeps
        // the adapter's current selected position.
        super.onResume();
        // 加载装扮列表
        viewModel.loadDresses();
    }

    /**
     * The map argument is ignored; any change just redraws the fitting grid for the view model's
     * current group, and loadGroupFittings skips groups that are not of type 0.
     */
    private void onFittingMapChanged(HashMap<Long, List<Fitting>> map) {
        DressGroup group = viewModel.getCurrentGroup();
        loadGroupFittings(group);
    }

    /**
     * Falls back to position 0 when the dress adapter does not exist yet; otherwise the user's
     * highlighted dress is kept across reloads.
     */
    private void onDressListLoaded(List<Dress> dresses) {
        int position = 0;
        if (dressAdapter != null) {
            position = dressAdapter.getSelectedPosition();
        }

        onDressesLoaded(position, dresses);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                saveDress();
                break;
            case R.id.iv_right:
                // Reset asks for confirmation first. On confirm all images are cleared and an
                // empty map is published, so restoreFittingsFromDress starts from nothing and
                // refills only the latest dress's items. ivLeft is cleared last because restore
                // draws only into the position views.
                OneBtnDialog confirmDialog = new OneBtnDialog();
                Bundle bundle4 = new Bundle();
                bundle4.putSerializable("data",
                        new ItemInfo(getString(2131755118),
                                getString(2131755117),
                                getString(2131755778)));
                confirmDialog.setArguments(bundle4);
                confirmDialog.setListener(new OneBtnDialog.ButtonListener() {
                    @Override
                    public void onConfirm() {
                        clearPreview();
                        viewModel.getFittingsData().setValue(new HashMap<>());
                        restoreFittingsFromDress();
                        binding.ivLeft.setImageDrawable(null);
                        confirmDialog.dismissAllowingStateLoss();
                    }

                    @Override
                    public void close() {

                    }
                });
                confirmDialog.show(activity);
                break;
            case R.id.iv_bottom:
                // The direction comes from the expanded flag, which the animation callbacks flip
                // only when they finish.
                if (expanded) {
                    collapsePanel();
                } else {
                    expandPanel();
                }
                break;
            case R.id.iv_top:
                EventTracker.onEvent("ttzb_risk_sections_tips_show");
                showEpisodeDialog();
                break;
            case R.id.layout_bottom:
                // Goes back to the dress list: only rvFirst stays visible, the group highlight is
                // removed with -1, and the fitting grid is emptied.
                binding.rvFirst.setVisibility(View.VISIBLE);
                binding.rvSecond.setVisibility(View.GONE);
                binding.rvThird.setVisibility(View.GONE);
                groupAdapter.setSelectedPosition(-1);
                groupAdapter.notifyDataSetChanged();
                fittingAdapter.setFittings(null);
                fittingAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Positions the user left empty are filled from the latest dress and drawn, so the submission
     * keeps the dress's own items. Example: if the dress has items at positions 1 and 2 and the
     * user put a fitting only at 2, position 1 gets the dress's item and position 2 keeps the
     * user's choice.
     */
    public final void saveDress() {
        EventTracker.onEvent("ttzb_risk_sections_save");
        Dress dress = viewModel.getLatestDress();
        HashMap<Integer, Fitting> fittingMap = viewModel.getFittingsData().getValue();
        if (dress != null && dress.getFittingItems() != null) {
            List<Fitting> items = dress.getFittingItems();
            for (Fitting it : items) {
                // Only positions with no entry are filled; a position the user already set is left
                // as it is.
                if (fittingMap.get(it.getDressPosition()) == null) {
                    if (fittingViews != null) {
                        ImageView imageView = fittingViews.get(it.getDressPosition());
                        ImageLoader.loadImage(activity, imageView, it.getSource());
                    }
                    fittingMap.put(it.getDressPosition(), it);
                }
            }
        }

        // The filled map is published before the ticket check, so the added base items stay in the
        // selection even when the submit is blocked.
        viewModel.getFittingsData().setValue(fittingMap);
        // Compares the user's ticket count with the episode's cost. Example: 1 ticket against a
        // cost of 2 shows the toast and the ticket dialog, and nothing is sent.
        if (UserManager.getInstance().getTicketCount() < episode.getConsume().getCount()) {
            showToast("门票不足！");
            ((ChapterChallengeActivity) getActivity()).showTicketDialog();
            return;
        }

        // The ids are taken from getAllFittings in its own order; the array is sized to that
        // list's current count.
        long[] selectedFittingItems = new long[viewModel.getAllFittings().size()];
        for (int i = 0; i < viewModel.getAllFittings().size(); i++) {
            selectedFittingItems[i] = viewModel.getAllFittings().get(i).getId();
        }

        // The loading indicator stays up until onChallengeResult dismisses it.
        showLoading();
        HashMap<String, Object> params = new HashMap<>();
        params.put("episodeId", episode.getId());
        params.put("dressItemIds", selectedFittingItems);
        challengeRepo.submitChallenge(params);
    }

    /**
     * Dresses of type 2 must be bought first through showBuyDressDialog; any other type goes
     * straight to selectDress.
     */
    public DressAdapter2.DressClickListener dressClickListener = new DressAdapter2.DressClickListener() {
        @Override
        public void onItemClick(int pos, Dress dress) {
            if (dress.getType() != 2) {
                selectDress(pos, dress);
            } else {
                showBuyDressDialog(pos, dress);
            }
        }
    };

    /**
     * Shows the current episode's info; it is used by the top button and again after the result
     * dialog moves on to the next episode.
     */
    public final void showEpisodeDialog() {
        ChapterEpisodeDialog dialog = new ChapterEpisodeDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", episode);
        dialog.setArguments(bundle);
        dialog.show(activity);
    }

    /**
     * Forwards grid taps to onFittingSelected, which checks ownership before applying a fitting.
     */
    public FittingGridAdapter.FittingSelectListener fittingClickListener = (position, fitting) -> onFittingSelected(position, fitting);

    public DressGroupAdapter.DressGroupClickListener groupClickListener = (position, dressGroup) -> onGroupSelected(position, dressGroup);

    /**
     * An empty or null list leaves the group strip untouched. Otherwise the first group is
     * selected, which shows its panel and loads its fittings or suits, and the strip scrolls back
     * to the start.
     */
    public final void onGroupsLoaded(List<DressGroup> groups) {
        if (ListUtils.isEmpty(groups)) {
            return;
        }

        groupAdapter.setDressGroups(groups);
        groupAdapter.notifyDataSetChanged();
        onGroupSelected(0, groups.get(0));
        binding.rvFourth.scrollToPosition(0);
    }

    /**
     * Keeps only type 0 dresses and gives each the same display name. It then restores the
     * selection in one of three ways: a pending current dress matched by id, an existing dress
     * matched by actor id, or the first dress.
     */
    public final void onDressesLoaded(int position, List<Dress> dresses) {
        if (ListUtils.isEmpty(dresses)) {
            return;
        }

        List<Dress> filterList = new ArrayList<>();
        for (Dress d : dresses) {
            if (d.getType() == 0) {
                d.setName("装扮");
                filterList.add(d);
            }
        }

        // 显示装扮
        dressAdapter.setDresses(filterList);
        // 恢复选中的装扮信息 + 装扮道具
        if (viewModel.getCurrentDress() != null) {
            for (int i = 0; i < filterList.size(); i++) {
                // A pending current dress is matched by id. After selectDress, the highlight is
                // set to the matched index i, and the dress is published as the dress data.
                if (viewModel.getCurrentDress().getId() == filterList.get(i).getId()) {
                    selectDress(position, filterList.get(i));
                    dressAdapter.setSelectedPosition(i);
                    viewModel.getDressData().setValue(filterList.get(i));
                    break;
                }
            }

            // Clearing the current dress means the id match above runs only on the first list load
            // after it was set; later reloads take the actor-id branch.
            viewModel.changeDress(null);
        } else if (viewModel.getDressData().getValue() != null) {
            for (int i = 0; i < filterList.size(); i++) {
                // Only the dress object is swapped for the freshly loaded one with the same actor
                // id. Nothing is reselected or redrawn, so the user's fittings stay as they are.
                if (viewModel.getDressData().getValue().getActorId() == filterList.get(i).getActorId()) {
                    viewModel.getDressData().setValue(filterList.get(i));
                    break;
                }
            }
        } else {
            selectDress(position, filterList.get(0));
        }
        dressAdapter.notifyDataSetChanged();
    }

    /**
     * Owned suits are highlighted and applied at once. Unowned suits with a buy item open a
     * purchase dialog, and unowned suits without one only show a toast.
     */
    public DressSuitAdapter.OnSuitClickListener suitClickListener = new DressSuitAdapter.OnSuitClickListener() {
        @Override
        public void onSuitClick(int position, DressSuit suit) {
            if (suit.isGot()) {
                suitAdapter.setSelectedPosition(position);
                suitAdapter.notifyDataSetChanged();
                applySuit(suit);
            } else {
                if (suit.getBuyItem() != null) {
                    BuySuitDialog dialog = new BuySuitDialog();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", suit.getBuyItem());
                    dialog.setArguments(bundle);
                    dialog.setShareCallback(activity.getShareCallback());
                    dialog.setBuyListener(new BuySuitDialog.BuyListener() {
                        @Override
                        public void onBuySuccess(BuyResponse response) {
                            // Only status 1 counts as bought. The suit is then applied and the
                            // suit list reloaded; onSuitsLoaded resets the highlight to -1 when
                            // the reload arrives.
                            if (response.getStatus() == 1) {
                                dialog.dismissAllowingStateLoss();
                                applySuit(suit);
                                viewModel.loadSuits();
                            }
                        }

                        @Override
                        public void onBuyError(String message) {
                            showToast(message);
                        }
                    });
                    dialog.show(activity);
                } else {
                    showToast(getString(2131755358));
                }
            }
        }
    };

    /**
     * Forwards fittingsDataB results to onFittingsResult, which also dismisses the loading
     * indicator.
     */
    private void onFittingsLoaded(DataResult<List<Fitting>> result) {
        onFittingsResult(result);
    }

    /**
     * retCd 0 means success. The highlight is reset to -1, so no suit shows as selected after a
     * reload.
     */
    public final void onSuitsLoaded(DataResult<List<DressSuit>> result) {
        if (result.getRetCd() == 0) {
            suitAdapter.setSuits(result.getResult());
            suitAdapter.setSelectedPosition(-1);
            suitAdapter.notifyDataSetChanged();
            return;
        }

        showToast(getString(2131755390));
    }

    /**
     * On retCd 0 the whole selection is replaced by a new map built from the result. Images are
     * drawn only while fittingViews exists, but the map is built and published either way.
     */
    public final void onFittingsRefreshed(DataResult<List<Fitting>> result) {
        if (result.getRetCd() == 0) {
            HashMap<Integer, Fitting> checkedMap = new HashMap<>();
            for (Fitting fitting : result.getResult()) {
                checkedMap.put(fitting.getDressPosition(), fitting);
                if (fittingViews != null) {
                    ImageView imageView = fittingViews.get(fitting.getDressPosition());
                    // Backgrounds go to ivLeft. Other fittings are drawn into their position view
                    // only when canDress is true, while their children are still drawn by
                    // previewChildFittings.
                    if (!fitting.isBg() && fitting.canDress()) {
                        ImageLoader.loadImage(activity, imageView, fitting.getSource());
                    } else if (fitting.isBg()) {
                        ImageLoader.loadImage(activity, binding.ivLeft, fitting.getSource());
                    }
                    previewChildFittings(fitting);
                }
            }
            viewModel.getFittingsData().setValue(checkedMap);
        }
    }

    /**
     * Only starts the request; the suit's fittings are drawn by the observer callback that
     * receives the result, and the loading indicator closes there.
     */
    public final void applySuit(DressSuit suit) {
        showLoading();
        viewModel.loadFittingList(suit.getId());
    }

    /**
     * dismissLoading comes first so the indicator closes even when the method returns early
     * because no position views exist yet.
     */
    public final void onFittingsResult(DataResult<List<Fitting>> result) {
        dismissLoading();
        if (fittingViews == null) {
            return;
        }

        if (result.getRetCd() == 0) {
            // Everything is cleared before drawing, so a suit replaces the whole outfit rather
            // than merging with it.
            clearPreview();
            HashMap<Integer, Fitting> checkedMap = new HashMap<>();
            for (Fitting f : result.getResult()) {
                ImageView imageView = fittingViews.get(f.getDressPosition());
                checkedMap.put(f.getDressPosition(), f);
                if (f.isBg()) {
                    ImageLoader.loadImage(activity, binding.ivLeft, f.getSource());
                } else if (f.canDress()) {
                    ImageLoader.loadImage(activity, imageView, f.getSource());
                }
                previewChildFittings(f);
            }

            // add first dress fittings
            Dress dress = viewModel.getLatestDress();
            if (dress != null && ListUtils.isNotEmpty(dress.getFittingItems())) {
                for (Fitting actorF : dress.getFittingItems()) {
                    if (actorF.isActor()) {
                        ImageView imageView = fittingViews.get(actorF.getDressPosition());
                        checkedMap.put(actorF.getDressPosition(), actorF);
                        ImageLoader.loadImage(activity, imageView, actorF.getSource());
                    }
                }
            }

            viewModel.getFittingsData().setValue(checkedMap);
            // The grid highlight is rebuilt from the view model's position map so that it matches
            // the new selection.
            fittingAdapter.setSelectedIds(viewModel.getPositionMap());
            fittingAdapter.notifyDataSetChanged();
        } else {
            showToast(getString(2131755131));
        }
    }

    // 加载自定义位置
    public final void setupFittingViews(List<Integer> positions) {
        if (positions == null) {
            return;
        }

        if (fittingViews == null) {
            fittingViews = new HashMap<>();
        } else {
            for (ImageView v : fittingViews.values()) {
                binding.frameContainer.removeView(v);
            }
        }

        // Each position gets a match-parent ImageView added in list order, so a later position
        // draws above an earlier one in the frame.
        for (int i = 0; i < positions.size(); i++) {
            ImageView imageView = new ImageView(activity);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            imageView.setLayoutParams(params);
            fittingViews.put(positions.get(i), imageView);
            binding.frameContainer.addView(imageView);
        }

        // 自动适配自定义
        HashMap<Integer, Fitting> selectFittings = viewModel.getFittingsData().getValue();
        if (fittingViews != null && selectFittings != null) {
            for (Fitting f : selectFittings.values()) {
                ImageView view = fittingViews.get(f.getDressPosition());
                if (f.isBg()) {
                    ImageLoader.loadImage(activity, binding.ivLeft, f.getSource());
                } else if (f.canDress()) {
                    // The load is posted to the view's queue, so it runs on a later pass of the UI
                    // thread after the new view has been added.
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            ImageLoader.loadImage(activity, view, f.getSource());
                        }
                    });
                }
                previewChildFittings(f);
            }
        }
    }

    /**
     * Type 0 groups show the fitting grid and type 1 groups show the suit list; groups of any
     * other type only move the highlight.
     */
    public final void onGroupSelected(int pos, DressGroup group) {
        groupAdapter.setSelectedPosition(pos);
        groupAdapter.notifyDataSetChanged();
        if (group.getType() == 0) {
            binding.rvFirst.setVisibility(View.GONE);
            binding.rvSecond.setVisibility(View.VISIBLE);
            binding.rvThird.setVisibility(View.GONE);
            loadGroupFittings(group);
        } else if (group.getType() == 1) {
            binding.rvFirst.setVisibility(View.GONE);
            binding.rvSecond.setVisibility(View.GONE);
            binding.rvThird.setVisibility(View.VISIBLE);
            // Cached suits are shown again without a request; a new load starts only when nothing
            // usable has been cached.
            DataResult<List<DressSuit>> suits = viewModel.getSuitsData().getValue();
            if (suits == null || ListUtils.isEmpty(suits.getResult())) {
                viewModel.loadSuits();
            } else {
                onSuitsLoaded(suits);
            }
        }
    }

    /**
     * Skipped for a null group, a group that is not of type 0, or a fragment that is not attached,
     * so the adapters are not touched in those cases. A null list from the view model leaves the
     * grid as it was.
     */
    public final void loadGroupFittings(DressGroup group) {
        if (group == null || group.getType() != 0 || !isAdded()) {
            return;
        }

        List<Fitting> fittings = viewModel.getGroupFittings(group);
        if (fittings != null) {
            fittingAdapter.setFittings(fittings);
            fittingAdapter.setSelectedIds(viewModel.getPositionMap());
            fittingAdapter.notifyDataSetChanged();
        }
    }

    /**
     * When the view model reports new fittings and the current dress is not of type 0, the user
     * must confirm before switching. Cancel keeps the current dress, and confirm switches.
     */
    public final void selectDress(int pos, Dress dress) {
        if (viewModel.hasNewFittings() && viewModel.getDressData().getValue().getType() != 0) {
            TwoBtnDialog dialog = new TwoBtnDialog();
            Bundle bundle = new Bundle();
            bundle.putSerializable("data",
                    new LabelInfo("保存装扮",
                            getString(2131755395),
                            getString(2131755778),
                            getString(2131755784)));
            dialog.setArguments(bundle);
            dialog.setButtonListener(new TwoBtnDialog.OnButtonClickListener() {
                @Override
                public void close() {

                }

                @Override
                public void onCancel() {
                    dialog.dismissAllowingStateLoss();
                }

                @Override
                public void onConfirm() {
                    dialog.dismissAllowingStateLoss();
                    onDressSelected(pos, dress);
                }
            });
            dialog.show(activity);
        } else {
            onDressSelected(pos, dress);
        }
    }

    /**
     * Order matters: the highlight and the dress data change first, then all images are cleared,
     * then the new dress's items are drawn and merged into the map.
     */
    public final void onDressSelected(int position, Dress d) {
        dressAdapter.setSelectedPosition(position);
        dressAdapter.notifyDataSetChanged();

        // clear old dress info
        if (viewModel.getDressData().getValue() != null) {
            viewModel.getFittingsData().setValue(new HashMap<>());
        }

        viewModel.getDressData().setValue(d);

        // clear fitting view
        clearPreview();
        binding.ivLeft.setImageDrawable(null);

        // load current dress items
        if (!ListUtils.isEmpty(d.getFittingItems()) &&
                fittingViews != null) {
            HashMap<Integer, Fitting> fittingMap = viewModel.getFittingsData().getValue();
            for (Fitting f : d.getFittingItems()) {
                ImageView imageView = fittingViews.get(f.getDressPosition());
                fittingMap.put(f.getDressPosition(), f);
                if (f.isBg()) {
                    ImageLoader.loadImage(activity, binding.ivLeft, f.getSource());
                } else if (f.canDress()) {
                    ImageLoader.loadImage(activity, imageView, f.getSource());
                }
                previewChildFittings(f);
            }
            viewModel.getFittingsData().setValue(fittingMap);
        } else {
            // A dress with no items, or a time when no position views exist, restores from the
            // latest dress only if no map has been published at all.
            if (viewModel.getFittingsData().getValue() == null) {
                restoreFittingsFromDress();
            }
        }
    }

    /**
     * Children are drawn into their own position views whatever their isBg or canDress values are.
     * Callers must make sure fittingViews exists, since it is read here without a null check.
     */
    public final void previewChildFittings(Fitting parent) {
        if (parent == null) {
            return;
        }

        if (ListUtils.isNotEmpty(parent.getChildren())) {
            for (Fitting c : parent.getChildren()) {
                ImageLoader.loadImage(activity, fittingViews.get(c.getDressPosition()), c.getSource());
            }
        }
    }

    /**
     * Only the images are cleared; the fittings map is left alone, so callers publish their own
     * new map afterwards.
     */
    public final void clearPreview() {
        binding.ivLeft.setImageDrawable(null);
        if (fittingViews != null) {
            for (ImageView view : fittingViews.values()) {
                view.setImageDrawable(null);
            }
        }
    }

    /**
     * Builds a new map from the latest dress's items and draws each into its position view,
     * backgrounds included. With no latest dress or no items the map is left untouched, so a reset
     * that already published an empty map stays empty.
     */
    public final void restoreFittingsFromDress() {
        Dress d = viewModel.getLatestDress();
        if (d != null && d.getFittingItems() != null) {
            HashMap<Integer, Fitting> map = new HashMap<>();
            for (Fitting f : d.getFittingItems()) {
                if (fittingViews != null) {
                    ImageView imageView = fittingViews.get(f.getDressPosition());
                    ImageLoader.loadImage(activity, imageView, f.getSource());
                }
                map.put(f.getDressPosition(), f);
            }

            viewModel.getFittingsData().setValue(map);
        }
    }

    /**
     * For each child's position, the latest dress's item at that position is drawn back if there
     * is one. Otherwise a background parent clears ivLeft, a dressable parent clears the child's
     * view, and a parent that is neither leaves the image as it is. Like previewChildFittings, it
     * needs fittingViews to exist.
     */
    public final void clearChildFittings(Fitting parent) {
        if (parent == null || !ListUtils.isNotEmpty(parent.getChildren())) {
            return;
        }

        for (Fitting c : parent.getChildren()) {
            Fitting f = null;
            if (viewModel.getLatestDress() != null && viewModel.getLatestDress().getFittingItems() != null) {
                for (Fitting item : viewModel.getLatestDress().getFittingItems()) {
                    if (item.getDressPosition() == c.getDressPosition()) {
                        f = item;
                        break;
                    }
                }
            }

            if (f != null) {
                ImageLoader.loadImage(activity, fittingViews.get(c.getDressPosition()), f.getSource());
            } else {
                if (parent.isBg()) {
                    binding.ivLeft.setImageDrawable(null);
                } else if (parent.canDress()) {
                    fittingViews.get(c.getDressPosition()).setImageDrawable(null);
                }
            }
        }
    }

    /**
     * Status 1 closes the dialog, selects the dress and reloads the list. Any other status shows a
     * toast and leaves the dialog open.
     */
    public final void showBuyDressDialog(int position, Dress dress) {
        BuyDialog dialog = new BuyDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", dress.getBuyItem());
        dialog.setArguments(bundle);
        dialog.setResultListener(new BuyDialog.BuyListener() {
            @Override
            public void onSuccess(BuyResponse msg) {
                if (msg.getStatus() == 1) {
                    dialog.dismissAllowingStateLoss();
                    selectDress(position, dress);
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
     * Sets up four lists: rvFirst for dresses, rvFourth for groups, rvSecond as a five-column
     * fitting grid, and rvThird for suits. The listener fields are already set during
     * construction, so they are non-null here.
     */
    public final void initViews() {
        dressAdapter = new DressAdapter2(activity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        binding.rvFirst.setLayoutManager(layoutManager);
        binding.rvFirst.setAdapter(dressAdapter);

        groupAdapter = new DressGroupAdapter(activity);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        binding.rvFourth.setLayoutManager(layoutManager2);
        binding.rvFourth.setAdapter(groupAdapter);

        fittingAdapter = new FittingGridAdapter(activity);
        GridLayoutManager layoutManager3 = new GridLayoutManager(activity, 5);
        binding.rvSecond.setLayoutManager(layoutManager3);
        binding.rvSecond.setAdapter(fittingAdapter);

        suitAdapter = new DressSuitAdapter(activity);
        LinearLayoutManager layoutManager4 = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        binding.rvThird.setLayoutManager(layoutManager4);
        binding.rvThird.setAdapter(suitAdapter);

        binding.ivBottom.setOnClickListener(this);
        binding.ivTop.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);
        binding.ivRight.setOnClickListener(this);
        binding.layoutBottom.setOnClickListener(this);
        groupAdapter.setOnGroupClickListener(groupClickListener);
        fittingAdapter.setListener(fittingClickListener);
        dressAdapter.setOnDressClickListener(dressClickListener);
        suitAdapter.setOnSuitClickListener(suitClickListener);
    }

    /**
     * Animates layoutTop's height linearly from 0 to 152dp in pixels over 300 ms, with no repeat;
     * onExpandAnimationUpdate sets the flag when the end is reached.
     */
    public final void expandPanel() {
        ScreenUtils.closeAdapt(activity.getResources());
        ValueAnimator animator1 = ValueAnimator.ofInt(0, ScreenUtils.dpToPx(152.0F));
        animator1.setDuration(300L);
        animator1.setRepeatCount(0);
        animator1.setRepeatMode(ValueAnimator.RESTART);
        animator1.setInterpolator(new LinearInterpolator());
        animator1.addUpdateListener(animation -> onExpandAnimationUpdate((ValueAnimator) animation));
        animator1.start();
    }

    /**
     * The same animation in reverse, from 152dp in pixels down to 0.
     */
    public final void collapsePanel() {
        ScreenUtils.closeAdapt(activity.getResources());
        ValueAnimator animator1 = ValueAnimator.ofInt(ScreenUtils.dpToPx(152.0F), 0);
        animator1.setDuration(300L);
        animator1.setRepeatCount(0);
        animator1.setRepeatMode(ValueAnimator.RESTART);
        animator1.setInterpolator(new LinearInterpolator());
        animator1.addUpdateListener(animation -> onCollapseAnimationUpdate((ValueAnimator) animation));
        animator1.start();
    }

    /**
     * Each frame writes the height straight into the layout params and asks for a new layout. The
     * arrow rotation and the flag change only on the frame that equals the full height, which is
     * the last frame of the linear animation.
     */
    private void onExpandAnimationUpdate(@NonNull ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();
        binding.layoutTop.getLayoutParams().height = value;
        binding.layoutTop.requestLayout();

        if (value == ScreenUtils.dpToPx(152.0F)) {
            binding.ivBottom.setRotation(0);
            expanded = true;
        }
    }

    /**
     * The arrow is rotated 180 degrees and the flag cleared only when the height reaches 0.
     */
    private void onCollapseAnimationUpdate(@NonNull ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();
        binding.layoutTop.getLayoutParams().height = value;
        binding.layoutTop.requestLayout();
        if (value == 0) {
            binding.ivBottom.setRotation(180);
            expanded = false;
        }
    }

    /**
     * Owned fittings are applied; unowned ones go to the purchase flow, which applies them after a
     * successful buy.
     */
    private void onFittingSelected(int position, Fitting fitting) {
        if (fittingViews == null) {
            return;
        }
        if (fitting.isGot()) {
            applyFitting(position, fitting);
        } else {
            showBuyFittingDialog(position, fitting);
        }
    }

    /**
     * Works as a toggle on the fitting's position. Tapping the fitting that already holds that
     * position undoes it; tapping any other fitting replaces what is there.
     */
    public final void applyFitting(int position, Fitting fitting) {
        if (fittingViews == null) {
            return;
        }

        ImageView imageView = fittingViews.get(fitting.getDressPosition());
        ArrayList<Fitting> subs = new ArrayList<>();
        HashMap<Integer, Fitting> existsFittings = viewModel.getFittingsData().getValue();
        // Example: position 5 holds the fitting with id 10. Tapping id 10 again puts back the
        // latest dress's item for position 5, or clears position 5 if the dress has none. Tapping
        // id 11 replaces id 10.
        if (existsFittings.get(fitting.getDressPosition()) != null &&
                existsFittings.get(fitting.getDressPosition()).getId() == fitting.getId()) {
            // undo
            Fitting f = null;
            if (viewModel.getLatestDress() != null && viewModel.getLatestDress().getFittingItems() != null) {
                for (Fitting item : viewModel.getLatestDress().getFittingItems()) {
                    if (item.getDressPosition() == fitting.getDressPosition()) {
                        f = item;
                        break;
                    }
                }
            }
            if (f != null) {
                existsFittings.put(fitting.getDressPosition(), f);
                ImageLoader.loadImage(activity, imageView, f.getSource());
            } else {
                existsFittings.remove(fitting.getDressPosition());
                if (fitting.isBg()) {
                    binding.ivLeft.setImageDrawable(null);
                } else if (fitting.canDress() && imageView != null) {
                    imageView.setImageDrawable(null);
                }
            }
            // After an undo, the undone fitting's children are cleared back to the dress defaults.
            clearChildFittings(fitting);
            viewModel.getFittingsData().setValue(existsFittings);
        } else {
            // add
            clearChildFittings(existsFittings.get(fitting.getDressPosition()));
            existsFittings.put(fitting.getDressPosition(), fitting);
            // The same map object is changed in place and passed to setValue again, which still
            // notifies observers.
            viewModel.getFittingsData().setValue(existsFittings);
            if (fitting.isBg()) {
                ImageLoader.loadImage(activity, binding.ivLeft, fitting.getSource());
            } else if (fitting.canDress()) {
                ImageLoader.loadImage(activity, imageView, fitting.getSource());
            }
            previewChildFittings(fitting);
        }

        fittingAdapter.setSelectedIds(viewModel.getPositionMap());
        fittingAdapter.notifyDataSetChanged();
    }

    /**
     * Items without a buy item are ignored. An item still in cooldown always opens the plain buy
     * dialog; otherwise itemType 3 and 1 pick their own dialogs, and any other type shows a toast.
     */
    public final void showBuyFittingDialog(int position, Fitting fitting) {
        if (fitting.getBuyItem() == null) {
            return;
        }

        if (fitting.getBuyItem().getCoolTimeLeft() > 0) {
            BuyDialog dialog = new BuyDialog();
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", fitting.getBuyItem());
            dialog.setArguments(bundle);
            dialog.setResultListener(new BuyDialog.BuyListener() {
                @Override
                public void onSuccess(BuyResponse msg) {
                    dialog.dismissAllowingStateLoss();
                    // The current group is set to itself on every success callback. The fitting is
                    // applied only when the status is 1; any other status just closes the dialog
                    // here.
                    viewModel.setCurrentGroup(viewModel.getCurrentGroup());
                    if (msg.getStatus() == 1) {
                        applyFitting(position, fitting);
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
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", fitting.getBuyItem());
            dialog.setArguments(bundle);
            dialog.setShareCallback(activity.getShareCallback());
            dialog.setBuyCallback(new BuyFittingDialog.BuyCallback() {
                @Override
                public void onBuySuccess(BuyResponse response) {
                    dialog.dismissAllowingStateLoss();
                    viewModel.setCurrentGroup(viewModel.getCurrentGroup());
                    if (response.getStatus() == 1) {
                        applyFitting(position, fitting);
                    }
                    dialog.dismissAllowingStateLoss();
                }

                @Override
                public void onBuyError(String message) {
                    showToast(message);
                }
            });
            dialog.show(activity);
        } else if (fitting.getBuyItem().getItemType() == 1) {
            BuySuitDialog dialog = new BuySuitDialog();
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", fitting.getBuyItem());
            dialog.setArguments(bundle);
            dialog.setShareCallback(activity.getShareCallback());
            dialog.setBuyListener(new BuySuitDialog.BuyListener() {
                @Override
                public void onBuySuccess(BuyResponse response) {
                    dialog.dismissAllowingStateLoss();
                    viewModel.setCurrentGroup(viewModel.getCurrentGroup());
                    if (response.getStatus() == 1) {
                        applyFitting(position, fitting);
                    }
                    dialog.dismissAllowingStateLoss();
                }

                @Override
                public void onBuyError(String message) {
                    showToast(message);
                }
            });
            dialog.show(activity);
        } else {
            showToast(getString(2131755358));
        }
    }

    /**
     * With no activity reference, the main activity is launched from the context; otherwise the
     * host activity is finished.
     */
    public final void exitPage() {
        if (activity == null) {
            MainActivity.launch(getContext());
        } else {
            activity.finish();
        }
    }

    /**
     * Asks only when the view model reports new fittings. The dialog's cancel action runs
     * saveDress, which submits the challenge, while confirm leaves without saving.
     */
    public void confirmExit() {
        if (viewModel != null && viewModel.hasNewFittings()) {
            TwoBtnDialog dialog2 = new TwoBtnDialog();
            Bundle bundle2 = new Bundle();
            bundle2.putSerializable("data",
                    new LabelInfo("保存装扮",
                            getString(2131755396),
                            getString(2131755134),
                            getString(2131755392)));
            dialog2.setArguments(bundle2);
            dialog2.setButtonListener(new TwoBtnDialog.OnButtonClickListener() {
                @Override
                public void close() {
                }

                @Override
                public void onCancel() {
                    dialog2.dismissAllowingStateLoss();
                    saveDress();
                }

                @Override
                public void onConfirm() {
                    exitPage();
                }
            });
            dialog2.show(activity);
        } else {
            exitPage();
        }
    }

    /**
     * On success the episode's ticket cost is deducted locally, and the result is marked with
     * whether a next episode exists before it goes into the dialog arguments.
     */
    public final void onChallengeResult(DataResult<ChallengeResult> result) {
        dismissLoading();
        if (result.isSuccess()) {
            UserManager.getInstance().consumeTicket(episode.getConsume().getCount());
            ChallengeResultDialog dialog = new ChallengeResultDialog();
            Bundle bundle = new Bundle();
            ChallengeResult challengeResult = result.getResult();
            // The next episode is read from the activity when the result arrives and held in
            // nextEpisode until the dialog's next action uses it.
            nextEpisode = ((ChapterChallengeActivity) getActivity()).getNextEpisode();
            challengeResult.setHasNext(nextEpisode != null);
            bundle.putSerializable("data", challengeResult);
            dialog.setArguments(bundle);
            dialog.setListener(new ChallengeResultDialog.ChallengeResultListener() {
                @Override
                public void onRetry() {
                    // Retry only closes the dialog, so the current dress and fittings stay on
                    // screen for another submit.
                    dialog.dismiss();
                }

                @Override
                public void next() {
                    dialog.dismiss();
                    if (nextEpisode != null) {
                        // Moving on switches the episode here and in the activity. It then resets
                        // the selection to the latest dress's items, in the same order as the
                        // reset button, and shows the new episode's info.
                        episode = nextEpisode;
                        nextEpisode = null;
                        ((ChapterChallengeActivity) getActivity()).setEpisode(episode);
                        // enter next
                        clearPreview();
                        viewModel.getFittingsData().setValue(new HashMap<>());
                        restoreFittingsFromDress();
                        binding.ivLeft.setImageDrawable(null);
                        showEpisodeDialog();
                    } else {
                        // When there is no next episode, the chapter screen is opened instead.
                        ChapterActivity.start(activity);
                    }
                }
            });
            EventTracker.onEvent("ttzb_risk_sections_result_show");
            dialog.show(activity);
        } else {
            // A failed submit only shows a toast; no tickets are deducted.
            showToast("发起挑战失败，请稍后重试");
        }
    }
}
