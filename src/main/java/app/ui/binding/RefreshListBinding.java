/*
 * Binds a layout with a FrameLayout root holding an empty-state LinearLayout, a
 * TwinklingRefreshLayout and a RecyclerView. inflate creates the tree and bind verifies the three
 * children before constructing. It looks up the same three ids as BannerListBinding but does not
 * require a Banner.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public final class RefreshListBinding {

  public final FrameLayout rootLayout;

  public final LinearLayout emptyLayout;

  public final TwinklingRefreshLayout refreshLayout;

  public final RecyclerView recyclerView;

  public RefreshListBinding(FrameLayout frameLayout, LinearLayout linearLayout, TwinklingRefreshLayout twinklingRefreshLayout, RecyclerView recyclerView) {
    this.rootLayout = frameLayout;
    this.emptyLayout = linearLayout;
    this.refreshLayout = twinklingRefreshLayout;
    this.recyclerView = recyclerView;
  }

  public FrameLayout getRootLayout() {
    return rootLayout;
  }

  /**
   * Lookups run empty layout, then refresh layout, then recycler view, and id tracks the one being
   * tried. If the refresh layout is missing, the message names 2131297002. The root is cast to
   * FrameLayout, which throws ClassCastException for any other root type.
   */
  public static RefreshListBinding bind(View view) {
    int id = 2131296809;
    LinearLayout linearLayout = (LinearLayout) view.findViewById(id);
    if (linearLayout != null) {
      id = 2131297002;
      TwinklingRefreshLayout twinklingRefreshLayout = (TwinklingRefreshLayout) view.findViewById(id);
      if (twinklingRefreshLayout != null) {
        id = 2131297036;
        RecyclerView recyclerView = (RecyclerView) view.findViewById(id);
        if (recyclerView != null) {
          return new RefreshListBinding((FrameLayout) view, linearLayout, twinklingRefreshLayout, recyclerView);
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  /**
   * The view is inflated unattached and added to viewGroup only when z is true. A null viewGroup
   * with z true throws at addView.
   */
  public static RefreshListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
      boolean z) {
    View inflate = layoutInflater.inflate(2131492909, viewGroup, false);
    if (z) {
      viewGroup.addView(inflate);
    }
    return bind(inflate);
  }
}
