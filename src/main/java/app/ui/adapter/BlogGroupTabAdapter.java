/*
 * Gives a ViewPager2 one BlogGridFragment per blog group and builds two header views for each
 * group title from the same tab layout. groups must be set before headers or pages are requested;
 * only getItemCount handles a null list.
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
import com.ralretro.gm.dress.ui.fragment.BlogGridFragment;

import app.ui.binding.BlogGroupTabBinding;

import java.util.List;

public class BlogGroupTabAdapter extends FragmentStateAdapter {
    public Context context;
    public List<BlogGroup> groups;

    public BlogGroupTabAdapter(FragmentManager fragmentManager,
                               Lifecycle lifecycle, Context context)
    {
        super(fragmentManager, lifecycle);
        this.context = context;
    }

    /**
     * Sets a 15sp size and keeps the layout's own background; createTabView keeps the layout's
     * size and applies a background resource instead.
     */
    public View createTitleView(int position) {
        BlogGroup group = groups.get(position);

        BlogGroupTabBinding binding = BlogGroupTabBinding.inflate(LayoutInflater.from(context), null, false);
        binding.title.setText(group.getTitle());
        binding.title.setTextSize(15);
        binding.title.setTextColor(context.getResources().getColor(2131099940));

        return binding.getRoot();
    }

    public View createTabView(int position) {
        BlogGroup group = groups.get(position);

        BlogGroupTabBinding binding = BlogGroupTabBinding.inflate(LayoutInflater.from(context), null, false);
        binding.title.setText(group.getTitle());
        binding.title.setTextColor(context.getResources().getColor(2131099729));
        binding.getRoot().setBackgroundResource(2131230879);

        return binding.getRoot();
    }

    public void onPageSelected(int position) {
    }

    public void setGroups(List<BlogGroup> groups) {
        this.groups = groups;
    }

    @Override
    public Fragment createFragment(int position) {
        // Every group gets the same grid fragment, whatever its type.
        return BlogGridFragment.newInstance(groups.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list yields zero pages.
        return groups == null ? 0 : groups.size();
    }
}
