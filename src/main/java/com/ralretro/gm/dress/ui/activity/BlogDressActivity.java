/*
 * Shows the outfit from a blog post in two parts: the pieces the viewer already owns, and the
 * suits and single pieces they can still buy. onCreate reads the Blog from the intent, wires the
 * toolbar, wear button and cover image, subscribes renderDressInfo to the view model's dress-info
 * stream, and requests the data only when the blog has an author. renderDressInfo keeps the latest
 * response in dressInfo, which the wear button reads later. It creates each adapter once and
 * refills it on every later response. Each purchase dialog calls loadDressInfo again when a
 * purchase succeeds, so the lists refresh through the same observer.
 */
package com.ralretro.gm.dress.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralretro.gm.dress.entity.Blog;
import com.ralretro.gm.dress.entity.DressSuit;
import com.ralretro.gm.dress.entity.Fitting;
import com.ralretro.gm.dress.entity.StoreItem;
import com.ralretro.gm.dress.entity.response.BlogDressInfoResponse;
import com.ralretro.gm.dress.entity.response.BuyResponse;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.ui.base.BaseActivity;
import com.ralretro.gm.dress.ui.view.BuyDialog;
import com.ralretro.gm.dress.ui.view.BuyFittingDialog;
import com.ralretro.gm.dress.ui.view.BuySuitDialog;

import common.util.ArrayUtil;
import common.util.ListUtils;
import common.util.ScreenUtils;
import com.gyf.immersionbar.ImmersionBar;
import app.ui.binding.BlogDressBinding;
import app.ui.adapter.FittingAdapter;
import app.ui.adapter.SuitAdapter;
import app.ui.adapter.StoreItemAdapter;
import app.viewmodel.BlogViewModel;

import java.util.ArrayList;
import java.util.List;

