/*
 * Offers two teen-mode actions. The close button starts a new SettingActivity with
 * TEENY_CLOSE_PWD. The change-password button retitles the current SettingActivity and pushes
 * TeenyEditPwdFragment into it.
 */
package com.ralretro.gm.dress.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralretro.gm.dress.ui.activity.SettingActivity;
import com.ralretro.gm.dress.ui.base.BaseFragment;

import app.dress.core.common.binding.FragmentTeenyCloseBinding;

public class TeenyCloseFragment extends BaseFragment {

    private FragmentTeenyCloseBinding binding;

    private void onClosePwdClick(View view) {
        SettingActivity.startWithData(activity, "TEENY_CLOSE_PWD");
    }

    /**
     * The host must be a SettingActivity. Both the title change and the fragment push go through
     * casts that throw ClassCastException on any other activity.
     */
    private void onChangePwdClick(View view) {
        ((SettingActivity) getActivity()).setTitle("修改密码");
        ((SettingActivity) getActivity()).pushFragment(TeenyEditPwdFragment.newInstance());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        /**
         * 关闭青少年模式
         */
        binding.closeButton.setOnClickListener(this::onClosePwdClick);

        /**
         * 修改密码
         */
        binding.changePwdButton.setOnClickListener(this::onChangePwdClick);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentTeenyCloseBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    /**
     * Takes no arguments; the fragment keeps no state beyond its view binding.
     */
    public static TeenyCloseFragment newInstance() {
        TeenyCloseFragment fragment = new TeenyCloseFragment();
        return fragment;
    }
}
