/*
 * Wraps a layout with a LinearLayout root that holds a Button, an ImageView, a RecyclerView and
 * three TextViews. inflate creates the tree and hands it to bind. bind checks each child in turn
 * and builds the binding only when all six are present, so the fields of a returned binding are
 * never null. Callers reach the root through getRootLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.smssdk.gui.R;

public final class DetailListBinding {

  public final LinearLayout rootLayout;

  public final Button actionButton;

  public final ImageView iconImage;

  public final RecyclerView recyclerView;

  public final TextView contentView;

  public final TextView titleView;

  public final TextView priceView;

  /**
   * Three TextView parameters are filled in lookup order, so contentView, titleView and priceView
   * depend on the argument order in bind.
   */
  public DetailListBinding(LinearLayout linearLayout, Button button, ImageView imageView, RecyclerView recyclerView, TextView textView, TextView textView2, TextView textView3) {
    this.rootLayout = linearLayout;
    this.actionButton = button;
    this.iconImage = imageView;
    this.recyclerView = recyclerView;
    this.contentView = textView;
    this.titleView = textView2;
    this.priceView = textView3;
  }

  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  /**
   * Five of the six ids are numeric literals. The title lookup uses R.id.tv_title from the
   * imported cn.smssdk.gui.R class, so that child must carry the id defined there. The lookup
   * order fixes which TextView lands in which field. The first match goes to contentView, tv_title
   * to titleView, and 2131297370 to priceView. If, say, the recycler view is missing, id still
   * holds 2131297065 at the throw, and getResourceName turns it into the resource name in the
   * message.
   */
  public static DetailListBinding bind(View view) {
    int id = 2131296398;
    Button button = (Button) view.findViewById(id);
    if (button != null) {
      id = 2131296692;
      ImageView imageView = (ImageView) view.findViewById(id);
      if (imageView != null) {
        id = 2131297065;
        RecyclerView recyclerView = (RecyclerView) view.findViewById(id);
        if (recyclerView != null) {
          id = 2131297281;
          TextView textView = (TextView) view.findViewById(id);
          if (textView != null) {
            id = R.id.tv_title;
            TextView textView2 = (TextView) view.findViewById(id);
            if (textView2 != null) {
              id = 2131297370;
              TextView textView3 = (TextView) view.findViewById(id);
              if (textView3 != null) {
                return new DetailListBinding((LinearLayout) view, button, imageView, recyclerView, textView, textView2, textView3);
              }
            }
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  /**
   * viewGroup is given to inflate only for layout parameters. The view is attached only if z is
   * true, and z true with a null viewGroup throws at addView. The result goes through bind, so a
   * layout lacking any required child throws NullPointerException here.
   */
  public static DetailListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
      boolean z) {
    View inflate = layoutInflater.inflate(2131492937, viewGroup, false);
    if (z) {
      viewGroup.addView(inflate);
    }
    return bind(inflate);
  }
}
