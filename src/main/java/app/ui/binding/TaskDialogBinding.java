/*
 * Collects the root and six children of the task dialog layout into final fields. There is no
 * inflate method, so the caller inflates task_dialog itself and passes the resulting root to bind.
 * bind checks each child in a fixed order and throws NullPointerException naming the first id it
 * cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout task_dialog.xml.
 */
public final class TaskDialogBinding {
    /**
     * Must be a LinearLayout, because bind casts the given root to that type.
     */
    public final LinearLayout rootView;
    public final ImageView boxIv;
    public final ImageView boxImageIv;
    /**
     * Declared as ProgressBar, so the view with id progressPb must be a ProgressBar or a subclass
     * of it.
     */
    public final ProgressBar progressPb;
    public final TextView progressTv;
    public final RecyclerView taskRv;
    public final ImageView closeIv;

    private TaskDialogBinding(LinearLayout rootView, ImageView boxIv, ImageView boxImageIv,
            ProgressBar progressPb, TextView progressTv, RecyclerView taskRv, ImageView closeIv) {
        this.rootView = rootView;
        this.boxIv = boxIv;
        this.boxImageIv = boxImageIv;
        this.progressPb = progressPb;
        this.progressTv = progressTv;
        this.taskRv = taskRv;
        this.closeIv = closeIv;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * This is the only factory here, so callers must already hold an inflated tree whose root is a
     * LinearLayout.
     */
    public static TaskDialogBinding bind(View rootView) {
        int id;
        // id is updated before each lookup, so the error names the view that was not found.
        missingId: {
            id = R.id.boxIv;
            ImageView boxIv = rootView.findViewById(id);
            if (boxIv == null) {
                break missingId;
            }
            id = R.id.boxImageIv;
            ImageView boxImageIv = rootView.findViewById(id);
            if (boxImageIv == null) {
                break missingId;
            }
            id = R.id.progressPb;
            ProgressBar progressPb = rootView.findViewById(id);
            if (progressPb == null) {
                break missingId;
            }
            id = R.id.progressTv;
            TextView progressTv = rootView.findViewById(id);
            if (progressTv == null) {
                break missingId;
            }
            // The list view is the androidx RecyclerView, so a framework list widget with this id
            // would cause a ClassCastException.
            id = R.id.taskRv;
            RecyclerView taskRv = rootView.findViewById(id);
            if (taskRv == null) {
                break missingId;
            }
            id = R.id.closeIv;
            ImageView closeIv = rootView.findViewById(id);
            if (closeIv == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a LinearLayout.
            return new TaskDialogBinding((LinearLayout) rootView, boxIv, boxImageIv, progressPb, progressTv, taskRv, closeIv);
        }
        // Builds the error text from the resource name of the id whose lookup returned null. For
        // example, a missing taskRv produces a message that ends in id/taskRv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
