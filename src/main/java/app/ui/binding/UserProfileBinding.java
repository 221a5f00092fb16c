/*
 * Binds a profile layout rooted in a LinearLayout. bind requires three ImageViews, an inner
 * LinearLayout and four TextViews before constructing. The constructor stores all but the root and
 * the last TextView, so a returned binding exposes seven non-null views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.smssdk.gui.R;

public final class UserProfileBinding {

  public final ImageView avatarImage;

  public final ImageView badgeImage;

  public final ImageView thumbnailImage;

  public final LinearLayout infoLayout;

  public final TextView detailView;

  public final TextView subtitleView;

  public final TextView nicknameView;

  /**
   * Fields follow the lookup order. avatarImage is the R.id.iv_avatar view, detailView the
   * 2131297267 view, subtitleView the 2131297281 view and nicknameView the R.id.tv_nickname view.
   * The R.id.tv_title view arrives as textView4 and is not assigned.
   */
  public UserProfileBinding(LinearLayout linearLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, LinearLayout linearLayout2, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
    this.avatarImage = imageView;
    this.badgeImage = imageView2;
    this.thumbnailImage = imageView3;
    this.infoLayout = linearLayout2;
    this.detailView = textView;
    this.subtitleView = textView2;
    this.nicknameView = textView3;
  }

  /**
   * Three ids, iv_avatar, tv_nickname and tv_title, come from the imported R class and the rest
   * are literals. Lookups nest in a fixed order, and id tracks the current one. If the nickname
   * view is missing, the exception names R.id.tv_nickname, while a missing tv_title view also
   * fails even though no field keeps it. The root is cast to LinearLayout only in the final
   * constructor call.
   */
  public static UserProfileBinding bind(View view) {
    int id = R.id.iv_avatar;
    ImageView imageView = (ImageView) view.findViewById(id);
    if (imageView != null) {
      id = 2131296629;
      ImageView imageView2 = (ImageView) view.findViewById(id);
      if (imageView2 != null) {
        id = 2131296634;
        ImageView imageView3 = (ImageView) view.findViewById(id);
        if (imageView3 != null) {
          id = 2131296758;
          LinearLayout linearLayout = (LinearLayout) view.findViewById(id);
          if (linearLayout != null) {
            id = 2131297267;
            TextView textView = (TextView) view.findViewById(id);
            if (textView != null) {
              id = 2131297281;
              TextView textView2 = (TextView) view.findViewById(id);
              if (textView2 != null) {
                id = R.id.tv_nickname;
                TextView textView3 = (TextView) view.findViewById(id);
                if (textView3 != null) {
                  id = R.id.tv_title;
                  TextView textView4 = (TextView) view.findViewById(id);
                  if (textView4 != null) {
                    return new UserProfileBinding((LinearLayout) view, imageView, imageView2, imageView3, linearLayout, textView, textView2, textView3, textView4);
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName resolves whichever id was assigned last, which is the first child that could
    // not be found.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
}
