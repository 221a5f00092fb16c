/*
 * Supplies ViewPager2 with one PaintingWorkGridFragment per entry in pageTypes, and passes that
 * entry's type to the fragment. It also builds tab views for the same positions, in a normal style
 * and a selected style. setPageTypes must be called before createTabView or createSelectedTabView,
 * since both index the array without a null check.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.ui.fragment.PaintingWorkGridFragment;

import app.ui.binding.PaintingWorkPagerAdapterBinding;

public class PaintingWorkPagerAdapter extends FragmentStateAdapter {

    public Context context;

    public int[] pageTypes;

    public PaintingWorkPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        this.context = fragmentActivity;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        int pageType = pageTypes[position];
        return PaintingWorkGridFragment.newInstance(pageType);
    }

    @Override
    public int getItemCount() {
        // A null array means no pages.
        return pageTypes == null ? 0 : pageTypes.length;
    }

    public void setPageTypes(int[] pageTypes) {
        this.pageTypes = pageTypes;
    }

    public View createTabView(int position) {
        int type = pageTypes[position];
        // Inflated without a parent; the caller attaches the returned view.
        PaintingWorkPagerAdapterBinding b = PaintingWorkPagerAdapterBinding.inflate(LayoutInflater.from(context), null, false);
        // Type 1 gets the first label and any other type the second. Unselected tabs use TVStyle_0
        // with the overlay hidden but still taking up space.
        b.textView.setText(type == 1 ? "我的线稿" : "我的作品");
        b.textView.setTextAppearance(context, R.style.TVStyle_0);
        b.overlayView.setVisibility(View.INVISIBLE);
        return b.getRoot();
    }

    public View createSelectedTabView(int position) {
        int type = pageTypes[position];
        PaintingWorkPagerAdapterBinding b = PaintingWorkPagerAdapterBinding.inflate(LayoutInflater.from(context), null, false);
        b.textView.setText(type == 1 ? "我的线稿" : "我的作品");
        // Selected tabs use TVStyle_1 and show the overlay; the label rule matches the unselected
        // tab.
        b.textView.setTextAppearance(context, R.style.TVStyle_1);
        b.overlayView.setVisibility(View.VISIBLE);
        return b.getRoot();
    }
}