public class BlogDressActivity extends BaseActivity {
    public SuitAdapter suitAdapter;
    public StoreItemAdapter needAdapter;
    public FittingAdapter gotAdapter;
    /**
     * Null until the first response with retCd 0 arrives. onWearClicked treats null as having no
     * owned pieces.
     */
    public BlogDressInfoResponse dressInfo;
    /**
     * Comes from the "data" extra that start puts in. Its author and blog ids are reused for every
     * reload after a purchase.
     */
    public Blog blog;
    public BlogViewModel viewModel;
    public BlogDressBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BlogDressBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // onCreate and initListeners both dereference blog right after this, so the activity
        // expects to be opened with a Blog under this key.
        blog = (Blog) getIntent().getSerializableExtra("data");
        viewModel = getViewModel(BlogViewModel.class);
        // Runs after blog is assigned, because it loads the cover from blog.getImages().
        initListeners();
        // The observer is attached before the request below, so the first response goes to
        // renderDressInfo.
        viewModel.getBlogDressInfoData().observe(this, this::renderDressInfo);
        // With no author, no request is sent and both sections keep their layout defaults.
        if (blog.getAuthor() != null) {
            viewModel.loadDressInfo(blog.getAuthor().getId(), blog.getId());
        }
    }

    /**
     * Only a retCd of 0 changes the screen. Any other code leaves the previous content and shows
     * no message.
     */
    public final void renderDressInfo(DataResult<BlogDressInfoResponse> blogDressInfoResponseDataResult) {
        if (blogDressInfoResponseDataResult.getRetCd() == 0) {
            dressInfo = blogDressInfoResponseDataResult.getResult();
            // The adapter is created on the first successful response and reused on reloads, so
            // the RecyclerView keeps the same adapter.
            if (gotAdapter == null) {
                gotAdapter = new FittingAdapter(this);
                binding.rvGotItems.setAdapter(gotAdapter);
            }
            // The owned section is hidden when the list is empty or null. Otherwise its height is
            // set before the items are bound.
            if (ListUtils.isEmpty(blogDressInfoResponseDataResult.getResult().getGotSingleItems())) {
                binding.layoutGotItems.setVisibility(View.GONE);
            } else {
                binding.layoutGotItems.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams params = binding.rvGotItems.getLayoutParams();
                // The height is the number of rows at four items per row, times 80dp, plus 22dp.
                // For example, 5 items gives (4/4)+1 = 2 rows, so 160dp + 22dp. 4 items gives 0+1
                // = 1 row. The empty case is handled above, so the count is at least 1 here.
                params.height = ((blogDressInfoResponseDataResult.getResult().getGotSingleItems().size() - 1) / 4 + 1) * ScreenUtils.dpToPx(80.0F) + ScreenUtils.dpToPx(22.0F);
                binding.rvGotItems.setLayoutParams(params);
                gotAdapter.setFittings(blogDressInfoResponseDataResult.getResult().getGotSingleItems());
                gotAdapter.notifyDataSetChanged();
            }
            // The whole buy section is hidden only when both the suits and the single-piece lists
            // are empty. Otherwise each list below is shown or hidden on its own.
            if (ListUtils.isEmpty(blogDressInfoResponseDataResult.getResult().getDressSuits()) && ListUtils.isEmpty(blogDressInfoResponseDataResult.getResult().getNeedSingleItems())) {
                binding.layoutBuyItems.setVisibility(View.GONE);
            } else {
                binding.layoutBuyItems.setVisibility(View.VISIBLE);

                //可购买套装列表
                if (ListUtils.isNotEmpty(blogDressInfoResponseDataResult.getResult().getDressSuits())) {
                    binding.rvSuits.setVisibility(View.VISIBLE);
                    if (suitAdapter == null) {
                        suitAdapter = new SuitAdapter(this);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
                        binding.rvSuits.setLayoutManager(layoutManager);
                        binding.rvSuits.setAdapter(suitAdapter);
                        // The click listener is set only when the adapter is first created, so
                        // reloads don't attach it twice.
                        suitAdapter.setListener(this::onSuitClicked);
                    }
                    suitAdapter.setSuits(blogDressInfoResponseDataResult.getResult().getDressSuits());
                    suitAdapter.notifyDataSetChanged();
                } else {
                    binding.rvSuits.setVisibility(View.GONE);
                }

                if (ListUtils.isNotEmpty(blogDressInfoResponseDataResult.getResult().getNeedSingleItems())) {
                    binding.rvNeedItems.setVisibility(View.VISIBLE);
                    if (needAdapter == null) {
                        needAdapter = new StoreItemAdapter(this);
                        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
                        binding.rvNeedItems.setLayoutManager(layoutManager);
                        binding.rvNeedItems.setAdapter(needAdapter);
                        // onItemClick and onBuyClick run the same steps. A change to one must
                        // be copied to the other.
                        needAdapter.setListener(new StoreItemAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position, StoreItem item) {
                                // A piece the user already owns opens DressActivity for its target
                                // group and target id instead of a purchase dialog.
                                if (item.isGot()) {
                                    DressActivity.launchForTarget(BlogDressActivity.this, 102, item.getTargetGroupId(), item.getTargetId());
                                } else if (item.getBuyItem() != null && item.getBuyItem().getUpdateAt() + item.getBuyItem().getCoolTimeLeft() - System.currentTimeMillis() <= 0L) {
                                    // cool-down is over, the item can be bought directly
                                    if (item.getBuyItem() != null && item.getBuyItem().getItemType() == 3) {
                                        // Item type 3 opens the fitting purchase dialog. Type 1
                                        // below opens the suit dialog. Any other type shows the
                                        // toast at the end of this branch.
                                        BuyFittingDialog dialog = new BuyFittingDialog();
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("data", item.getBuyItem());
                                        dialog.setArguments(bundle);
                                        dialog.setShareCallback(getShareCallback());
                                        dialog.setBuyCallback(new BuyFittingDialog.BuyCallback() {
                                            @Override
                                            public void onBuySuccess(BuyResponse response) {
                                                // After a purchase, this repeats the same
                                                // loadDressInfo call made in onCreate and then closes
                                                // the dialog.
                                                viewModel.loadDressInfo(blog.getAuthor().getId(), blog.getId());
                                                // dismissAllowingStateLoss lets the dialog close
                                                // even when the callback arrives after the
                                                // activity's state was saved, which a plain dismiss
                                                // would reject.
                                                dialog.dismissAllowingStateLoss();
                                            }

                                            @Override
                                            public void onBuyError(String message) {
                                                showToast(message);
                                            }
                                        });
                                        dialog.show(BlogDressActivity.this);
                                    } else if (item.getBuyItem() != null && item.getBuyItem().getItemType() == 1) {
                                        BuySuitDialog dialog = new BuySuitDialog();
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("data", item.getBuyItem());
                                        dialog.setArguments(bundle);
                                        dialog.setShareCallback(getShareCallback());
                                        dialog.setBuyListener(new BuySuitDialog.BuyListener() {
                                            @Override
                                            public void onBuySuccess(BuyResponse response) {
                                                viewModel.loadDressInfo(blog.getAuthor().getId(), blog.getId());
                                                dialog.dismissAllowingStateLoss();
                                            }

                                            @Override
                                            public void onBuyError(String message) {
                                                showToast(message);
                                            }
                                        });
                                        dialog.show(BlogDressActivity.this);
                                    } else {
                                        // Reached when the cool-down is over but the item type is
                                        // neither 3 nor 1.
                                        showToast(getString(2131755358));
                                    }
                                } else {
                                    // Reached when the cool-down is still running, and also when
                                    // getBuyItem() is null. The cool-down check gives, for
                                    // example, updateAt 1000 + coolTimeLeft 500 - now 1400 = 100 >
                                    // 0, so this dialog is used. At now 1600 the result is -100,
                                    // and the direct branches above run instead.
                                    BuyDialog dialog = new BuyDialog();
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("data", item.getBuyItem());
                                    dialog.setArguments(bundle);
                                    dialog.setResultListener(new BuyDialog.BuyListener() {
                                        @Override
                                        public void onSuccess(BuyResponse response) {
                                            // Only status 1 counts as bought: the list reloads and
                                            // the dialog closes. Any other status leaves the
                                            // dialog open and shows a toast.
                                            if (response.getStatus() == 1) {
                                                viewModel.loadDressInfo(blog.getAuthor().getId(), blog.getId());
                                                dialog.dismissAllowingStateLoss();
                                            } else {
                                                showToast(getString(2131755887));
                                            }
                                        }

                                        @Override
                                        public void onFailure(String message) {
                                            showToast(message);
                                        }
                                    });
                                    dialog.show(BlogDressActivity.this);
                                }
                            }

                            @Override
                            public void onBuyClick(int position, StoreItem item) {
                                if (item.isGot()) {
                                    DressActivity.launchForTarget(BlogDressActivity.this, 102, item.getTargetGroupId(), item.getTargetId());
                                } else if (item.getBuyItem() != null && item.getBuyItem().getUpdateAt() + item.getBuyItem().getCoolTimeLeft() - System.currentTimeMillis() <= 0L) {
                                    // cool-down is over, the item can be bought directly
                                    if (item.getBuyItem() != null && item.getBuyItem().getItemType() == 3) {
                                        BuyFittingDialog dialog = new BuyFittingDialog();
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("data", item.getBuyItem());
                                        dialog.setArguments(bundle);
                                        dialog.setShareCallback(getShareCallback());
                                        dialog.setBuyCallback(new BuyFittingDialog.BuyCallback() {
                                            @Override
                                            public void onBuySuccess(BuyResponse response) {
                                                viewModel.loadDressInfo(blog.getAuthor().getId(), blog.getId());
                                                dialog.dismissAllowingStateLoss();
                                            }

                                            @Override
                                            public void onBuyError(String message) {
                                                showToast(message);
                                            }
                                        });
                                        dialog.show(BlogDressActivity.this);
                                    } else if (item.getBuyItem() != null && item.getBuyItem().getItemType() == 1) {
                                        BuySuitDialog dialog = new BuySuitDialog();
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("data", item.getBuyItem());
                                        dialog.setArguments(bundle);
                                        dialog.setShareCallback(getShareCallback());
                                        dialog.setBuyListener(new BuySuitDialog.BuyListener() {
                                            @Override
                                            public void onBuySuccess(BuyResponse response) {
                                                viewModel.loadDressInfo(blog.getAuthor().getId(), blog.getId());
                                                dialog.dismissAllowingStateLoss();
                                            }

                                            @Override
                                            public void onBuyError(String message) {
                                                showToast(message);
                                            }
                                        });
                                        dialog.show(BlogDressActivity.this);
                                    } else {
                                        showToast(getString(2131755358));
                                    }
                                } else {
                                    BuyDialog dialog = new BuyDialog();
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("data", item.getBuyItem());
                                    dialog.setArguments(bundle);
                                    dialog.setResultListener(new BuyDialog.BuyListener() {
                                        @Override
                                        public void onSuccess(BuyResponse response) {
                                            if (response.getStatus() == 1) {
                                                viewModel.loadDressInfo(blog.getAuthor().getId(), blog.getId());
                                                dialog.dismissAllowingStateLoss();
                                            } else {
                                                showToast(getString(2131755887));
                                            }
                                        }

                                        @Override
                                        public void onFailure(String message) {
                                            showToast(message);
                                        }
                                    });
                                    dialog.show(BlogDressActivity.this);
                                }
                            }
                        });
                    }
                    // The list is rebuilt on every response. Only buyItem and poster are copied
                    // from each Fitting. isGot and the target ids, which the click handlers read,
                    // keep whatever a new StoreItem holds.
                    List<StoreItem> items = new ArrayList<>();
                    for (Fitting fitting : blogDressInfoResponseDataResult.getResult().getNeedSingleItems()) {
                        StoreItem item = new StoreItem();
                        item.setBuyItem(fitting.getBuyItem());
                        item.setPoster(fitting.getIcon());
                        items.add(item);
                    }
                    needAdapter.setStoreItems(items);
                    needAdapter.notifyDataSetChanged();
                } else {
                    binding.rvNeedItems.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * A suit with a buy item opens the suit purchase dialog, and a successful purchase reloads the
     * whole screen. A suit without one only shows a toast.
     */
    private void onSuitClicked(int position, DressSuit dressSuit) {
        if (dressSuit.getBuyItem() != null) {
            BuySuitDialog dialog = new BuySuitDialog();
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", dressSuit.getBuyItem());
            dialog.setArguments(bundle);
            dialog.setShareCallback(getShareCallback());
            dialog.setBuyListener(new BuySuitDialog.BuyListener() {
                @Override
                public void onBuySuccess(BuyResponse response) {
                    viewModel.loadDressInfo(blog.getAuthor().getId(), blog.getId());
                    dialog.dismissAllowingStateLoss();
                }

                @Override
                public void onBuyError(String message) {
                    showToast(message);
                }
            });
            dialog.show(this);
        } else {
            showToast(getString(2131755358));
        }
    }

    /**
     * The back arrow finishes the activity. The cover image is loaded only when the blog has at
     * least one image, and only the first image is used.
     */
    public final void initListeners() {
        binding.toolbar.setNavigationOnClickListener(v -> onBackClicked(v));
        binding.btnWear.setOnClickListener(v -> onWearClicked(v));
        if (!ArrayUtil.isEmpty(blog.getImages())) {
            Glide.with(this).load(blog.getImages()[0]).into(binding.ivCover);
        }
    }

    private void onBackClicked(View v) {
        finish();
    }

    /**
     * Needs a loaded response with at least one owned piece. The whole response is passed to
     * DressActivity under request code 106. Without one, a toast is shown instead.
     */
    private void onWearClicked(View v) {
        if (dressInfo != null && ListUtils.isNotEmpty(dressInfo.getGotSingleItems())) {
            DressActivity.launchWithResponse(BlogDressActivity.this, 106, dressInfo);
        } else {
            showToast("你还没有同款衣服哟，请购买后再装扮！");
        }
    }

    /**
     * Any Context works here. A non-Activity context gets FLAG_ACTIVITY_NEW_TASK, because Android
     * requires a new task to start an activity from outside an activity.
     */
    public static void start(Context context, Blog blog) {
        try {
            Intent intent = new Intent(context, BlogDressActivity.class);
            intent.putExtra("data", blog);
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            // launch failures are ignored
        }
    }

    /**
     * The status and navigation bar settings are applied again on every resume, so they hold after
     * returning from DressActivity or a dialog.
     */
    @Override
    public void onResume() {
        super.onResume();
        ImmersionBar mIBarHelper = ImmersionBar.with(this);
        mIBarHelper.fitsSystemWindows(true);
        mIBarHelper.statusBarDarkFont(true);
        mIBarHelper.statusBarColor(2131099969);
        mIBarHelper.navigationBarColor(2131099730);
        mIBarHelper.init();
    }
}
