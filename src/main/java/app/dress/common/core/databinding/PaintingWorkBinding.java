package app.dress.common.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout painting_work.xml.
 */
public final class PaintingWorkBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button backButton;

    @NonNull
    public final ImageView workImage;

    @NonNull
    public final Button paintingListButton;

    @NonNull
    public final Button shareButton;

    private PaintingWorkBinding(@NonNull LinearLayout rootView,
                               @NonNull Button backButton,
                               @NonNull ImageView workImage,
                               @NonNull Button paintingListButton,
                               @NonNull Button shareButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.workImage = workImage;
        this.paintingListButton = paintingListButton;
        this.shareButton = shareButton;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaintingWorkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaintingWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is attached separately. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.painting_work, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaintingWorkBinding bind(@NonNull View rootView) {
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
