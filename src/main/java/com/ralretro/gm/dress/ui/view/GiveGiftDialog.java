/*
 * Reads its two arguments in initView, then shows the recipient's nickname, the item icon and its
 * effective price, and subscribes onGiveResult to the view model's present result. onClick builds
 * the RequestPresent and hands it to the view model; the answer comes back later through that
 * observer, never from onClick itself. On success, onGiveResult updates UserManager's balances,
 * sends the IM message, shows a toast and dismisses. On failure it only shows a toast, so the
 * dialog stays open for another try.
 */
package com.ralretro.gm.dress.ui.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.entity.Author;
import com.ralretro.gm.dress.entity.BuyItem;
import com.ralretro.gm.dress.entity.CustomIMMessage;
import com.ralretro.gm.dress.entity.Present;
import com.ralretro.gm.dress.entity.request.RequestPresent;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.ui.base.AbsDialogFragment;

import app.manager.UserManager;
import app.viewmodel.PresentViewModel;

/**
 * Asks to confirm giving the shop item in the "data" argument (a BuyItem) to the Author in the
 * "author" argument. Confirm sends one of the item to the author; a success is paid from the local
 * balance and told to the author by a custom IM message.
 */
public class GiveGiftDialog extends AbsDialogFragment implements View.OnClickListener {
    public static final String TAG = GiveGiftDialog.class.getSimpleName();
    /**
     * Filled in initView; onClick and onGiveResult read these fields and rely on initView having
     * run first.
     */
    public PresentViewModel viewModel;
    public BuyItem buyItem;
    public Author author;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_give_gift;
    }

    @Override
    public int getThemeResId() {
        return 2131820785;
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
    public void initView(Bundle savedInstanceState, View view) {
        buyItem = (BuyItem) getArguments().getSerializable("data");
        author = (Author) getArguments().getSerializable("author");
        view.findViewById(R.id.give_gift_confirm).setOnClickListener(this);
        view.findViewById(R.id.give_gift_close).setOnClickListener(this);
        ((TextView) view.findViewById(R.id.give_gift_title)).setText("赠送给 " + author.getNickname());
        Glide.with(this).load(buyItem.getIcon()).into((ImageView) view.findViewById(R.id.give_gift_icon));
        // With a discount enabled the discounted price is shown, so price 100 with discount 80
        // shows "80"; otherwise the full price shows.
        int price = buyItem.isDiscountEnable() ? buyItem.getDiscountPrice() : buyItem.getPrice();
        ((TextView) view.findViewById(R.id.give_gift_price)).setText(String.valueOf(price));
        // ViewModelProvider(this) scopes the view model to this dialog, so the present result
        // lives as long as the dialog does.
        viewModel = new ViewModelProvider(this).get(PresentViewModel.class);
        // Observing with this dialog as the lifecycle owner means each value posted to the present
        // result reaches onGiveResult only while the dialog is active.
        viewModel.getPresentResult().observe(this, this::onGiveResult);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.give_gift_confirm) {
            // One of the item per send; position 2 marks a shop item, as on the item page.
            RequestPresent requestPresent = new RequestPresent();
            requestPresent.setCount(1);
            requestPresent.setGiftId(buyItem.getId());
            requestPresent.setGiftPosition(2);
            requestPresent.setReceiveUid(author.getId());
            // Nothing is deducted here; the local balance changes only when onGiveResult receives
            // a successful result.
            viewModel.sendPresent(requestPresent);
        } else if (view.getId() == R.id.give_gift_close) {
            dismiss();
        }
    }

    /**
     * Consume type 1 is paid in diamonds and 2 in coins. The IM message carries the returned
     * Present as JSON; its delivery is not waited for.
     */
    public final void onGiveResult(DataResult<Present> result) {
        // The view model must post a non-null DataResult, and on success a non-null Present,
        // because both are dereferenced without checks.
        if (result.isSuccess()) {
            Present present = result.getResult();
            // Deduction is skipped when the present has no consume or UserManager has no current
            // user; a consume type other than 1 or 2 deducts nothing.
            if (present.getConsume() != null && UserManager.getInstance().getUser() != null) {
                if (present.getConsume().getType() == 1) {
                    UserManager.getInstance().deductDiamond(present.getConsume().getCount());
                } else if (present.getConsume().getType() == 2) {
                    UserManager.getInstance().deductCoin(present.getConsume().getCount());
                }
            }
            // The payload is the Gson JSON of a CustomIMMessage built from the returned present,
            // turned into bytes with the platform default charset.
            V2TIMMessage message = V2TIMManager.getMessageManager()
                    .createCustomMessage(new Gson().toJson(new CustomIMMessage(present)).getBytes());
            // The message goes to the author's user name, not the id used in the request; the next
            // arguments are no group id, priority argument 2, online-only false and no offline
            // push info.
            V2TIMManager.getMessageManager().sendMessage(message, author.getUserName(), null, 2, false, null,
                    new V2TIMSendCallback<V2TIMMessage>() {
                        // Success, error and progress are all ignored, so the toast and dismiss
                        // below run right after the send call, whatever happens to the message.
                        @Override
                        public void onSuccess(V2TIMMessage v2TIMMessage) {
                        }

                        @Override
                        public void onError(int code, String desc) {
                        }

                        @Override
                        public void onProgress(int progress) {
                        }
                    });
            showToast("礼物赠送成功");
            dismiss();
        } else if (TextUtils.isEmpty(result.getErrorMessage())) {
            showToast("送礼失败，请检查金币或钻石是否足够以及网络是否畅通");
        } else {
            showToast(result.getErrorMessage());
        }
    }
}
