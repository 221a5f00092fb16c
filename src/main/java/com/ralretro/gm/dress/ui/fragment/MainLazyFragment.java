/*
 * Holds one tab's page and builds its real content fragment only when showContent is called, not
 * when its view is created. The TabDetail comes from the arguments set by newInstance and is read
 * in onActivityCreated. showContent picks the child fragment from the tab's numeric code, and
 * later calls on a built tab only ask a ProfileFragment to reload.
 */
package com.ralretro.gm.dress.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.R;
import com.ralretro.gm.dress.entity.TabDetail;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.LogUtils;

import app.dress.core.base.databinding.MainLazyBinding;

import java.util.concurrent.TimeUnit;

public class MainLazyFragment extends Fragment {

    /**
     * Child content, created on the first showContent call that has a tabDetail and kept
     * afterward.
     */
    public Fragment contentFragment;
    public MainLazyBinding binding;
    public TabDetail tabDetail;
    /**
     * Set when the delayed retry is scheduled and never cleared, so at most one retry is ever
     * scheduled.
     */
    public boolean loadScheduled;

    public static MainLazyFragment newInstance(TabDetail tabDetail) {
        MainLazyFragment fragment = new MainLazyFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", tabDetail);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            tabDetail = (TabDetail) getArguments().getSerializable("data");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = MainLazyBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    public void showContent() {
        LogUtils.eTag("FWFW", (tabDetail == null), contentFragment == null);
        if (tabDetail == null) {
            // arguments not read yet: retry once after a delay
            if(!loadScheduled) {
                loadScheduled = true;
                // After 1500 ms on a cached pool thread it rereads the arguments and calls
                // showContent again from inside doInBackground; if tabDetail is still null then,
                // nothing more is scheduled.
                ThreadUtils.executeByCachedWithDelay(new ThreadUtils.SimpleTask<Object>() {
                    @Override
                    public Object doInBackground() throws Throwable {
                        loadScheduled = true;
                        if (getArguments() != null) {
                            tabDetail = (TabDetail) getArguments().getSerializable("data");
                        }
                        showContent();
                        return null;
                    }

                    @Override
                    public void onSuccess(Object o) {

                    }

                    @Override
                    public void onFail(Throwable throwable) {

                    }
                }, 1500, TimeUnit.MILLISECONDS);
            }
        } else {
            if (contentFragment == null) {
                // Codes 2 to 8 each map to one content fragment, with 4 opening a web page at the
                // tab's URL; the child goes in through the child fragment manager, so it lives
                // inside this fragment's view.
                switch (tabDetail.getFragment()) {
                    case 2:
                        contentFragment = StoreFragment.newInstance();
                        break;
                    case 3:
                        contentFragment = ProfileFragment.newInstance();
                        break;
                    case 4:
                        contentFragment = WebViewFragment.newInstance(tabDetail.getUrl());
                        break;
                    case 5:
                        contentFragment = BlogGroupFragment.newInstance();
                        break;
                    case 6:
                        contentFragment = SocialFragment.newInstance();
                        break;
                    case 7:
                        contentFragment = PaintingTabFragment.newInstance();
                        break;
                    case 8:
                        contentFragment = ChapterTabFragment.newInstance();
                        break;
                }
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.replace(R.id.container, contentFragment);
                transaction.commit();
            } else {
                // A built child stays in place on repeat calls; only a ProfileFragment is told to
                // reload its data.
                if (contentFragment instanceof ProfileFragment) {
                    ((ProfileFragment) contentFragment).reloadData();
                }
            }
        }
    }

}
