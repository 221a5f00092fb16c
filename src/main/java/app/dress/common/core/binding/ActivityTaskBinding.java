/*
 * Turns the activity_task layout into an object whose fields reference its eleven views below a
 * LinearLayout root. inflate creates the tree, adds it to a parent only when asked, and passes the
 * root to bind. bind finds the views by ID in a fixed order and constructs the instance only when
 * none is missing; otherwise it throws a NullPointerException naming the first absent ID.
 */
package app.dress.common.core.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.ralretro.gm.dress.R;

/**
 * The private constructor leaves bind as the sole source of instances, so no field is ever null.
 */
public final class ActivityTaskBinding {
    public final LinearLayout rootView;
    public final Button backButton;
    public final ImageView boxImage;
    public final LinearLayout waitingLayout;
    public final LinearLayout completedLayout;
    public final TextView firstProgressText;
    public final ProgressBar firstProgressBar;
    /**
     * Declared as ImageView, so the view with ID first_chest_button must be an ImageView or a
     * subclass; bind throws ClassCastException otherwise.
     */
    public final ImageView firstChestButton;
    public final TextView secondProgressText;
    public final ProgressBar secondProgressBar;
    public final ImageView secondChestButton;
    public final RecyclerView taskList;
    /**
     * Stores the checked references unchanged.
     */
    private ActivityTaskBinding(LinearLayout rootView, Button backButton, ImageView boxImage, LinearLayout waitingLayout, LinearLayout completedLayout, TextView firstProgressText, ProgressBar firstProgressBar, ImageView firstChestButton, TextView secondProgressText, ProgressBar secondProgressBar, ImageView secondChestButton, RecyclerView taskList) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.boxImage = boxImage;
        this.waitingLayout = waitingLayout;
        this.completedLayout = completedLayout;
        this.firstProgressText = firstProgressText;
        this.firstProgressBar = firstProgressBar;
        this.firstChestButton = firstChestButton;
        this.secondProgressText = secondProgressText;
        this.secondProgressBar = secondProgressBar;
        this.secondChestButton = secondChestButton;
        this.taskList = taskList;
    }
    public LinearLayout getRoot() {
        return rootView;
    }
    /**
     * Inflates with no parent, so the root's layout_ attributes are dropped; use the
     * three-argument form with a parent to keep them.
     */
    public static ActivityTaskBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    /**
     * parent may be null only when attachToParent is false; otherwise addView dereferences it.
     */
    public static ActivityTaskBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value as the layout root instead of parent, which is what
        // bind expects.
        View v = layoutInflater.inflate(R.layout.activity_task, parent, false);
        if(attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }
    /**
     * Runs eleven lookups in order. For example, if only task_list is absent, the first ten
     * succeed, id ends at R.id.task_list, and the exception names it, while the view tree is left
     * unchanged.
     */
    public static ActivityTaskBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.back_button;
            Button backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.box_image;
            ImageView boxImage = rootView.findViewById(id);
            if (boxImage == null) {
                break missingId;
            }
            id = R.id.waiting_layout;
            LinearLayout waitingLayout = rootView.findViewById(id);
            if (waitingLayout == null) {
                break missingId;
            }
            id = R.id.completed_layout;
            LinearLayout completedLayout = rootView.findViewById(id);
            if (completedLayout == null) {
                break missingId;
            }
            id = R.id.first_progress_text;
            TextView firstProgressText = rootView.findViewById(id);
            if (firstProgressText == null) {
                break missingId;
            }
            id = R.id.first_progress_bar;
            ProgressBar firstProgressBar = rootView.findViewById(id);
            if (firstProgressBar == null) {
                break missingId;
            }
            id = R.id.first_chest_button;
            ImageView firstChestButton = rootView.findViewById(id);
            if (firstChestButton == null) {
                break missingId;
            }
            id = R.id.second_progress_text;
            TextView secondProgressText = rootView.findViewById(id);
            if (secondProgressText == null) {
                break missingId;
            }
            id = R.id.second_progress_bar;
            ProgressBar secondProgressBar = rootView.findViewById(id);
            if (secondProgressBar == null) {
                break missingId;
            }
            id = R.id.second_chest_button;
            ImageView secondChestButton = rootView.findViewById(id);
            if (secondChestButton == null) {
                break missingId;
            }
            id = R.id.task_list;
            RecyclerView taskList = rootView.findViewById(id);
            if (taskList == null) {
                break missingId;
            }
            // The cast to LinearLayout is the last check, so a root of another type gets past
            // every lookup and then throws ClassCastException.
            return new ActivityTaskBinding((LinearLayout) rootView, backButton, boxImage, waitingLayout, completedLayout, firstProgressText, firstProgressBar, firstChestButton, secondProgressText, secondProgressBar, secondChestButton, taskList);
        }
        // Only reached by break, with id set by the step that found null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
