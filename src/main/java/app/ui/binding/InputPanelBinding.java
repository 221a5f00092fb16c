/*
 * Binds an input panel rooted in a ConstraintLayout: a submit button, a text field, a label frame,
 * two images, a panel container and four text views. inflate and inflateWithParent create the
 * layout and pass its root to bind. bind looks up ten views in order and returns an instance whose
 * fields give the button, the field, the panel and the label, hint and count text views. If any
 * lookup fails it throws, naming the first view not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.smssdk.gui.R;

public final class InputPanelBinding {
    public final ConstraintLayout rootView;
    public final Button btnSubmit;
    public final EditText etInput;
    public final LinearLayout layoutPanel;
    public final TextView tvCount;
    public final TextView tvHint;
    public final TextView tvLabel;

    public InputPanelBinding(ConstraintLayout rootView, Button btnSubmit, EditText etInput,
                              FrameLayout frameContainer, ImageView ivClear, ImageView ivToggle,
                              LinearLayout layoutPanel, ConstraintLayout layoutRoot, TextView tvErrorMessage,
                              TextView tvLabel, TextView tvHint, TextView tvCount) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.etInput = etInput;
        this.layoutPanel = layoutPanel;
        this.tvLabel = tvLabel;
        this.tvHint = tvHint;
        this.tvCount = tvCount;
    }

    public static InputPanelBinding inflate(LayoutInflater inflater) {
        // A null parent means no layout params are derived from a container, and false keeps the
        // view unattached.
        return inflateWithParent(inflater, null, false);
    }

    public static InputPanelBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. Attaching is done separately when requested,
        // and a true flag with a null parent throws at addView.
        View root = inflater.inflate(2131493168, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static InputPanelBinding bind(View view) {
        // Lookups run in a fixed order with id set before each one. For example, a root with the
        // button, field and label frame but no iv_clear reports iv_clear.
        int id = R.id.btn_submit;
        Button btnSubmit = view.findViewById(R.id.btn_submit);
        if (btnSubmit != null) {
            id = R.id.et_input;
            EditText etInput = view.findViewById(R.id.et_input);
            if (etInput != null) {
                id = R.id.frt_label;
                FrameLayout frameContainer = view.findViewById(R.id.frt_label);
                if (frameContainer != null) {
                    id = R.id.iv_clear;
                    ImageView ivClear = view.findViewById(R.id.iv_clear);
                    if (ivClear != null) {
                        id = 2131296634;
                        ImageView ivToggle = view.findViewById(2131296634);
                        if (ivToggle != null) {
                            id = R.id.layout_panel;
                            LinearLayout layoutPanel = view.findViewById(R.id.layout_panel);
                            if (layoutPanel != null) {
                                // The cast happens only after the first six lookups succeed. A
                                // root of another type therefore throws ClassCastException only
                                // when those six views exist, and the same object is later passed
                                // as both rootView and layoutRoot.
                                ConstraintLayout layoutRoot = (ConstraintLayout) view;
                                id = R.id.tv_error_message;
                                TextView tvErrorMessage = view.findViewById(R.id.tv_error_message);
                                if (tvErrorMessage != null) {
                                    id = R.id.tv_label;
                                    TextView tvLabel = view.findViewById(R.id.tv_label);
                                    if (tvLabel != null) {
                                        id = R.id.tv_hint;
                                        TextView tvHint = view.findViewById(R.id.tv_hint);
                                        if (tvHint != null) {
                                            id = R.id.tv_char_count;
                                            // The count text view is found by the tv_char_count ID
                                            // even though its field is named tvCount.
                                            TextView tvCount = view.findViewById(R.id.tv_char_count);
                                            if (tvCount != null) {
                                                return new InputPanelBinding(layoutRoot, btnSubmit, etInput, frameContainer,
                                                        ivClear, ivToggle, layoutPanel, layoutRoot, tvErrorMessage,
                                                        tvLabel, tvHint, tvCount);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup ends here, with id naming the view that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
