/*
 * Binds a search-bar layout rooted in a LinearLayout with a Button, an EditText, two ImageViews
 * and a TextView. bind requires all five children, but the constructor stores only the button, the
 * input field and the two icons. There is no inflate here, so callers must already hold the
 * inflated view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.smssdk.gui.R;

public final class SearchBarBinding {

  public final Button actionButton;

  public final EditText searchInput;

  public final ImageView clearIcon;

  public final ImageView closeIcon;

  /**
   * The root and the TextView are received but not assigned. No field gives access to the root.
   */
  public SearchBarBinding(LinearLayout linearLayout, Button button, EditText editText, ImageView imageView, ImageView imageView2, TextView textView) {
    this.actionButton = button;
    this.searchInput = editText;
    this.clearIcon = imageView;
    this.closeIcon = imageView2;
  }

  /**
   * Binding still fails when the R.id.tv_title view is missing, even though that view is not
   * stored. The iv_clear id also comes from the imported R class. The root is cast to LinearLayout
   * before construction, which throws ClassCastException for another root type.
   */
  public static SearchBarBinding bind(View view) {
    int id = 2131296365;
    Button button = (Button) view.findViewById(id);
    if (button != null) {
      id = 2131296517;
      EditText editText = (EditText) view.findViewById(id);
      if (editText != null) {
        id = R.id.iv_clear;
        ImageView imageView = (ImageView) view.findViewById(id);
        if (imageView != null) {
          id = 2131296634;
          ImageView imageView2 = (ImageView) view.findViewById(id);
          if (imageView2 != null) {
            id = R.id.tv_title;
            TextView textView = (TextView) view.findViewById(id);
            if (textView != null) {
              return new SearchBarBinding((LinearLayout) view, button, editText, imageView, imageView2, textView);
            }
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
}
