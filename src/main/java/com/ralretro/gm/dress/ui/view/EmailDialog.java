/*
 * Shows one mail message with its title, body, an optional image and a single action button.
 * initView wires the close icon and action button, loads the Email from the "data" argument and
 * binds it in updateView. What the action button does depends on the attachment type. The optional
 * OnEmailActionListener is told when an attachment should be downloaded and when the user closes.
 */
package com.ralretro.gm.dress.ui.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.ralretro.gm.dress.entity.Email;
import com.ralretro.gm.dress.ui.base.AbsDialogFragment;

import app.ui.binding.EmailDialogBinding;
import com.blankj.utilcode.util.ArrayUtils;
import com.blankj.utilcode.util.StringUtils;

public class EmailDialog extends AbsDialogFragment implements View.OnClickListener {
    public static final String TAG = EmailDialog.class.getSimpleName();
    public EmailDialogBinding binding;
    public Email email;
    public OnEmailActionListener listener;

    public final void loadEmailArgument() {
        Bundle args = getArguments();
        if (args != null) {
            this.email = (Email) args.getSerializable("data");
        }
    }

    public void setListener(OnEmailActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case 2131296365:{
                // Type 0 just closes. Type 1 opens the URL and stays open on success. A type 2
                // attachment not yet collected asks the listener to download and stays open.
                // Anything else, including a collected type 2, closes, so once isAttachCollected
                // is true the dimmed button simply dismisses.
                if (email.getAttachType() == 0){
                    dismiss();
                }else if (email.getAttachType() == 1){
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.email.getUrl()));
                        getActivity().startActivity(intent);
                    }catch (Exception e){
                        dismiss();
                    }
                }else if (email.getAttachType() == 2 && !email.isAttachCollected()){
                    if (listener != null) {
                        listener.onDownloadAttachment();
                    }
                }else{
                    dismiss();
                }
                break;
            }
            case 2131296634:{
                // The listener hears close before dismiss runs.
                if (listener != null){
                    listener.close();
                }
                dismiss();
                break;
            }
        }
    }

    @Override
    public String getDialogTag() {
        return TAG;
    }

    @Override
    public void initView(Bundle savedInstanceState, View rootView) {
        // 查找视图
        binding = EmailDialogBinding.bind(rootView);
        binding.closeIcon.setOnClickListener(this);
        binding.actionButton.setOnClickListener(this);
        loadEmailArgument();
        updateView();
    }


    public final void updateView() {
        // Without an email, the layout's default texts and image stay as they are.
        if (this.email == null) {
            return;
        }
        binding.bodyText.setText(this.email.getContent());
        binding.titleText.setText(this.email.getTitle());
        // The button keeps its layout label when StringUtils.isEmpty holds for the tab.
        if (!StringUtils.isEmpty(this.email.getTab())){
            binding.actionButton.setText(this.email.getTab());
        }
        // Only the first image is loaded. The view is hidden when the array is null or empty.
        if (ArrayUtils.isEmpty(this.email.getImages())){
            binding.rightIcon.setVisibility(View.GONE);
        }else{
            binding.rightIcon.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(this.email.getImages()[0]).into(binding.rightIcon);
        }
        if (this.email.isAttachCollected()){
            // Half alpha marks a collected attachment, but the button stays clickable.
            binding.actionButton.setAlpha(0.5f);
        }
    }

    @Override
    public boolean isCancelableOnTouchOutside() {
        return true;
    }

    @Override
    public int getThemeResId() {
        return 2131820785;
    }

    @Override
    public int getLayoutId() {
        return 2131492989;
    }

    @Override
    public boolean onBackKeyPressed() {
        return true;
    }

    public interface OnEmailActionListener {
        void onDownloadAttachment();
        void close();
    }
}
