package app.dress.common.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout painting_fill.xml.
 */
public final class PaintingFillBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final FrameLayout figureContainer;

    @NonNull
    public final FrameLayout previewLayout;

    @NonNull
    public final ImageView previewImage;

    @NonNull
    public final LinearLayout lockLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView progressText;

    @NonNull
    public final View colorPreview;

    @NonNull
    public final Button colorPickerButton;

    @NonNull
    public final Button previewButton;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final RecyclerView colorList;

    private PaintingFillBinding(@NonNull LinearLayout rootView,
                               @NonNull Toolbar toolbar,
                               @NonNull FrameLayout figureContainer,
                               @NonNull FrameLayout previewLayout,
                               @NonNull ImageView previewImage,
                               @NonNull LinearLayout lockLayout,
                               @NonNull ProgressBar progressBar,
                               @NonNull TextView progressText,
                               @NonNull View colorPreview,
                               @NonNull Button colorPickerButton,
                               @NonNull Button previewButton,
                               @NonNull Button saveButton,
                               @NonNull RecyclerView colorList) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.figureContainer = figureContainer;
        this.previewLayout = previewLayout;
        this.previewImage = previewImage;
        this.lockLayout = lockLayout;
        this.progressBar = progressBar;
        this.progressText = progressText;
        this.colorPreview = colorPreview;
        this.colorPickerButton = colorPickerButton;
        this.previewButton = previewButton;
        this.saveButton = saveButton;
        this.colorList = colorList;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaintingFillBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaintingFillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is attached separately. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.painting_fill, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaintingFillBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so the error names the view that was not found.
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.figure_container;
            FrameLayout figureContainer = rootView.findViewById(id);
            if (figureContainer == null) {
                break missingId;
            }

            id = R.id.preview_layout;
            FrameLayout previewLayout = rootView.findViewById(id);
            if (previewLayout == null) {
                break missingId;
            }

            id = R.id.preview_image;
            ImageView previewImage = rootView.findViewById(id);
            if (previewImage == null) {
                break missingId;
            }

            id = R.id.lock_layout;
            LinearLayout lockLayout = rootView.findViewById(id);
            if (lockLayout == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progress_text;
            TextView progressText = rootView.findViewById(id);
            if (progressText == null) {
                break missingId;
            }

            id = R.id.color_preview;
            View colorPreview = rootView.findViewById(id);
            if (colorPreview == null) {
                break missingId;
            }

            id = R.id.color_picker_button;
            Button colorPickerButton = rootView.findViewById(id);
            if (colorPickerButton == null) {
                break missingId;
            }

            id = R.id.preview_button;
            Button previewButton = rootView.findViewById(id);
            if (previewButton == null) {
                break missingId;
            }

            id = R.id.save_button;
            Button saveButton = rootView.findViewById(id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.color_list;
            RecyclerView colorList = rootView.findViewById(id);
            if (colorList == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new PaintingFillBinding((LinearLayout) rootView, toolbar, figureContainer, previewLayout, previewImage, lockLayout, progressBar, progressText, colorPreview, colorPickerButton, previewButton, saveButton, colorList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
