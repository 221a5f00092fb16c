/*
 * Binds a FrameLayout root, which also serves as the container, to a SwipeRecyclerView found
 * beneath it. inflate produces the tree, and bind checks the single child, throwing with its
 * resource name if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class SwipeFrameBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  /**
   * container is not stored; bind passes the root itself for it.
   */
  public SwipeFrameBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull SwipeRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493113, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeFrameBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // container is the root itself, so it needs no lookup and no break. id is first assigned
      // below, before the only path that can leave the block early.
      FrameLayout container = (FrameLayout) rootView;

      id = 2131297159;
      SwipeRecyclerView recyclerView = (SwipeRecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new SwipeFrameBinding((FrameLayout) rootView, container, recyclerView);
    }
    // Reached only when the SwipeRecyclerView lookup returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
