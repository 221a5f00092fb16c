/*
 * Binds an inflated layout with a ConstraintLayout root to five LinearLayouts, an image, two text
 * views and a divider view. inflate builds the tree, adds it to the parent only on request, and
 * calls bind, which resolves nine children one at a time. Each lookup runs only if the previous
 * one succeeded, and the first null ends the chain with an exception naming that child's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ProfileBinding2 {
    public final ConstraintLayout rootView;
    public final LinearLayout topLayout;
    public final LinearLayout middleLayout;
    public final LinearLayout bottomLayout;
    public final ImageView closeImage;
    public final LinearLayout leftLayout;
    public final LinearLayout rightLayout;
    public final TextView primaryText;
    public final TextView secondaryText;
    /**
     * Typed as a plain View, so any view class at that ID satisfies bind.
     */
    public final View divider;
    public ProfileBinding2(
            ConstraintLayout rootView, LinearLayout topLayout, LinearLayout middleLayout, LinearLayout bottomLayout, ImageView iconImage,
            LinearLayout leftLayout, LinearLayout rightLayout, ConstraintLayout constraintLayout3, TextView primaryText, TextView secondaryText,
            View divider) {
        this.rootView = rootView;
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.bottomLayout = bottomLayout;
        // bind passes the image found at its fourth lookup into this slot, and it is stored as
        // closeImage.
        this.closeImage = iconImage;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.divider = divider;
    }
    public ConstraintLayout getRoot() {
        return rootView;
    }
    public static ProfileBinding2 inflate(LayoutInflater layoutInflater, ViewGroup rootView, boolean attachToRoot) {
        // Inflated without attaching, so the parent's layout params apply while the caller keeps
        // control of whether the view is added.
        View v = layoutInflater.inflate(2131493029, rootView, false);
        if(attachToRoot) {
            rootView.addView(v);
        }
        return bind(v);
    } 
    public static ProfileBinding2 bind(View rootView) {
        // id is reassigned before each lookup and read only by the throw, so a view that is found
        // never affects the message; for example, if the five layouts and the image resolve but
        // the first text view does not, id is 2131297342.
        int id = 2131296542;
        LinearLayout linearLayout1 = rootView.findViewById(2131296542);
        if(linearLayout1 != null) {
            id = 2131296551;
            LinearLayout linearLayout2 = rootView.findViewById(2131296551);
            if(linearLayout2 != null) {
                id = 2131296553;
                LinearLayout linearLayout3 = rootView.findViewById(2131296553);
                if(linearLayout3 != null) {
                    id = 2131296634;
                    ImageView imageView1 = rootView.findViewById(2131296634);
                    if(imageView1 != null) {
                        id = 2131296794;
                        LinearLayout linearLayout4 = rootView.findViewById(2131296794);
                        if(linearLayout4 != null) {
                            id = 2131296821;
                            LinearLayout linearLayout5 = rootView.findViewById(2131296821);
                            if(linearLayout5 != null) {
                                id = 2131297342;
                                // The root is cast here, after id has moved on, so a root that is
                                // not a ConstraintLayout throws ClassCastException rather than the
                                // missing-view error.
                                ConstraintLayout constraintLayout2 = (ConstraintLayout) rootView;
                                TextView textView1 = rootView.findViewById(2131297342);
                                if(textView1 != null) {
                                    id = 2131297345;
                                    TextView textView2 = rootView.findViewById(2131297345);
                                    if(textView2 != null) {
                                        id = 2131297399;
                                        View view2 = rootView.findViewById(2131297399);
                                        if(view2 != null) {
                                            // The cast root fills both the first and the eighth
                                            // constructor slots; the remaining arguments follow
                                            // lookup order.
                                            return new ProfileBinding2(constraintLayout2, linearLayout1, linearLayout2, linearLayout3, imageView1, linearLayout4, linearLayout5, constraintLayout2, textView1, textView2, view2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
