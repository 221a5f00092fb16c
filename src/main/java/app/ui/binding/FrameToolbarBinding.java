/*
 * Binds a FrameLayout root whose subtree must hold a FrameLayout, a Toolbar and a TextView, and
 * exposes the root and the Toolbar. Both inflate overloads end in bind, which checks the three
 * children in a fixed order and throws for the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.R;

public final class FrameToolbarBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Of the four arguments, only rootView and toolbar are stored in fields.
   */
  public FrameToolbarBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the tree detached, and with no parent the inflater has nothing to derive layout
    // params for the root from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493112, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameToolbarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // This ID is read from the material library's R class, while tv_title below comes from
      // cn.smssdk.gui.R; both are plain ints and feed the same missing-ID report.
      id = R.id.container;
      FrameLayout container = (FrameLayout) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = 2131297223;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = cn.smssdk.gui.R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Lookups run in the order container, toolbar, title, so a tree lacking both the toolbar and
      // the title reports the toolbar's ID.
      return new FrameToolbarBinding((FrameLayout) rootView, container, toolbar, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
