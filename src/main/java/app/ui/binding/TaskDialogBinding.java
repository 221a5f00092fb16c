package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout task_dialog.xml.
 */
public final class TaskDialogBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView boxIv;

    @NonNull
    public final ImageView boxImageIv;

    @NonNull
    public final ProgressBar progressPb;

    @NonNull
    public final TextView progressTv;

    @NonNull
    public final RecyclerView taskRv;

    @NonNull
    public final ImageView closeIv;

    private TaskDialogBinding(@NonNull LinearLayout rootView,
                             @NonNull ImageView boxIv,
                             @NonNull ImageView boxImageIv,
                             @NonNull ProgressBar progressPb,
                             @NonNull TextView progressTv,
                             @NonNull RecyclerView taskRv,
                             @NonNull ImageView closeIv) {
        this.rootView = rootView;
        this.boxIv = boxIv;
        this.boxImageIv = boxImageIv;
        this.progressPb = progressPb;
        this.progressTv = progressTv;
        this.taskRv = taskRv;
        this.closeIv = closeIv;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaskDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaskDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is attached separately. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.task_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TaskDialogBinding bind(@NonNull View rootView) {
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
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
