/*
 * Wraps the painting_work layout in an object holding its LinearLayout root and four child views.
 * inflate creates the tree without a parent, and bind fills the fields or throws a
 * NullPointerException that names the first ID it cannot find.
 */
package app.dress.common.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout painting_work.xml.
 */
public final class PaintingWorkBinding {
    /**
     * Fields are set once by the private constructor, which bind calls only after every lookup has
     * returned non-null.
     */
    public final LinearLayout rootView;
    public final Button backButton;
    public final ImageView workImage;
    public final Button paintingListButton;
    public final Button shareButton;

    private PaintingWorkBinding(LinearLayout rootView, Button backButton, ImageView workImage,
            Button paintingListButton, Button shareButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.workImage = workImage;
        this.paintingListButton = paintingListButton;
        this.shareButton = shareButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The inflated root has no parent, so the caller has to add getRoot to a container, and the
     * root's own layout_ attributes are dropped.
     */
    public static PaintingWorkBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.painting_work, null, false));
    }

    /**
     * Checks back_button, work_image, painting_list_button and share_button in that order; if
     * work_image is missing, the error names it and the last two are not looked up.
     */
    public static PaintingWorkBinding bind(View rootView) {
        int id;
        // id is updated before each lookup, so the error names the view that was not found.
        missingId: {
            id = R.id.back_button;
            Button backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.work_image;
            ImageView workImage = rootView.findViewById(id);
            if (workImage == null) {
                break missingId;
            }
            id = R.id.painting_list_button;
            Button paintingListButton = rootView.findViewById(id);
            if (paintingListButton == null) {
                break missingId;
            }
            id = R.id.share_button;
            Button shareButton = rootView.findViewById(id);
            if (shareButton == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a LinearLayout.
            return new PaintingWorkBinding((LinearLayout) rootView, backButton, workImage, paintingListButton, shareButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
