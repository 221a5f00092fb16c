/*
 * Binds a title-bar layout rooted in a LinearLayout to two Buttons, an ImageView and two
 * TextViews. bind requires all five children, and the root is passed to the constructor but not
 * stored. There is no inflate, so callers bind an existing view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.smssdk.gui.R;

public final class TitleBarBinding {

  public final Button firstButton;

  public final Button secondButton;

  public final ImageView imageView;

  public final TextView titleView;

  public final TextView subtitleView;

  /**
   * titleView receives the view under 2131297281 and subtitleView the one under R.id.tv_title,
   * following bind's lookup order. The LinearLayout root is not assigned.
   */
  public TitleBarBinding(LinearLayout linearLayout, Button button, Button button2, ImageView imageView, TextView textView, TextView textView2) {
    this.firstButton = button;
    this.secondButton = button2;
    this.imageView = imageView;
    this.titleView = textView;
    this.subtitleView = textView2;
  }

  /**
   * Each lookup sets id first, so a missing child is named in the exception. For example, a
   * missing second button leaves 2131296392. The last id comes from the imported R class.
   */
  public static TitleBarBinding bind(View view) {
    int id = 2131296383;
    Button button = (Button) view.findViewById(id);
    if (button != null) {
      id = 2131296392;
      Button button2 = (Button) view.findViewById(id);
      if (button2 != null) {
        id = 2131296634;
        ImageView imageView = (ImageView) view.findViewById(id);
        if (imageView != null) {
          id = 2131297281;
          TextView textView = (TextView) view.findViewById(id);
          if (textView != null) {
            id = R.id.tv_title;
            TextView textView2 = (TextView) view.findViewById(id);
            if (textView2 != null) {
              return new TitleBarBinding((LinearLayout) view, button, button2, imageView, textView, textView2);
            }
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
}
