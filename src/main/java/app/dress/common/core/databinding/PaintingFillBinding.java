/*
 * Collects the views of the painting_fill layout into final fields, so a screen reaches them by
 * name instead of by ID lookup. inflate builds the layout without a parent and passes its root to
 * bind. bind finds twelve views in a fixed order and constructs the instance once all are present;
 * otherwise it throws a NullPointerException carrying the resource name of the first missing ID.
 */
package app.dress.common.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout painting_fill.xml.
 */
public final class PaintingFillBinding {
    /**
     * Always the object handed to bind; every other field was found by searching from it and is
     * non-null, since bind never constructs with a null.
     */
    public final LinearLayout rootView;
    public final Toolbar toolbar;
    public final FrameLayout figureContainer;
    public final FrameLayout previewLayout;
    public final ImageView previewImage;
    public final LinearLayout lockLayout;
    public final ProgressBar progressBar;
    public final TextView progressText;
    /**
     * Typed as plain View, so the view with ID color_preview may be of any class.
     */
    public final View colorPreview;
    public final Button colorPickerButton;
    public final Button previewButton;
    public final Button saveButton;
    public final RecyclerView colorList;

    /**
     * Only bind calls this, after all lookups succeed.
     */
    private PaintingFillBinding(LinearLayout rootView, Toolbar toolbar, FrameLayout figureContainer,
            FrameLayout previewLayout, ImageView previewImage, LinearLayout lockLayout,
            ProgressBar progressBar, TextView progressText, View colorPreview,
            Button colorPickerButton, Button previewButton, Button saveButton,
            RecyclerView colorList) {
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

    /**
     * Returns the stored root field itself; adding it to a container gives that container the
     * whole bound tree.
     */
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root's layout_ attributes are dropped, and the caller has to add
     * the root to a container for it to be shown.
     */
    public static PaintingFillBinding inflate(LayoutInflater inflater) {
        // With a null root the inflater returns the layout's top view, which bind then casts to
        // LinearLayout.
        return bind(inflater.inflate(R.layout.painting_fill, null, false));
    }

    /**
     * The order below decides which missing view gets reported: with toolbar and figure_container
     * present but preview_layout absent, id is left at R.id.preview_layout and the error names
     * that resource; the lookups after it do not run.
     */
    public static PaintingFillBinding bind(View rootView) {
        int id;
        // id is updated before each lookup, so the error names the view that was not found.
        missingId: {
            id = R.id.toolbar;
            // findViewById is generic, so this declaration makes it an androidx Toolbar; a view
            // with this ID of another class, including the platform Toolbar, throws
            // ClassCastException here.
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
        // getResourceName gives the package:type/entry form, for example ending in
        // id/preview_layout in the case above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
