/*
 * Binds a LinearLayout root to a LinearLayout container, a RecyclerView, a SwipeRecyclerView, a
 * Toolbar and two TextViews, storing all six along with the root. The one-argument inflate
 * delegates to the three-argument one, which delegates to bind. bind checks each ID in order and
 * turns the first failure into a NullPointerException naming that resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import cn.smssdk.gui.R;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class RecyclerToolbarBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView fix;

  @NonNull
  public final SwipeRecyclerView listView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView memberText;

  @NonNull
  public final TextView tvTitle;

  public RecyclerToolbarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull RecyclerView fix, @NonNull SwipeRecyclerView listView, @NonNull Toolbar toolbar,
      @NonNull TextView memberText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.fix = fix;
    this.listView = listView;
    this.toolbar = toolbar;
    this.memberText = memberText;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, no attachment, and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the new root only because attachToRoot is false; a true attachToParent
    // then adds it to parent, which must not be null.
    View root = inflater.inflate(2131493017, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerToolbarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = 2131296766;
      LinearLayout container = (LinearLayout) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = 2131297035;
      RecyclerView fix = (RecyclerView) rootView.findViewById(id);
      if (fix == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view under this ID is not a SwipeRecyclerView.
      id = 2131297056;
      SwipeRecyclerView listView = (SwipeRecyclerView) rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = 2131297223;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // memberText uses 2131297326, the same ID that RecyclerPageBinding binds as titleText.
      id = 2131297326;
      TextView memberText = (TextView) rootView.findViewById(id);
      if (memberText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All six children plus the root are stored, so every argument here reaches a field of the
      // same name.
      return new RecyclerToolbarBinding((LinearLayout) rootView, container, fix, listView, toolbar,
          memberText, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
