/*
 * Wraps the user detail screen's root and its nine required children in one immutable holder.
 * inflate builds the tree from R.layout.user_detail_fragment, optionally adds it to a parent, and
 * calls bind. bind resolves the children in alphabetical order of their field names, and the
 * constructor takes them in that same order. Any missing child stops binding with a
 * NullPointerException that names its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout user_detail_fragment.xml that UserDetailFragment reads.
 */
public final class UserDetailFragmentBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView avatarImage;

    /**
     * Typed as plain View, so any widget with id divider_view passes. Only the other fields impose
     * a type check.
     */
    @NonNull
    public final View dividerView;

    /**
     * The three rows are RelativeLayouts. A view with one of their ids that has another type
     * throws ClassCastException during bind.
     */
    @NonNull
    public final RelativeLayout firstRow;

    @NonNull
    public final TextView labelFour;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final RelativeLayout secondRow;

    @NonNull
    public final RelativeLayout thirdRow;

    /**
     * Parameters follow alphabetical order, so labelFour comes before labelOne. The four TextViews
     * share a type, so a swapped argument would still compile.
     */
    private UserDetailFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarImage, @NonNull View dividerView, @NonNull RelativeLayout firstRow, @NonNull TextView labelFour, @NonNull TextView labelOne, @NonNull TextView labelThree, @NonNull TextView labelTwo, @NonNull RelativeLayout secondRow, @NonNull RelativeLayout thirdRow) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.dividerView = dividerView;
        this.firstRow = firstRow;
        this.labelFour = labelFour;
        this.labelOne = labelOne;
        this.labelThree = labelThree;
        this.labelTwo = labelTwo;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The inflater gets false, so parent only supplies layout parameters. addView is called only
     * when attachToParent is true, and parent may then not be null.
     */
    @NonNull
    public static UserDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is attached separately. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.user_detail_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any inflated tree with a LinearLayout root; findViewById searches every level below
     * rootView.
     */
    @NonNull
    public static UserDetailFragmentBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so the error names the view that was not found.
        missingId: {
            id = R.id.avatar_image;
            ImageView avatarImage = rootView.findViewById(id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.divider_view;
            View dividerView = rootView.findViewById(id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.first_row;
            RelativeLayout firstRow = rootView.findViewById(id);
            if (firstRow == null) {
                break missingId;
            }

            // Labels are checked alphabetically: four, one, three, two. For example, if label_two
            // and label_three are both missing, the error names label_three, because it is looked
            // up first.
            id = R.id.label_four;
            TextView labelFour = rootView.findViewById(id);
            if (labelFour == null) {
                break missingId;
            }

            id = R.id.label_one;
            TextView labelOne = rootView.findViewById(id);
            if (labelOne == null) {
                break missingId;
            }

            id = R.id.label_three;
            TextView labelThree = rootView.findViewById(id);
            if (labelThree == null) {
                break missingId;
            }

            id = R.id.label_two;
            TextView labelTwo = rootView.findViewById(id);
            if (labelTwo == null) {
                break missingId;
            }

            id = R.id.second_row;
            RelativeLayout secondRow = rootView.findViewById(id);
            if (secondRow == null) {
                break missingId;
            }

            id = R.id.third_row;
            RelativeLayout thirdRow = rootView.findViewById(id);
            if (thirdRow == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new UserDetailFragmentBinding((LinearLayout) rootView, avatarImage, dividerView, firstRow, labelFour, labelOne, labelThree, labelTwo, secondRow, thirdRow);
        }
        // id holds the value assigned just before the failed lookup, so the message names exactly
        // one view even when several are missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
