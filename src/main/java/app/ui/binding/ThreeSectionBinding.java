/*
 * Binds a LinearLayout-rooted view to three LinearLayout sections found by id. bind requires all
 * three sections before constructing, and the root itself is not stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

public final class ThreeSectionBinding {

  public final LinearLayout firstSection;

  public final LinearLayout secondSection;

  public final LinearLayout thirdSection;

  /**
   * bind passes (root, first section, root, second section, third section). The second, fourth and
   * fifth parameters therefore become firstSection, secondSection and thirdSection, and both
   * copies of the root are left unassigned.
   */
  public ThreeSectionBinding(LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5) {
    this.firstSection = linearLayout2;
    this.secondSection = linearLayout4;
    this.thirdSection = linearLayout5;
  }

  /**
   * Sections are checked in order 2131296781, 2131296830, 2131296837, and id names the first
   * missing one in the exception. The root is cast to LinearLayout twice in the constructor call.
   */
  public static ThreeSectionBinding bind(View view) {
    int id = 2131296781;
    LinearLayout linearLayout = (LinearLayout) view.findViewById(id);
    if (linearLayout != null) {
      id = 2131296830;
      LinearLayout linearLayout2 = (LinearLayout) view.findViewById(id);
      if (linearLayout2 != null) {
        id = 2131296837;
        LinearLayout linearLayout3 = (LinearLayout) view.findViewById(id);
        if (linearLayout3 != null) {
          return new ThreeSectionBinding((LinearLayout) view, linearLayout, (LinearLayout) view, linearLayout2, linearLayout3);
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
}
