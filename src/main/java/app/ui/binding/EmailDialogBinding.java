/*
 * Binds the email_dialog layout, whose LinearLayout root holds an action button, a title, a body
 * text and two images. It has only bind, so the caller inflates the layout and passes the root in.
 * bind checks btn_action, tv_content, closeIv, iv_picture and tv_title in that order and throws a
 * NullPointerException naming the first one absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout email_dialog.xml that EmailDialog reads.
 */
public final class EmailDialogBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView bodyText;

    /**
     * Filled from the view with ID closeIv; the constructor receives it under the parameter name
     * leftIcon and stores it here.
     */
    @NonNull
    public final ImageView closeIcon;

    /**
     * Filled from the view with ID iv_picture.
     */
    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final TextView titleText;

    private EmailDialogBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton, @NonNull TextView bodyText, @NonNull ImageView leftIcon, @NonNull ImageView rightIcon, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.bodyText = bodyText;
        this.closeIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmailDialogBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so the error names the view that was not found.
        missingId: {
            id = R.id.btn_action;
            Button actionButton = rootView.findViewById(id);
            if (actionButton == null) {
                break missingId;
            }

            // Lookups are typed by assignment, so a view of a different class under tv_content
            // raises ClassCastException rather than the missing-view error.
            id = R.id.tv_content;
            TextView bodyText = rootView.findViewById(id);
            if (bodyText == null) {
                break missingId;
            }

            id = R.id.closeIv;
            ImageView leftIcon = rootView.findViewById(id);
            if (leftIcon == null) {
                break missingId;
            }

            id = R.id.iv_picture;
            ImageView rightIcon = rootView.findViewById(id);
            if (rightIcon == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new EmailDialogBinding((LinearLayout) rootView, actionButton, bodyText, leftIcon, rightIcon, titleText);
        }
        // Runs only after a break, with id holding the first ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
