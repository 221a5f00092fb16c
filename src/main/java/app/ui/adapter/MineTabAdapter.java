/*
 * Backs a ViewPager2 of a user's profile tabs. Each MineTabDetail's fragment code selects one of
 * four content fragments, all built for the userId given at construction. Header views come from
 * two builders: one for the normal state and one for the selected state. The caller must swap the
 * header views when the selection changes. setTabs must run before the pager reads the item count.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.ralretro.gm.dress.entity.MineTabDetail;
import com.ralretro.gm.dress.ui.fragment.UserBlogFragment;
import com.ralretro.gm.dress.ui.fragment.UserCollectFragment;
import com.ralretro.gm.dress.ui.fragment.UserPraiseFragment;
import com.ralretro.gm.dress.ui.view.UserProductionFragment;

import app.ui.binding.MineTabBinding;

import java.util.List;

public class MineTabAdapter extends FragmentStateAdapter {

    public Context context;
    /**
     * Passed unchanged to every page fragment this adapter creates.
     */
    public long userId;
    public List<MineTabDetail> tabs;

    public MineTabAdapter(@NonNull FragmentActivity fragmentActivity, long userId) {
        super(fragmentActivity);
        this.context = fragmentActivity;
        this.userId = userId;
    }

    public View createNormalTabView(int position) {
        MineTabDetail item = this.tabs.get(position);
        MineTabBinding binding = MineTabBinding.inflate(LayoutInflater.from(this.context), null, false);
        binding.text.setText(item.getName());
        // The normal and selected headers differ only in text appearance style and in whether the
        // indicator is visible.
        binding.text.setTextAppearance(this.context, 2131820815);
        binding.indicator.setVisibility(View.GONE);
        return binding.getRoot();
    }

    public View createSelectedTabView(int position) {
        MineTabDetail item = this.tabs.get(position);
        MineTabBinding binding = MineTabBinding.inflate(LayoutInflater.from(this.context), null, false);
        binding.text.setText(item.getName());
        binding.text.setTextAppearance(this.context, 2131820816);
        binding.indicator.setVisibility(View.VISIBLE);
        return binding.getRoot();
    }

    public void onPageSelected(int position) {

    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        int tab = this.tabs.get(position).getFragment();
        Fragment fragment = null;
        // Codes 1 to 4 select the production, blog, praise and collect fragments in that order; no
        // other code is matched by a case.
        switch (tab) {
            case 1:
                fragment = UserProductionFragment.newInstance(this.userId);
                break;
            case 2:
                fragment = UserBlogFragment.newInstance(this.userId);
                break;
            case 3:
                fragment = UserPraiseFragment.newInstance(this.userId);
                break;
            case 4:
                fragment = UserCollectFragment.newInstance(this.userId);
                break;
        }
        return fragment;
    }

    public void setTabs(List<MineTabDetail> tabs) {
        this.tabs = tabs;
    }

    @Override
    public int getItemCount() {
        // A null tab list means no pages.
        return this.tabs == null ? 0 : this.tabs.size();
    }
}
