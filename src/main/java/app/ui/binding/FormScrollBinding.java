/*
 * Collects the three buttons, three text fields, form container and scroll view of one layout into
 * final fields. inflate delegates to inflateWithParent with no parent; that method inflates the
 * layout and hands its root to bind. bind looks up each view in turn and returns a filled
 * instance, or throws naming the first view it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import com.ralretro.gm.dress.R;

public final class FormScrollBinding {
    public final FrameLayout rootView;
    public final Button btnOne;
    public final Button btnThree;
    public final Button btnTwo;
    public final EditText etOne;
    public final EditText etThree;
    public final EditText etTwo;
    public final LinearLayout layoutForm;
    public final ScrollView scrollView;

    public FormScrollBinding(FrameLayout rootView, Button btnOne, Button btnTwo, Button btnThree,
                              EditText etOne, EditText etTwo, EditText etThree,
                              LinearLayout layoutForm, ScrollView scrollView) {
        this.rootView = rootView;
        this.btnOne = btnOne;
        this.btnTwo = btnTwo;
        this.btnThree = btnThree;
        this.etOne = etOne;
        this.etTwo = etTwo;
        this.etThree = etThree;
        this.layoutForm = layoutForm;
        this.scrollView = scrollView;
    }

    public static FormScrollBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater has no container to derive layout params from, and the
        // false flag means nothing gets attached.
        return inflateWithParent(inflater, null, false);
    }

    public static FormScrollBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, if given, is used only to build layout params. Attaching happens separately
        // so that the flag is honoured, and a true flag with a null parent throws at addView.
        View root = inflater.inflate(2131493211, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FormScrollBinding bind(View view) {
        // Eight lookups run in a fixed sequence, and id is updated before each one so the first
        // null stops the chain with the right name. For example, a root with btn_two but no
        // btn_three throws naming btn_three.
        int id = 2131296365;
        Button btnOne = view.findViewById(2131296365);
        if (btnOne != null) {
            id = R.id.btn_two;
            Button btnTwo = view.findViewById(R.id.btn_two);
            if (btnTwo != null) {
                id = R.id.btn_three;
                Button btnThree = view.findViewById(R.id.btn_three);
                if (btnThree != null) {
                    id = R.id.et_one;
                    EditText etOne = view.findViewById(R.id.et_one);
                    if (etOne != null) {
                        id = R.id.et_two;
                        EditText etTwo = view.findViewById(R.id.et_two);
                        if (etTwo != null) {
                            id = R.id.et_three;
                            EditText etThree = view.findViewById(R.id.et_three);
                            if (etThree != null) {
                                id = R.id.layout_form;
                                LinearLayout layoutForm = view.findViewById(R.id.layout_form);
                                if (layoutForm != null) {
                                    id = R.id.sv_content;
                                    ScrollView scrollView = view.findViewById(R.id.sv_content);
                                    if (scrollView != null) {
                                        // The root is cast to FrameLayout only after all eight
                                        // views are found, so a root of another type throws
                                        // ClassCastException instead of the missing-view
                                        // exception.
                                        return new FormScrollBinding((FrameLayout) view, btnOne, btnTwo, btnThree,
                                                etOne, etTwo, etThree, layoutForm, scrollView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public FrameLayout getRoot() {
        return rootView;
    }
}
