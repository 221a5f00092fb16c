/*
 * Binds a FrameLayout root after confirming that nineteen child views exist in it: five
 * ImageViews, six RelativeLayouts, seven TextViews and one plain View. Nine of those are kept in
 * fields alongside rootView; the others are looked up by bind and passed to the constructor but
 * not kept. inflate feeds a fresh tree into bind, which throws on the first absent ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.smssdk.gui.R;

public final class ProfileHeaderBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  /**
   * Holds the RelativeLayout found under 2131297025 (constructor parameter relationLayout), not
   * the one under 2131297022.
   */
  @NonNull
  public final RelativeLayout layout1;

  /**
   * Holds relationLayout2, found under 2131297027; the one under 2131297026 is not kept.
   */
  @NonNull
  public final RelativeLayout layout2;

  /**
   * Holds relationLayout3, found under 2131297028.
   */
  @NonNull
  public final RelativeLayout layout3;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View viewLine;

  /**
   * The nineteen views after rootView arrive in the same order bind looks them up. iv1 to iv4,
   * layout, relationLayout1, relationLayout4, tvClear, tvDelete and txtDel are not stored.
   */
  public ProfileHeaderBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPhoto,
      @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView iv3,
      @NonNull ImageView iv4, @NonNull RelativeLayout layout,
      @NonNull RelativeLayout relationLayout, @NonNull RelativeLayout relationLayout1,
      @NonNull RelativeLayout relationLayout2, @NonNull RelativeLayout relationLayout3,
      @NonNull RelativeLayout relationLayout4, @NonNull TextView tvClear,
      @NonNull TextView tvDelete, @NonNull TextView tvReport, @NonNull TextView tvTitle,
      @NonNull TextView tvUserId, @NonNull TextView tvUserName, @NonNull TextView txtDel,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.layout1 = relationLayout;
    this.layout2 = relationLayout2;
    this.layout3 = relationLayout3;
    this.tvReport = tvReport;
    this.tvTitle = tvTitle;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
    this.viewLine = viewLine;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value on the new FrameLayout; a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(2131493242, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // ivPhoto is looked up under R.id.iv_avatar, so the field and the ID carry different names.
      id = R.id.iv_avatar;
      ImageView ivPhoto = (ImageView) rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = 2131296686;
      ImageView iv1 = (ImageView) rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = 2131296687;
      ImageView iv2 = (ImageView) rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = 2131296688;
      ImageView iv3 = (ImageView) rootView.findViewById(id);
      if (iv3 == null) {
        break missingId;
      }

      id = 2131296689;
      ImageView iv4 = (ImageView) rootView.findViewById(id);
      if (iv4 == null) {
        break missingId;
      }

      id = 2131297022;
      RelativeLayout layout = (RelativeLayout) rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = 2131297025;
      RelativeLayout relationLayout = (RelativeLayout) rootView.findViewById(id);
      if (relationLayout == null) {
        break missingId;
      }

      id = 2131297026;
      RelativeLayout relationLayout1 = (RelativeLayout) rootView.findViewById(id);
      if (relationLayout1 == null) {
        break missingId;
      }

      id = 2131297027;
      RelativeLayout relationLayout2 = (RelativeLayout) rootView.findViewById(id);
      if (relationLayout2 == null) {
        break missingId;
      }

      id = 2131297028;
      RelativeLayout relationLayout3 = (RelativeLayout) rootView.findViewById(id);
      if (relationLayout3 == null) {
        break missingId;
      }

      id = 2131297029;
      RelativeLayout relationLayout4 = (RelativeLayout) rootView.findViewById(id);
      if (relationLayout4 == null) {
        break missingId;
      }

      id = 2131297261;
      TextView tvClear = (TextView) rootView.findViewById(id);
      if (tvClear == null) {
        break missingId;
      }

      // tvDelete is looked up under R.id.tv_nickname; it must exist but is not kept by the
      // constructor.
      id = R.id.tv_nickname;
      TextView tvDelete = (TextView) rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = 2131297374;
      TextView tvReport = (TextView) rootView.findViewById(id);
      if (tvReport == null) {
        break missingId;
      }

      id = 2131297378;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = 2131297381;
      TextView tvUserId = (TextView) rootView.findViewById(id);
      if (tvUserId == null) {
        break missingId;
      }

      id = 2131297382;
      TextView tvUserName = (TextView) rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = 2131297383;
      TextView txtDel = (TextView) rootView.findViewById(id);
      if (txtDel == null) {
        break missingId;
      }

      // No cast is needed because findViewById already returns View. As the last check, this ID is
      // reported only when all eighteen earlier lookups succeed.
      id = 2131297408;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The argument list must match the constructor's parameter order. Swapping two
      // RelativeLayouts or two TextViews here would still compile and bind the wrong views.
      return new ProfileHeaderBinding((FrameLayout) rootView, ivPhoto, iv1, iv2, iv3, iv4, layout,
          relationLayout, relationLayout1, relationLayout2, relationLayout3, relationLayout4,
          tvClear, tvDelete, tvReport, tvTitle, tvUserId, tvUserName, txtDel, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
