/*
 * Holds typed references to the children of one inflated layout whose root is a FrameLayout: a
 * Banner, an empty-state LinearLayout, a TwinklingRefreshLayout and a RecyclerView. inflate builds
 * the view tree and passes it to bind. bind finds the four children by id and calls the
 * constructor only once all of them exist, so every field of a returned binding is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.youth.banner.Banner;

public final class BannerListBinding {

  public final FrameLayout rootLayout;

  public final Banner bannerView;

  public final LinearLayout emptyLayout;

  public final TwinklingRefreshLayout refreshLayout;

  public final RecyclerView recyclerView;

  public BannerListBinding(FrameLayout frameLayout, Banner banner, LinearLayout linearLayout, TwinklingRefreshLayout twinklingRefreshLayout, RecyclerView recyclerView) {
    this.rootLayout = frameLayout;
    this.bannerView = banner;
    this.emptyLayout = linearLayout;
    this.refreshLayout = twinklingRefreshLayout;
    this.recyclerView = recyclerView;
  }

  public FrameLayout getRootLayout() {
    return rootLayout;
  }

  /**
   * Each id is stored in id just before its lookup. When a lookup returns null, control falls
   * through to the throw with id still holding that view's id. For example, if the banner is found
   * but the empty layout is not, the message names resource 2131296809. Casting the root to
   * FrameLayout throws ClassCastException if the given view has another type.
   */
  public static BannerListBinding bind(View view) {
    int id = 2131296349;
    Banner banner = (Banner) view.findViewById(id);
    if (banner != null) {
      id = 2131296809;
      LinearLayout linearLayout = (LinearLayout) view.findViewById(id);
      if (linearLayout != null) {
        id = 2131297002;
        TwinklingRefreshLayout twinklingRefreshLayout = (TwinklingRefreshLayout) view.findViewById(id);
        if (twinklingRefreshLayout != null) {
          id = 2131297036;
          RecyclerView recyclerView = (RecyclerView) view.findViewById(id);
          if (recyclerView != null) {
            return new BannerListBinding((FrameLayout) view, banner, linearLayout, twinklingRefreshLayout, recyclerView);
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  /**
   * Inflates with attachToParent false, so viewGroup only supplies layout parameters, and adds the
   * view itself only when z is true. With z true and a null viewGroup, the call fails at addView.
   */
  public static BannerListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
      boolean z) {
    View inflate = layoutInflater.inflate(2131492908, viewGroup, false);
    if (z) {
      viewGroup.addView(inflate);
    }
    return bind(inflate);
  }
}
