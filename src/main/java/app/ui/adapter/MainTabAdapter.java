/*
 * Backs a ViewPager2 with one fragment per TabDetail and builds the matching tab header views.
 * createFragment picks HomeFragment or MainLazyFragment from the tab's fragment code and records
 * it by position so getFragmentAt can return it later. createTabView styles a header as active
 * only when its position equals currentPosition, so setCurrentPosition must run before headers are
 * rebuilt. setTabs must be called before the pager asks for its item count.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.bumptech.glide.Glide;
import com.ralretro.gm.dress.entity.TabDetail;
import com.ralretro.gm.dress.ui.fragment.HomeFragment;
import com.ralretro.gm.dress.ui.fragment.MainLazyFragment;

import app.ui.binding.TabItemBinding;

import util.PackageUtils;

import java.util.ArrayList;
import java.util.List;

public class MainTabAdapter extends FragmentStateAdapter {

    /**
     * Read only by createTabView; changing it does not restyle headers that were already built.
     */
    public int currentPosition = 0;
    /**
     * Positions that have not been created yet hold null entries; createFragment pads the list.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public List<TabDetail> tabs;
    public Context context;

    public MainTabAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        this.context = fragmentActivity;
    }

    /**
     * Returns null when no fragment has been recorded for the position. The list is indexed by tab
     * position.
     */
    public Fragment getFragmentAt(int position) {
        if(this.fragments != null && this.fragments.size() > position) {
            return this.fragments.get(position);
        }
        return null;
    }

    public View createTabView(int position) {
        TabDetail item = this.tabs.get(position);
        // Inflated with no parent; the caller attaches the returned view.
        TabItemBinding binding = TabItemBinding.inflate(LayoutInflater.from(this.context), null, false);
        binding.title.setText(item.getText());
        if(position == this.currentPosition) {
            // An icon string that starts with "http" is loaded remotely through Glide. Any other
            // string is looked up as a drawable name in the app package, and getIdentifier returns
            // 0 if no drawable has that name.
            if(item.getActiveIcon().startsWith("http")) {
                Glide.with(this.context).load(item.getActiveIcon()).into(binding.icon);
            } else {
                int resId = this.context.getResources().getIdentifier(item.getActiveIcon(), "drawable", PackageUtils.getPackageName());
                binding.icon.setImageResource(resId);
            }
            // Color.parseColor throws IllegalArgumentException for text it cannot parse, so colors
            // must be in a form such as "#FF0000".
            binding.title.setTextColor(Color.parseColor(item.getActiveTextColor()));
        } else {
            if(item.getIcon().startsWith("http")) {
                Glide.with(this.context).load(item.getIcon()).into(binding.icon);
            } else {
                int resId = this.context.getResources().getIdentifier(item.getIcon(), "drawable", PackageUtils.getPackageName());
                binding.icon.setImageResource(resId);
            }
            binding.title.setTextColor(Color.parseColor(item.getTextColor()));
        }
        // Only the badge's visibility depends on the number; the number itself is not shown here.
        if(item.getBadgeNumber() > 0) {
            binding.badge.setVisibility(View.VISIBLE);
        } else {
            binding.badge.setVisibility(View.GONE);
        }
        return binding.getRoot();
    }

    public void setCurrentPosition(int position) {
        this.currentPosition = position;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        TabDetail tab = tabs.get(position);

        Fragment fragment;
        // Code 1 gives HomeFragment; every other code gives MainLazyFragment, which receives the
        // whole tab.
        if (tab.getFragment() != 1){
            fragment = MainLazyFragment.newInstance(tab);
        } else {
            fragment = HomeFragment.newInstance();
        }
        // Stored at its tab position, which getFragmentAt reads back.
        while (this.fragments.size() <= position) {
            this.fragments.add(null);
        }
        this.fragments.set(position, fragment);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return this.tabs == null ? 0 : this.tabs.size();
    }

    public void setTabs(List<TabDetail> tabs) {
        this.tabs = tabs;
    }
}
