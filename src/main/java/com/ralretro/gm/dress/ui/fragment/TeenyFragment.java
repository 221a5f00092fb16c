/*
 * Shown while teen mode is on. Its only action, the close button, starts a new SettingActivity
 * with TEENY_CLOSE.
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

import app.dress.core.common.binding.FragmentTeenyBinding;

public class TeenyFragment extends BaseFragment {

    private FragmentTeenyBinding binding;

    /**
     * Passes only the page key; no password or state travels with the launch.
     */
    private void onCloseClick(View view) {
        SettingActivity.startWithData(activity, "TEENY_CLOSE");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        /**
         * 关闭青少年模式
         */
        binding.closeButton.setOnClickListener(this::onCloseClick);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentTeenyBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Unlike its sibling fragments, it attaches an empty argument bundle. getArguments therefore
     * returns a non-null bundle, though nothing in this class reads it.
     */
    public static TeenyFragment newInstance() {
        TeenyFragment fragment = new TeenyFragment();
        Bundle arg = new Bundle();
        fragment.setArguments(arg);
        return fragment;
    }
}
