/*
 * Binds a layout with a LinearLayout root, a RecyclerView and a TextView. inflate creates the tree
 * and bind verifies both children before building the binding. A returned binding always has both
 * children.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ListWithTitleBinding {

  public final LinearLayout rootLayout;

  public final RecyclerView recyclerView;

  public final TextView titleView;

  public ListWithTitleBinding(LinearLayout linearLayout, RecyclerView recyclerView, TextView textView) {
    this.rootLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.titleView = textView;
  }

  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  /**
   * The recycler view is checked first, so if both children are missing the exception names
   * 2131297045. If only the text view is missing, it names 2131297286. The root cast throws
   * ClassCastException for a non-LinearLayout root.
   */
  public static ListWithTitleBinding bind(View view) {
    int id = 2131297045;
    RecyclerView recyclerView = (RecyclerView) view.findViewById(id);
    if (recyclerView != null) {
      id = 2131297286;
      TextView textView = (TextView) view.findViewById(id);
      if (textView != null) {
        return new ListWithTitleBinding((LinearLayout) view, recyclerView, textView);
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  /**
   * The inflated view is attached only when z is true. viewGroup otherwise only provides layout
   * parameters.
   */
  public static ListWithTitleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
      boolean z) {
    View inflate = layoutInflater.inflate(2131493106, viewGroup, false);
    if (z) {
      viewGroup.addView(inflate);
    }
    return bind(inflate);
  }
}
