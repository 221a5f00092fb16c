/*
 * Finds a button and a list view inside an already inflated root and keeps them as public fields.
 * bind is the only way to create an instance, and it throws if either view is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.ralretro.gm.dress.R;

public final class ButtonListBinding2 {
    public final Button btnAction;
    public final RecyclerView rvList;

    public ButtonListBinding2(ConstraintLayout rootView, Button btnAction, RecyclerView rvList) {
        this.btnAction = btnAction;
        this.rvList = rvList;
    }

    public static ButtonListBinding2 bind(View view) {
        int id = 2131296365;
        Button btnAction = view.findViewById(2131296365);
        if (btnAction != null) {
            id = R.id.rv_box;
            RecyclerView rvList = view.findViewById(R.id.rv_box);
            if (rvList != null) {
                return new ButtonListBinding2((ConstraintLayout) view, btnAction, rvList);
            }
        }
        // Reached when either lookup returns null. id still holds that view's ID, so the message
        // gives its full package:type/entry resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

}
