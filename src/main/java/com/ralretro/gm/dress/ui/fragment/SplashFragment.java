/*
 * Shows a static splash screen inflated from the first_splash_fragment layout. Once the activity
 * is created, it requests a ShopViewModel scoped to this fragment, which ViewModelProvider creates
 * on the first request and keeps while the fragment lives.
 */
package com.ralretro.gm.dress.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelProvider;

import com.ralretro.gm.dress.R;

import app.viewmodel.ShopViewModel;

public class SplashFragment extends Fragment {
    public static SplashFragment newInstance() {
        return new SplashFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ShopViewModel model = new ViewModelProvider(this).get(ShopViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.first_splash_fragment, container, false);
    }
}
