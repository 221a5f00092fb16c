/*
 * Binds a LinearLayout root holding a Button, two LinearLayouts, a SwipeRecyclerView, a Toolbar
 * and two TextViews, and keeps the first five children as fields. Both inflate overloads end in
 * bind, and bind can also be called directly on an existing tree. bind validates every child in
 * order and throws with the first missing ID's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import cn.smssdk.gui.R;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class RecyclerPageBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * titleText and tvTitle are required by bind but have no fields.
   */
  public RecyclerPageBinding(@NonNull LinearLayout rootView, @NonNull Button confirmButton,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout footerLayout,
      @NonNull SwipeRecyclerView recyclerView, @NonNull Toolbar toolbar,
      @NonNull TextView titleText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root stays detached and the inflater has no
    // parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, because inflate would otherwise
    // return parent and bind would search and cast the wrong view.
    View root = inflater.inflate(2131492988, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerPageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = 2131296373;
      Button confirmButton = (Button) rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = 2131296773;
      LinearLayout contentLayout = (LinearLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131296809;
      LinearLayout footerLayout = (LinearLayout) rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131297048;
      SwipeRecyclerView recyclerView = (SwipeRecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The Toolbar ID 2131297223 is also the one FrameToolbarBinding and RecyclerToolbarBinding
      // look up.
      id = 2131297223;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // titleText is found under 2131297326 and tvTitle under R.id.tv_title; both must exist even
      // though neither is stored.
      id = 2131297326;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if bind is handed a different
      // root type.
      return new RecyclerPageBinding((LinearLayout) rootView, confirmButton, contentLayout,
          footerLayout, recyclerView, toolbar, titleText, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
