/*
 * Supplies one page fragment per blog group to a ViewPager2 and builds two styled header views for
 * each group title. groups must be set before any page or header is requested; only getItemCount
 * tolerates a null list. createTitleView builds a 15sp title with divider and icon hidden, while
 * createTabView builds a 20sp version with both shown, each in its own colour.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.ralretro.gm.dress.entity.BlogGroup;
import com.ralretro.gm.dress.ui.fragment.BlogFragment;
import com.ralretro.gm.dress.ui.fragment.BlogGroupChildFragment;

import app.ui.binding.TitleRowBinding;

import java.util.List;

public class BlogGroupPagerAdapter extends FragmentStateAdapter {
    public Context context;
    public List<BlogGroup> groups;

    public BlogGroupPagerAdapter(FragmentManager fragmentManager,
                                 Lifecycle lifecycle, Context context)
    {
        super(fragmentManager, lifecycle);
        this.context = context;
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the caller must add the returned view
     * to a container itself.
     */
    public View createTitleView(int position) {
        BlogGroup group = groups.get(position);

        TitleRowBinding binding = TitleRowBinding.inflate(LayoutInflater.from(context), null, false);
        binding.title.setText(group.getTitle());
        binding.title.setTextSize(15);
        binding.divider.setVisibility(View.GONE);
        binding.icon.setVisibility(View.GONE);
        binding.title.setTextColor(context.getResources().getColor(2131099940));

        return binding.getRoot();
    }

    public View createTabView(int position) {
        BlogGroup group = groups.get(position);

        TitleRowBinding binding = TitleRowBinding.inflate(LayoutInflater.from(context),  null, false);
        binding.title.setText(group.getTitle());
        binding.title.setTextSize(20);
        binding.title.setTextColor(context.getResources().getColor(2131099934));
        binding.divider.setVisibility(View.VISIBLE);
        binding.icon.setVisibility(View.VISIBLE);

        return binding.getRoot();
    }

    public void onPageSelected(int position) {
    }

    public void setGroups(List<BlogGroup> groups) {
        this.groups = groups;
    }

    @Override
    public Fragment createFragment(int position) {
        // Groups of the hot-rank type get a BlogGroupChildFragment; every other type falls back to
        // BlogFragment, each built from the group itself.
        BlogGroup blogGroup = groups.get(position);

        if (blogGroup.getType() == BlogGroup.BlogGroupType.HOT_RANK.type) {
            return BlogGroupChildFragment.newInstance(blogGroup);
        }

        return BlogFragment.newInstance(blogGroup);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero pages, so the pager stays empty until setGroups is called and
        // the adapter refreshed.
        return groups == null ? 0 : groups.size();
    }
}
