/*
 * A bottom-sheet dialog for giving a paid gift to an author: it shows the author's avatar and the
 * current user's coin and diamond balances, loads present groups through PresentViewModel, and
 * lists the first group's gifts in a four-column grid. Tapping a gift checks the local balance for
 * its consume type, then opens a confirm dialog whose confirm button sends a one-unit request
 * through the view model. The present-result observer deducts the matching balance, refreshes both
 * totals and sends the returned present to the author as a custom Tencent IM message, calling
 * GiftSentListener once that send succeeds. The author comes from the "data" argument, and
 * loadingDialog is shared: it is shown on confirm and dismissed when the result arrives.
 */
package com.ralretro.gm.dress.ui.view;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.entity.Author;
import com.ralretro.gm.dress.entity.Consume;
import com.ralretro.gm.dress.entity.CustomIMMessage;
import com.ralretro.gm.dress.entity.Present;
import com.ralretro.gm.dress.entity.PresentGroup;
import com.ralretro.gm.dress.entity.User;
import com.ralretro.gm.dress.entity.request.RequestPresent;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.ui.activity.GoodsActivity;
import com.ralretro.gm.dress.ui.activity.StoreActivity;
import com.ralretro.gm.dress.ui.activity.UserGiftActivity;
import com.ralretro.gm.dress.ui.base.AbsDialogFragment;

import app.ui.binding.GiftDialogBinding;
import app.manager.UserManager;
import app.ui.adapter.ItemInfo;
import app.ui.adapter.PresentAdapter;
import app.viewmodel.PresentViewModel;

import java.util.List;

public class SelectGiftDialog extends AbsDialogFragment implements View.OnClickListener {

