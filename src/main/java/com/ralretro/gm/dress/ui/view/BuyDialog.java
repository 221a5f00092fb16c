/*
 * Shows a purchase dialog for one item read from the arguments bundle under "data", choosing
 * title, subtitle, icon and button text by the item's price type. On the buy button it either
 * plays a reward video ad or asks PurchaseViewModel to buy the item directly. Results emitted by
 * the view model's buy data arrive in onPurchaseResult, which hides the loading dialog and
 * forwards success or an error message to the BuyListener given through setResultListener. Ad load
 * errors and skipped or failed videos report a generic network-error failure to that same
 * listener. initView must run before any click, since it creates the binding, loading dialog and
 * view model that the purchase path uses.
 */
package com.ralretro.gm.dress.ui.view;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.entity.BuyItem;
import com.ralretro.gm.dress.entity.response.BuyResponse;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.ui.base.AbsDialogFragment;

import app.manager.AdManagerHolder;
import app.manager.UserManager;
import app.ui.binding.BuyDialogBinding;
import app.viewmodel.PurchaseViewModel;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;

public class BuyDialog extends AbsDialogFragment
    implements View.OnClickListener {

  /**
   * Returned by getDialogTag, so it is the tag this dialog is known by.
   */
  public static final String TAG = BuyDialog.class.getSimpleName();

  private BuyDialogBinding binding;
  private BuyItem buyItem;
  private PurchaseViewModel viewModel;
  private LoadingNoBgDialog loadingDialog;
  /**
   * Receives every purchase outcome; while it is null, successes and failures are dropped without
   * notice.
   */
  private BuyListener resultListener;

  /**
   * Built on the first ad load and reused for later loads within the same dialog instance.
   */
  private AdSlot adSlot;
  private TTAdNative adNative;
  /**
   * Kept in a field so the loaded ad stays referenced while it plays and its listener fires.
   */
  private TTRewardVideoAd rewardVideoAd;

  public interface BuyListener {
    void onSuccess(BuyResponse response);

    void onFailure(String error);
  }


  public interface BuyClickListener {
    void onBuyClick();
  }

  private BuyClickListener buyClickListener;

  @Override
  public boolean isCancelableOnTouchOutside() {
    return true;
  }

  @Override
  public int getThemeResId() {
    return R.style.BuyDialogTheme;
  }

  @Override
  public int getLayoutId() {
    return R.layout.dialog_buy;
  }

  @Override
  public boolean onBackKeyPressed() {
    return true;
  }

  @Override
  public String getDialogTag() {
    return TAG;
  }

  @Override
  public void initView(Bundle savedInstanceState, View view) {
    binding = BuyDialogBinding.bind(view);
    binding.buyView.setOnClickListener(this);
    binding.closeView.setOnClickListener(this);

    // Must run before updateView, which reads buyItem and does nothing when no item was passed.
    readArguments();
    updateView();

    loadingDialog = new LoadingNoBgDialog();
    viewModel = new ViewModelProvider(this).get(PurchaseViewModel.class);
    // Observer is tied to this fragment's lifecycle; each emitted result, from either the direct
    // or the ad path, goes to onPurchaseResult.
    viewModel.getBuyData().observe(this, result -> {
      onPurchaseResult(result);
    });
  }

  private void updateView() {
    if (buyItem == null) {
      return;
    }

    // Icon starts hidden, and only the fruit and diamond cases make it visible again.
    binding.iconView.setVisibility(View.GONE);
    switch (buyItem.getPriceType()) {
      case 1://看广告
        // End of the cooldown is updateAt plus coolTimeLeft in milliseconds; truncating division
        // plus one rounds up, so an end 2500 ms ahead gives 2500/1000 + 1 = 3 seconds, and the
        // value only drops to zero or below once the end is at least a full second past.
        long seconds =
            (buyItem.getUpdateAt() + buyItem.getCoolTimeLeft() - System.currentTimeMillis()) / 1000
                + 1;

        if (seconds > 0) {
          binding.titleText.setText(getString(R.string.buy_dialog_wait_title));
          binding.subtitleText.setText(String.format(getString(R.string.dialog_limit_time), seconds));
          binding.actionText.setText(getString(R.string.confirm));
        } else {
          // Title shows paid and total price; subtitle shows the remaining amount, e.g. price 5
          // with 2 paid gives 5 - 2 = 3, or a tip text when nothing is paid yet.
          binding.titleText.setText(String.format(getString(R.string.fragment_clothes_price),buyItem.getPricePaid(),buyItem.getPrice()));

          if (buyItem.getPricePaid()==0){
            binding.subtitleText.setText(R.string.fragment_clothes_price_tips);
          }else {
            binding.subtitleText.setText(String.format(getString(R.string.fragment_clothes_price_need), (buyItem.getPrice()-buyItem.getPricePaid())));
          }
          binding.actionText.setText(getString(R.string.dialog_purchase_continue));
        }

        break;
      case 2://水果
        binding.iconView.setVisibility(View.VISIBLE);
        binding.iconView.setImageResource(R.drawable.shape_fruit);
        binding.titleText.setText(R.string.dialog_purchase_title);
        binding.subtitleText.setText(R.string.dialog_purchase_tips);
        binding.actionText.setText(String.valueOf(buyItem.getPrice()));

        break;
      case 3://钻石
        binding.iconView.setVisibility(View.VISIBLE);
        binding.iconView.setImageResource(R.drawable.shape_diamond);
        binding.titleText.setText(R.string.dialog_purchase_title);
        binding.subtitleText.setText(R.string.dialog_purchase_diamond_tips);
        binding.actionText.setText(String.valueOf(buyItem.getPrice()));

        break;
      case 5://冷却
        // Same cooldown count as the ad case; when the cooldown is over this case sets no text and
        // the layout's defaults stay.
        seconds =
            (buyItem.getUpdateAt() + buyItem.getCoolTimeLeft() - System.currentTimeMillis()) / 1000
                + 1;

        if (seconds > 0) {
          binding.titleText.setText(getString(R.string.buy_dialog_wait_title));
          binding.subtitleText.setText(String.format(getString(R.string.dialog_limit_time), seconds));
          binding.actionText.setText(getString(R.string.confirm));
        }

        break;
      default:
        break;
    }
  }

  private void readArguments() {
    Bundle args = getArguments();
    if (args != null) {
      buyItem = (BuyItem) args.getSerializable("data");
    }
  }

  private void purchaseItem() {
    if (buyItem == null) {
      return;
    }

    // While any cooldown is still running the buy button just closes the dialog, whatever the
    // price type.
    long seconds =
        (buyItem.getUpdateAt() + buyItem.getCoolTimeLeft() - System.currentTimeMillis()) / 1000 + 1;
    if (seconds > 0) {
      dismissAllowingStateLoss();
      return;
    }

    // Type 1 goes through a reward ad, types 2 and 3 charge at once behind the loading dialog, and
    // every other type does nothing here.
    switch (buyItem.getPriceType()) {
      case 1:
        loadRewardAd(buyItem.getAdId());
        break;
      case 2:
      case 3:
        loadingDialog.show(getContext());
        viewModel.buyItem(buyItem.getId());
        break;
      default:
        break;
    }
  }

  private void onPurchaseResult(DataResult nt) {
    // Dismissed before branching so both success and failure clear the spinner.
    loadingDialog.dismiss();

    // Return code 0 means success and hands the cast result to the listener; any other code is a
    // failure, using the server message or the network-error text when that message is empty.
    switch (nt.getRetCd()) {
      case 0:
        if (resultListener != null) {
          resultListener.onSuccess((BuyResponse) nt.getResult());
        }
        break;
      default:
        if (resultListener != null) {
          if (StringUtils.isEmpty(nt.getErrorMessage())) {
            resultListener.onFailure(getString(R.string.network_error));
          } else {
            resultListener.onFailure(nt.getErrorMessage());
          }
        }
        break;
    }
  }

  /**
   * Shared by the ad callbacks, which have no server message, so they all report the same
   * network-error text.
   */
  private void notifyDefaultFailure() {
    if (resultListener != null) {
      resultListener.onFailure(StringUtils.getString(R.string.network_error));
    }
  }

  private void initAdNative() {
    try {
      adNative = AdManagerHolder.get().createAdNative(getActivity());
    } catch (Exception e) {
    }
  }

  private void loadRewardAd(String adId) {
    // Creates the ad loader lazily; if creation still leaves it null, the click ends here without
    // telling the listener.
    if (adNative == null) {
      initAdNative();
    }

    if (adNative == null) {
      return;
    }

    if (StringUtils.isEmpty(adId)) {
    }

    // Current user id is passed into the ad slot as the user identifier.
    long uid = UserManager.getInstance().getUserId();

    if (adSlot == null) {
      float widthPx = ScreenUtils.getScreenWidth();
      float heightPx = ScreenUtils.getScreenHeight();
      // Express size is the full screen width and height in pixels, with portrait orientation
      // requested.
      adSlot = new AdSlot.Builder()
          .setCodeId("947008573")
          .setSupportDeepLink(true)
          .setImageAcceptedSize(1080, 1920)
          .setExpressViewAcceptedSize(widthPx, heightPx)
          .setUserID(String.valueOf(uid))//用户id
          .setOrientation(1)//期望视频的播放方向
          .build();
    }

    //load ad
    adNative.loadRewardVideoAd(
        adSlot,
        new TTAdNative.RewardVideoAdListener() {
          @Override
          public void onError(int code, String message) {
            notifyDefaultFailure();
          }

          @Override
          public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
            // A null ad is ignored and no failure is reported.
            if (ad == null) {
              return;
            }

            rewardVideoAd = ad;
            rewardVideoAd.setRewardAdInteractionListener(
                new TTRewardVideoAd.RewardAdInteractionListener() {
                  @Override
                  public void onSkippedVideo() {
                    notifyDefaultFailure();
                  }

                  @Override
                  public void onAdShow() {
                  }

                  @Override
                  public void onAdVideoBarClick() {
                  }

                  @Override
                  public void onAdClose() {
                  }

                  @Override
                  public void onVideoComplete() {
                    // Finishing the video sends the same buy request as a direct purchase; its
                    // result comes back through the observer set in initView, without the loading
                    // dialog being shown.
                    viewModel.buyItem(buyItem.getId());
                  }

                  @Override
                  public void onVideoError() {
                    notifyDefaultFailure();
                  }

                  @Override
                  public void onRewardVerify(boolean rewardVerify, int rewardAmount,
                      String rewardName, int errorCode, String errorMessage) {
                  }
                });

            // Ad plays right after loading, against the hosting activity.
            rewardVideoAd.showRewardVideoAd(getActivity(), TTAdConstant.RitScenes.CUSTOMIZE_SCENES,
                "scenes_rec_suc");
          }

          @Override
          public void onRewardVideoCached(TTRewardVideoAd ad) {
          }

          @Override
          public void onRewardVideoCached() {

          }
        });
  }

  /**
   * Should be set before the dialog is shown so no result arrives while it is still null.
   */
  public void setResultListener(BuyListener resultListener) {
    this.resultListener = resultListener;
  }

  @Override
  public void onClick(View v) {
    // Buy click runs purchaseItem first and then notifies buyClickListener, even when purchaseItem
    // returned early for a missing item or running cooldown.
    switch (v.getId()) {
      case R.id.buyView:
        purchaseItem();
        if (buyClickListener != null) {
          buyClickListener.onBuyClick();
        }
        break;
      case R.id.closeView:
        dismissAllowingStateLoss();
        break;
      default:
        break;
    }
  }
}
