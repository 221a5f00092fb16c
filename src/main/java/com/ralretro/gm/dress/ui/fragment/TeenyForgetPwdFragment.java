package com.ralretro.gm.dress.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.ui.base.BaseFragment;

/**
 * Forgotten teen-mode password. The password is kept only on the device, so this page tells the
 * user how to have it reset.
 */
public class TeenyForgetPwdFragment extends BaseFragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_teeny_forget_pwd, container, false);
        ((TextView) root.findViewById(R.id.teeny_forget_pwd_text))
                .setText("如忘记青少年模式密码，请联系客服，核实身份后可为您重置密码。");
        return root;
    }

    public static TeenyForgetPwdFragment newInstance() {
        return new TeenyForgetPwdFragment();
    }
}