    public static final String TAG = SelectGiftDialog.class.getSimpleName();
    public GiftDialogBinding binding;
    public PresentAdapter giftAdapter;
    public PresentViewModel viewModel;
    /**
     * Read from the "data" argument in initView and stays null without arguments; it supplies the
     * avatar, the receiver id of each request, the IM recipient name and the extras for the
     * user-gift and store screens.
     */
    public Author author;
    /**
     * Created in initView before any request is made, shown in showGiveDetail's confirm and
     * dismissed at the start of onGiveResult on both success and failure.
     */
    public LoadingNoBgDialog loadingDialog;
    /**
     * Only called from the IM send callback's onSuccess, so an IM send error never reaches it.
     */
    public GiftSentListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.gift_dialog;
    }

    @Override
    public boolean isCancelableOnTouchOutside() {
        return true;
    }

    @Override
    public boolean onBackKeyPressed() {
        return false;
    }

    @Override
    public String getDialogTag() {
        return TAG;
    }

    @Override
    public int getThemeResId() {
        return R.style.BottomInputDialog;
    }

    @Override
    public boolean shouldApplyWidth() {
        return false;
    }

    @Override
    public void onClick(View v) {
        // Handles the five views registered in initView; any other view id falls through to the
        // default branch and is ignored.
        switch (v.getId()) {
            case R.id.back_image:
                dismiss();
                break;
            case R.id.recharge_image:
                GoodsActivity.start(getContext());
                break;
            case R.id.user_gift_button:
                UserGiftActivity.start(getContext(), author.getId());
                break;
            case R.id.tv_store_activity:
                StoreActivity.startWithAuthor(getContext(), author);
                break;
            case R.id.iv_gift_explain:
                OneBtnDialog oneBtnDialog = new OneBtnDialog();
                Bundle bundle = new Bundle();
                // The explanation dialog receives an ItemInfo holding a title, the numbered
                // gifting rules as one newline-separated body, and the app's ok string as its
                // button label.
                bundle.putSerializable("data", new ItemInfo("赠礼说明", "1、 服饰礼物只支持原价赠送； \n" +
                        "2、非付费的服饰（例如需要看视频获 得、分享获得和邀请获得的）不参与赠送； \n" +
                        "3、若收到礼物的用户已拥有该服饰，则该服饰不可赠送； \n" +
                        "4、赠送商品的用户可获得送礼值，收到商品的用户可获等量人气值。", getString(R.string.ok)));
                oneBtnDialog.setArguments(bundle);
                // Confirm only dismisses the explanation dialog; close is left empty.
                oneBtnDialog.setListener(new OneBtnDialog.ButtonListener() {
                    @Override
                    public void onConfirm() {
                        oneBtnDialog.dismiss();
                    }

                    @Override
                    public void close() {

                    }
                });
                oneBtnDialog.show(getContext());
                break;
            default:
                break;
        }
    }

    public void setListener(GiftSentListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        binding = GiftDialogBinding.bind(view);
        binding.backImage.setOnClickListener(this);
        binding.rechargeImage.setOnClickListener(this);
        binding.userGiftButton.setOnClickListener(this);
        binding.tvStoreActivity.setOnClickListener(this);
        binding.ivGiftExplain.setOnClickListener(this);
        // Screen adaptation is turned off on these resources before the window is sized; the
        // height is then computed from pt units with pt2Px.
        AdaptScreenUtils.closeAdapt(this.getResources());
        WindowManager.LayoutParams params = this.getDialog().getWindow().getAttributes();
        params.width = ScreenUtils.getScreenWidth();
        params.gravity = Gravity.BOTTOM;
        // When the navigation bar is visible its height is added on top of the 460pt content
        // height, so the sheet grows by the bar's height instead of losing content space to it.
        if (BarUtils.isNavBarVisible(getActivity())) {
            params.height = AdaptScreenUtils.pt2Px(460) + BarUtils.getNavBarHeight();
        } else {
            params.height = AdaptScreenUtils.pt2Px(460);
        }
        this.getDialog().getWindow().setAttributes(params);

        loadingDialog = new LoadingNoBgDialog();

        ImmersionBar immersionBarHelper = ImmersionBar.with(this);
        immersionBarHelper.statusBarColor(R.color.colorBlack);
        immersionBarHelper.init();

        // Without arguments author stays null, and loadUserHeader then skips the avatar but still
        // shows the balances.
        if (getArguments() != null) {
            author = (Author) getArguments().getSerializable("data");
        }
        loadUserHeader();
        // Scoping the view model to this fragment means it lives as long as the dialog, and both
        // observers are tied to the dialog's lifecycle.
        viewModel = new ViewModelProvider(this).get(PresentViewModel.class);
        // The load starts before the observers are attached; LiveData delivers its latest value
        // once an active observer subscribes, so a result that arrives first is not lost.
        viewModel.loadPresentGroups();
        viewModel.getPresentGroupResult().observe(this, listDataResult -> showGiftList(listDataResult));
        viewModel.getPresentResult().observe(this, presentDataResult -> onGiveResult(presentDataResult));
    }

    /**
     * The avatar is loaded as a bitmap with a placeholder and then wrapped in a circular
     * RoundedBitmapDrawable; the two balance texts come from the user object that UserManager
     * currently holds.
     */
    public final void loadUserHeader() {
        if (author != null) {
            Glide.with(this)
                    .asBitmap().placeholder(R.drawable.icon_avatar)
                    .load(author.getAvatar())
                    .fitCenter()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // Glide can deliver the bitmap after the host activity is gone, so the
                            // drawable is not built in that case.
                            if (getActivity().isDestroyed())
                                return;

                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(getActivity().getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            binding.userImage.setImageDrawable(circularBitmapDrawable);
                        }
                    });
        }

        User user = UserManager.getInstance().getUser();
        binding.coinText.setText(String.valueOf(user.getCoinCount()));
        binding.diamondText.setText(String.valueOf(user.getDiamondCount()));
    }

    /**
     * The adapter and grid are created on the first successful result and reused after that. Only
     * the first group's gifts are shown; a failed result or an empty group list leaves the grid as
     * it was.
     */
    public final void showGiftList(DataResult<List<PresentGroup>> listDataResult) {
        if (listDataResult.isSuccess()) {
            if (giftAdapter == null) {
                giftAdapter = new PresentAdapter(getContext());
                GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
                binding.giftRecycler.setLayoutManager(layoutManager);
                binding.giftRecycler.setAdapter(giftAdapter);
                // Each grid tap passes its position and present to the balance check; position is
                // not used further.
                giftAdapter.setListener((position, item) -> {
                    checkBalanceAndGive(position, item);
                });
            }
            if (CollectionUtils.isNotEmpty(listDataResult.getResult())) {
                giftAdapter.setPresents(listDataResult.getResult().get(0).getGifts());
                giftAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Consume type 2 is paid in coins and type 1 in diamonds, matching the deduction in
     * onGiveResult. Each branch compares the cost with the balance of its type. Any other type does nothing.
     */
    private void checkBalanceAndGive(final int position, final Present present) {
        // Only a cost strictly above the balance is refused: a 50-coin gift with 30 coins shows
        // the toast, and with exactly 50 coins it goes on to the confirm dialog.
        Consume consume = present.getConsume();
        if (consume.getType() == 2) {
            if (consume.getCount() > UserManager.getInstance().getCoinCount()) {
                showToast("金币不足，请获取足够金币再来哟");
            } else {
                showGiveDetail(present);
            }
        } else if (consume.getType() == 1) {

            if (consume.getCount() > UserManager.getInstance().getDiamondCount()) {
                showToast("钻石不足，请获取足够钻石再来哟");
            } else {
                showGiveDetail(present);
            }
        }
    }

    /**
     * The present is passed to the detail dialog as "data". On confirm, that dialog closes, the
     * loading dialog appears and a request goes out for one unit with gift position 1 addressed to
     * the author's id; the result comes back through onGiveResult.
     */
    public final void showGiveDetail(final Present present) {
        GiveGiftDetailDialog detailDialog = new GiveGiftDetailDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", present);
        detailDialog.setArguments(bundle);
        detailDialog.setListener(new GiveGiftDetailDialog.GiveGiftDetailListener() {
            @Override
            public void onConfirm() {
                detailDialog.dismiss();
                loadingDialog.show(getContext());
                RequestPresent requestPresent = new RequestPresent();
                requestPresent.setCount(1);
                requestPresent.setGiftId(present.getId());
                requestPresent.setGiftPosition(1);
                requestPresent.setReceiveUid(author.getId());
                viewModel.sendPresent(requestPresent);
            }

            @Override
            public void close() {

            }
        });
        detailDialog.show(getContext());
    }

    /**
     * The loading dialog is dismissed first, so it closes whether the request succeeded or failed.
     */
    public final void onGiveResult(DataResult<Present> presentDataResult) {
        loadingDialog.dismiss();
        if (presentDataResult.isSuccess()) {
            User user = UserManager.getInstance().getUser();
            Present resultPresent = presentDataResult.getResult();
            // The local deduction follows the consume type the server returned: type 2 takes coins
            // and type 1 takes diamonds, and the display is refreshed from UserManager afterwards.
            // With no consume data or no user, the balances are left as they are but the IM
            // message is still sent.
            if (resultPresent.getConsume() != null && user != null) {
                switch (resultPresent.getConsume().getType()) {
                    case 2:
                        UserManager.getInstance().deductCoin(resultPresent.getConsume().getCount());
                        break;
                    case 1:
                        UserManager.getInstance().deductDiamond(resultPresent.getConsume().getCount());
                        break;
                    default:
                        break;
                }
                binding.coinText.setText(String.valueOf(UserManager.getInstance().getCoinCount()));
                binding.diamondText.setText(String.valueOf(UserManager.getInstance().getDiamondCount()));
            }
            // The present is wrapped in a CustomIMMessage and serialized with Gson; the JSON bytes
            // become the custom message payload.
            CustomIMMessage order = new CustomIMMessage(presentDataResult.getResult());
            Gson gson = new Gson();
            // 创建自定义消息
            V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(gson.toJson(order).getBytes());
            // 发送自定义消息
            V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, author.getUserName(), null, V2TIMMessage.V2TIM_PRIORITY_NORMAL,
                    false, null, new V2TIMSendCallback<V2TIMMessage>() {
                        @Override
                        public void onProgress(int progress) {

                        }

                        @Override
                        public void onError(int code, String desc) {
                            //发送消息失败
                            //code 错误码, desc 错误描述
                        }

                        @Override
                        public void onSuccess(V2TIMMessage message) {
                            //发送消息成功
                            if (listener != null) {
                                listener.onGiftSent(message);
                            }
                        }
                    });
            // This toast reports the gift request's success and appears right after the send is
            // started, without waiting for the IM callback.
            showToast("礼物赠送成功");
        } else {
            // The server's error message is shown when present; otherwise a general hint asks the
            // user to check the coin or diamond balance and the network.
            if (StringUtils.isEmpty(presentDataResult.getErrorMessage())) {
                showToast("送礼失败，请检查金币或钻石是否足够以及网络是否畅通");
            } else {
                showToast(presentDataResult.getErrorMessage());
            }
        }
    }

    /**
     * Receives the IM message as returned by a successful send.
     */
    public interface GiftSentListener {
        void onGiftSent(V2TIMMessage message);
    }
}
