/*
 * Hosts the painting list as a child fragment and shows the current user's coin and diamond
 * balances. The child is placed in onActivityCreated. The balances are read from UserManager on
 * every resume, so changes made while the tab was not resumed appear when it returns.
 */
package com.ralretro.gm.dress.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.R;
import com.ralretro.gm.dress.entity.User;

import app.common.core.base.binding.PaintingTabFragmentBinding;
import app.manager.UserManager;

public class PaintingTabFragment extends Fragment {
    public PaintingTabFragmentBinding binding;

    public static PaintingTabFragment newInstance() {
        PaintingTabFragment fragment = new PaintingTabFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PaintingTabFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace swaps out any child already in the container instead of stacking another one.
        // commitAllowingStateLoss lets the commit run even after state was saved, but the change
        // may then be lost on restore.
        fragmentTransaction.replace(R.id.container, PaintingListFragment.newInstance());
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();

        showBalances(UserManager.getInstance().getUser());
    }

    /**
     * A null user leaves both texts untouched, so no balance is written until a user is available.
     */
    public final void showBalances(User user) {
        if (user == null) {
            return;
        }

        binding.coinCountText.setText(String.valueOf(user.getCoinCount()));
        binding.diamondCountText.setText(String.valueOf(user.getDiamondCount()));
    }
}
