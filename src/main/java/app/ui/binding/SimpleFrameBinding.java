/*
 * Wraps a layout whose root is a FrameLayout with no required children. bind only checks and casts
 * the root, and inflate builds the view and hands it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Objects;

public final class SimpleFrameBinding {

  public final FrameLayout rootLayout;

  /**
   * Receives the same FrameLayout twice from bind and keeps the first.
   */
  public SimpleFrameBinding(FrameLayout frameLayout, FrameLayout frameLayout2) {
    this.rootLayout = frameLayout;
  }

  public FrameLayout getRoot() {
    return this.rootLayout;
  }

  /**
   * A null view throws NullPointerException with the message rootView. A non-FrameLayout root
   * throws ClassCastException. No children are looked up.
   */
  public static SimpleFrameBinding bind(View view) {
    Objects.requireNonNull(view, "rootView");
    FrameLayout frameLayout = (FrameLayout) view;
    return new SimpleFrameBinding(frameLayout, frameLayout);
  }

  public static SimpleFrameBinding inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /**
   * The view is attached to viewGroup only when z is true, which then requires a non-null
   * viewGroup.
   */
  public static SimpleFrameBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
      boolean z) {
    View inflate = layoutInflater.inflate(2131493179, viewGroup, false);
    if (z) {
      viewGroup.addView(inflate);
    }
    return bind(inflate);
  }

}
