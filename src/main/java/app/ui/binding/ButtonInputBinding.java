/*
 * Holds typed references to a LinearLayout root, a Button and an EditText from one layout. inflate
 * builds the view tree and hands it to bind. bind looks up both children by ID and either returns
 * a binding or throws, naming the first ID it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ButtonInputBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText edSegment;

  public ButtonInputBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull EditText edSegment) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.edSegment = edSegment;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the new root rather than the
    // parent, while a non-null parent still supplies layout params; attaching is done by hand
    // below.
    View root = inflater.inflate(2131493018, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonInputBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it holds the ID that failed; if the
      // Button resolves but 2131296517 does not, the message carries 2131296517's resource name.
      id = 2131296365;
      Button btnSave = (Button) rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = 2131296517;
      EditText edSegment = (EditText) rootView.findViewById(id);
      if (edSegment == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a LinearLayout; any other root throws
      // ClassCastException.
      return new ButtonInputBinding((LinearLayout) rootView, btnSave, edSegment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
