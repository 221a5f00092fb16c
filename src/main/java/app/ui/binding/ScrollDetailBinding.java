/*
 * Checks that a view tree holds a Button, two ImageViews, a ScrollView and two TextViews, and
 * keeps references to all of them except the ScrollView. bind is its only factory, so callers
 * supply an already inflated tree and keep the root themselves.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.smssdk.gui.R;

public final class ScrollDetailBinding {
  @NonNull
  public final Button btversion;

  @NonNull
  public final ImageView imageView122;

  @NonNull
  public final ImageView msgTakePhoto;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView tvTitle;

  /**
   * rootView and scrollView22 are taken but not stored, so the root reference stays with the
   * caller.
   */
  public ScrollDetailBinding(@NonNull LinearLayout rootView, @NonNull Button btversion,
      @NonNull ImageView imageView122, @NonNull ImageView msgTakePhoto,
      @NonNull ScrollView scrollView22, @NonNull TextView textView10, @NonNull TextView tvTitle) {
    this.btversion = btversion;
    this.imageView122 = imageView122;
    this.msgTakePhoto = msgTakePhoto;
    this.textView10 = textView10;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ScrollDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // The same ID, 2131296365, is ButtonInputBinding's btnSave; here it is held as btversion.
      id = 2131296365;
      Button btversion = (Button) rootView.findViewById(id);
      if (btversion == null) {
        break missingId;
      }

      id = 2131296634;
      ImageView imageView122 = (ImageView) rootView.findViewById(id);
      if (imageView122 == null) {
        break missingId;
      }

      id = 2131296692;
      ImageView msgTakePhoto = (ImageView) rootView.findViewById(id);
      if (msgTakePhoto == null) {
        break missingId;
      }

      // The ScrollView must be present for bind to return, though no field keeps it.
      id = 2131297082;
      ScrollView scrollView22 = (ScrollView) rootView.findViewById(id);
      if (scrollView22 == null) {
        break missingId;
      }

      id = 2131297281;
      TextView textView10 = (TextView) rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }

      // tvTitle is the last lookup, so its ID appears in the error only when the five views before
      // it were all found.
      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // bind still casts rootView to LinearLayout even though the constructor does not store it,
      // so a root of any other type throws ClassCastException.
      return new ScrollDetailBinding((LinearLayout) rootView, btversion, imageView122, msgTakePhoto,
          scrollView22, textView10, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
