/*
 * Entry screen for turning teen mode on. Its open button starts a new SettingActivity with
 * TEENY_SET_PWD, and the fragment itself reads and writes no settings.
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

import app.dress.core.common.binding.FragmentTeenyOpenBinding;

public class TeenyOpenFragment extends BaseFragment {

    private FragmentTeenyOpenBinding binding;

    /**
     * Only the page key TEENY_SET_PWD is passed; the password is chosen in the screen that key
     * selects.
     */
    private void onSetPwdClick(View view) {
        SettingActivity.startWithData(activity, "TEENY_SET_PWD");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding.openButton.setOnClickListener(this::onSetPwdClick);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentTeenyOpenBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    /**
     * Takes no arguments, so the fragment needs nothing from its caller.
     */
    public static TeenyOpenFragment newInstance() {
        TeenyOpenFragment fragment = new TeenyOpenFragment();
        return fragment;
    }
}
