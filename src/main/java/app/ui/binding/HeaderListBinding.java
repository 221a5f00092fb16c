/*
 * Binds a LinearLayout root to two ImageViews, a RecyclerView and two TextViews found by id.
 * inflate produces the view and delegates to bind, which checks for every child before
 * constructing. A binding therefore exists only when the layout contains all five children.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.smssdk.gui.R;

public final class HeaderListBinding {

  public final LinearLayout rootLayout;

  public final ImageView leftImage;

  public final ImageView rightImage;

  public final RecyclerView recyclerView;

  public final TextView titleView;

  public final TextView subtitleView;

  /**
   * Parameters are stored in the order bind finds the views. titleView gets the text view under
   * 2131297355, and subtitleView gets the one under R.id.tv_title. The same holds for the images:
   * leftImage is the first found (2131296678) and rightImage the second (2131296680).
   */
  public HeaderListBinding(LinearLayout linearLayout, ImageView imageView, ImageView imageView2, RecyclerView recyclerView, TextView textView, TextView textView2) {
    this.rootLayout = linearLayout;
    this.leftImage = imageView;
    this.rightImage = imageView2;
    this.recyclerView = recyclerView;
    this.titleView = textView;
    this.subtitleView = textView2;
  }

  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  /**
   * Each id is written to id before its lookup, so the exception names the first missing child.
   * For example, a missing right image leaves 2131296680 in id. The last lookup uses the tv_title
   * constant from the imported R class instead of a literal.
   */
  public static HeaderListBinding bind(View view) {
    int id = 2131296678;
    ImageView imageView = (ImageView) view.findViewById(id);
    if (imageView != null) {
      id = 2131296680;
      ImageView imageView2 = (ImageView) view.findViewById(id);
      if (imageView2 != null) {
        id = 2131297069;
        RecyclerView recyclerView = (RecyclerView) view.findViewById(id);
        if (recyclerView != null) {
          id = 2131297355;
          TextView textView = (TextView) view.findViewById(id);
          if (textView != null) {
            id = R.id.tv_title;
            TextView textView2 = (TextView) view.findViewById(id);
            if (textView2 != null) {
              return new HeaderListBinding((LinearLayout) view, imageView, imageView2, recyclerView, textView, textView2);
            }
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  /**
   * Inflates without attaching, then attaches manually when z is true. viewGroup must then be
   * non-null.
   */
  public static HeaderListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
      boolean z) {
    View inflate = layoutInflater.inflate(2131492936, viewGroup, false);
    if (z) {
      viewGroup.addView(inflate);
    }
    return bind(inflate);
  }
}
