/*
 * Backs a ViewPager2 with one fragment per store group and builds the matching tab views.
 * createFragment picks a suit page for groups without sub-groups and a fitting page otherwise,
 * passing both the adapter's author and the group. createSelectedTab and createUnselectedTab
 * inflate a title view for the same group index and differ only in background and text color.
 * Groups have to be set before tabs are built, and the author before pages are created, since both
 * are read at creation time.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.entity.Author;
import com.ralretro.gm.dress.entity.StoreGroup;
import com.ralretro.gm.dress.ui.fragment.StoreFittingFragment;
import com.ralretro.gm.dress.ui.fragment.StoreSuitFragment;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.CollectionUtils;
import app.ui.binding.FrameTitleBinding;

import java.util.List;

public class StoreGroupPagerAdapter extends FragmentStateAdapter {

    public List<StoreGroup> groups;
    public Author author;
    public Context context;

    public StoreGroupPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);

        // Taken once at construction, and null if the fragment is not yet attached; the tab
        // builders use it for inflating and for resources.
        this.context = fragment.getContext();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        StoreGroup group = this.groups.get(position);
        // When CollectionUtils.isEmpty holds for the group's sub-groups, the page is a StoreSuitFragment; otherwise
        // it is a StoreFittingFragment.
        if (CollectionUtils.isEmpty(group.getStoreGroups())) {
            // The author is read when the page is created, so calling setAuthor after a page
            // exists does not reach that page.
            return StoreSuitFragment.newInstance(this.author, group);
        }

        return StoreFittingFragment.newInstance(this.author, group);
    }

    @Override
    public int getItemCount() {
        // Zero pages until groups are set.
        return groups == null ? 0 : groups.size();
    }

    public View createSelectedTab(int position) {
        AdaptScreenUtils.closeAdapt(context.getResources());

        // Inflated without a parent, so the layout's own size attributes are dropped. The params
        // set below give wrap-content width and the height from AdaptScreenUtils.pt2Px(32.0F).
        FrameTitleBinding binding = FrameTitleBinding.inflate(LayoutInflater.from(this.context), null, false);

        StoreGroup group = this.groups.get(position);

        binding.titleText.setText(group.getTitle());
        binding.getRoot().setBackgroundResource(R.drawable.segment_left_selected);
        binding.titleText.setTextColor(context.getResources().getColor(R.color.text_grown));

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                AdaptScreenUtils.pt2Px(32.0F)
        );

        binding.getRoot().setLayoutParams(params);

        return binding.getRoot();
    }

    public View createUnselectedTab(int position) {
        // Same construction as createSelectedTab; only the unselected background and text color
        // differ.
        AdaptScreenUtils.closeAdapt(context.getResources());

        FrameTitleBinding binding = FrameTitleBinding.inflate(LayoutInflater.from(this.context), null, false);

        StoreGroup group = this.groups.get(position);

        binding.titleText.setText(group.getTitle());
        binding.getRoot().setBackgroundResource(R.drawable.segment_left_unselected);
        binding.titleText.setTextColor(context.getResources().getColor(R.color.button_primary));

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                AdaptScreenUtils.pt2Px(32.0F)
        );

        binding.getRoot().setLayoutParams(params);

        return binding.getRoot();
    }

    public void setAuthor(Author author) {
        this.author = author;
    }

    /**
     * No notify here; the pager picks up a new list only after a refresh.
     */
    public void setGroups(List<StoreGroup> groups) {
        this.groups = groups;
    }
}
