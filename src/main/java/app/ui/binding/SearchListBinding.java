/*
 * Binds a LinearLayout root to fourteen child views: an EditText, a FrameLayout, six ImageViews,
 * three LinearLayouts, a RecyclerView and two TextViews. bind is the only factory, so the tree
 * must already be inflated. It resolves each ID in order, and eleven of the children end up in
 * fields next to rootView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class SearchListBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView addressButton;

  @NonNull
  public final EditText addressInstr;

  @NonNull
  public final FrameLayout addressIput;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView confirmButton;

  @NonNull
  public final ImageView rightButton;

  @NonNull
  public final LinearLayout locationHeader;

  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final RecyclerView popList;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  /**
   * The parameter order differs from the field order, with the EditText and FrameLayout coming
   * before addressButton. moreActionButton, searchButton and spareSpace are accepted but not kept.
   */
  public SearchListBinding(@NonNull LinearLayout rootView, @NonNull EditText addressInstr,
      @NonNull FrameLayout addressIput, @NonNull ImageView addressButton,
      @NonNull ImageView backButton, @NonNull ImageView confirmButton,
      @NonNull ImageView moreActionButton, @NonNull ImageView rightButton,
      @NonNull ImageView searchButton, @NonNull LinearLayout locationHeader,
      @NonNull LinearLayout spareSpace, @NonNull LinearLayout locationLayout,
      @NonNull RecyclerView popList, @NonNull TextView textOne, @NonNull TextView textTwo) {
    this.rootView = rootView;
    this.addressButton = addressButton;
    this.addressInstr = addressInstr;
    this.addressIput = addressIput;
    this.backButton = backButton;
    this.confirmButton = confirmButton;
    this.rightButton = rightButton;
    this.locationHeader = locationHeader;
    this.locationLayout = locationLayout;
    this.popList = popList;
    this.textOne = textOne;
    this.textTwo = textTwo;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // The EditText is looked up first, so its ID, 2131296521, is the one reported when a tree
      // lacks every view this binding needs.
      id = 2131296521;
      EditText addressInstr = (EditText) rootView.findViewById(id);
      if (addressInstr == null) {
        break missingId;
      }

      id = 2131296544;
      FrameLayout addressIput = (FrameLayout) rootView.findViewById(id);
      if (addressIput == null) {
        break missingId;
      }

      // The six ImageViews are looked up in ascending ID order from 2131296639 to 2131296706; the
      // first missing one is reported.
      id = 2131296639;
      ImageView addressButton = (ImageView) rootView.findViewById(id);
      if (addressButton == null) {
        break missingId;
      }

      id = 2131296660;
      ImageView backButton = (ImageView) rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = 2131296661;
      ImageView confirmButton = (ImageView) rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      // moreActionButton must exist for bind to succeed even though no field holds it.
      id = 2131296676;
      ImageView moreActionButton = (ImageView) rootView.findViewById(id);
      if (moreActionButton == null) {
        break missingId;
      }

      id = 2131296693;
      ImageView rightButton = (ImageView) rootView.findViewById(id);
      if (rightButton == null) {
        break missingId;
      }

      id = 2131296706;
      ImageView searchButton = (ImageView) rootView.findViewById(id);
      if (searchButton == null) {
        break missingId;
      }

      id = 2131296783;
      LinearLayout locationHeader = (LinearLayout) rootView.findViewById(id);
      if (locationHeader == null) {
        break missingId;
      }

      // spareSpace sits between locationHeader and locationLayout in lookup order, so a tree
      // missing both spareSpace and locationLayout reports spareSpace.
      id = 2131296788;
      LinearLayout spareSpace = (LinearLayout) rootView.findViewById(id);
      if (spareSpace == null) {
        break missingId;
      }

      id = 2131296801;
      LinearLayout locationLayout = (LinearLayout) rootView.findViewById(id);
      if (locationLayout == null) {
        break missingId;
      }

      id = 2131297043;
      RecyclerView popList = (RecyclerView) rootView.findViewById(id);
      if (popList == null) {
        break missingId;
      }

      id = 2131297275;
      TextView textOne = (TextView) rootView.findViewById(id);
      if (textOne == null) {
        break missingId;
      }

      id = 2131297302;
      TextView textTwo = (TextView) rootView.findViewById(id);
      if (textTwo == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, not the fields'. With six ImageViews in a row, a
      // misplaced one still compiles and binds the wrong button.
      return new SearchListBinding((LinearLayout) rootView, addressInstr, addressIput, addressButton, backButton,
          confirmButton, moreActionButton, rightButton, searchButton, locationHeader, spareSpace, locationLayout, popList,
          textOne, textTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
