/*
 * Binds a ConstraintLayout root to six child views: a GridView, an ImageView, two LinearLayouts
 * and two TextViews. It exposes all of them as fields except the second LinearLayout. inflate
 * creates the tree and delegates to bind. bind resolves the children one at a time and stops at
 * the first missing ID, reporting its resource name in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.smssdk.gui.R;

public final class GridProfileBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GridView avatarGrid;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout layoutCmd;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView userNickText;

  /**
   * layoutId is accepted but not stored in a field; bind still requires it to exist.
   */
  public GridProfileBinding(@NonNull ConstraintLayout rootView, @NonNull GridView avatarGrid,
      @NonNull ImageView ivMore, @NonNull LinearLayout layoutCmd, @NonNull LinearLayout layoutId,
      @NonNull TextView tvTitle, @NonNull TextView userNickText) {
    this.rootView = rootView;
    this.avatarGrid = avatarGrid;
    this.ivMore = ivMore;
    this.layoutCmd = layoutCmd;
    this.tvTitle = tvTitle;
    this.userNickText = userNickText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually, so the returned root is the new layout, not parent.
    // A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(2131493141, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = 2131296572;
      GridView avatarGrid = (GridView) rootView.findViewById(id);
      if (avatarGrid == null) {
        break missingId;
      }

      id = 2131296695;
      ImageView ivMore = (ImageView) rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = 2131296820;
      LinearLayout layoutCmd = (LinearLayout) rootView.findViewById(id);
      if (layoutCmd == null) {
        break missingId;
      }

      id = 2131296848;
      LinearLayout layoutId = (LinearLayout) rootView.findViewById(id);
      if (layoutId == null) {
        break missingId;
      }

      // tvTitle is found under 2131297341 and userNickText under R.id.tv_title, so field names do
      // not match ID names here.
      id = 2131297341;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView userNickText = (TextView) rootView.findViewById(id);
      if (userNickText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the view passed to bind is a
      // ConstraintLayout.
      return new GridProfileBinding((ConstraintLayout) rootView, avatarGrid, ivMore, layoutCmd,
          layoutId, tvTitle, userNickText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
