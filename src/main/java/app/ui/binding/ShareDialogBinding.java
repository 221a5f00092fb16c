/*
 * Binds an already inflated bottom-sheet layout with a cancel button, a GridView of items and a
 * report button under a ConstraintLayout root. Only bind is offered, so the caller inflates the
 * layout and passes its root. bind resolves cancel_button, grid_view and report_button in that
 * order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout grid_bottom_sheet_dialog.xml that ShareDialog reads.
 */
public final class ShareDialogBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button cancelButton;

    /**
     * Declared as GridView, so the view under grid_view must be a GridView or a subclass, or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final GridView itemsGrid;

    @NonNull
    public final Button reportButton;

    /**
     * Private, so instances come only from bind, after all three children are found.
     */
    private ShareDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button cancelButton, @NonNull GridView itemsGrid, @NonNull Button reportButton) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.itemsGrid = itemsGrid;
        this.reportButton = reportButton;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShareDialogBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so the error names the view that was not found.
        missingId: {
            id = R.id.cancel_button;
            Button cancelButton = rootView.findViewById(id);
            if (cancelButton == null) {
                break missingId;
            }

            // The field is named itemsGrid but the id looked up is grid_view, so a failure at this
            // step names grid_view.
            id = R.id.grid_view;
            GridView itemsGrid = rootView.findViewById(id);
            if (itemsGrid == null) {
                break missingId;
            }

            id = R.id.report_button;
            Button reportButton = rootView.findViewById(id);
            if (reportButton == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new ShareDialogBinding((ConstraintLayout) rootView, cancelButton, itemsGrid, reportButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
