/*
 * Wraps a layout whose root is a FrameLayout with no required children. It has the same structure
 * as SimpleFrameBinding but inflates a different layout resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Objects;

public final class SingleFrameBinding {

  public final FrameLayout rootLayout;

  /**
   * bind passes the same FrameLayout for both parameters, and only the first is assigned to
   * rootLayout.
   */
  public SingleFrameBinding(FrameLayout frameLayout, FrameLayout frameLayout2) {
    this.rootLayout = frameLayout;
  }

  public FrameLayout getRoot() {
    return this.rootLayout;
  }

  /**
   * Requires a non-null view, reported with the message rootView, and casts it to FrameLayout. A
   * different root type throws ClassCastException.
   */
  public static SingleFrameBinding bind(View view) {
    Objects.requireNonNull(view, "rootView");
    FrameLayout frameLayout = (FrameLayout) view;
    return new SingleFrameBinding(frameLayout, frameLayout);
  }

  public static SingleFrameBinding inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /**
   * Inflates detached, attaches manually when z is true, and then binds the result.
   */
  public static SingleFrameBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
      boolean z) {
    View inflate = layoutInflater.inflate(2131493132, viewGroup, false);
    if (z) {
      viewGroup.addView(inflate);
    }
    return bind(inflate);
  }

}
