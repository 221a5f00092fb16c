/*
 * Binds an inflated form layout with a ConstraintLayout root to its button, text input, images,
 * frame, layouts, text views and a divider. inflate builds the tree, adds it to the parent only
 * when asked and calls bind, which checks eighteen child IDs in a fixed order, each only once the
 * previous lookup succeeded, and then passes every result to the constructor. The first null
 * lookup ends the chain with a NullPointerException naming that child's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.smssdk.gui.R;

public final class SearchFormBinding {
    public final ConstraintLayout rootView;
    public final Button submitButton;
    public final EditText inputField;
    /**
     * The seven icon fields follow the order of the ImageView lookups in bind; iconSixth is the
     * one found through the R.id.iv_clear constant.
     */
    public final ImageView iconFirst;
    public final ImageView iconSecond;
    public final ImageView iconThird;
    public final ImageView iconFourth;
    public final ImageView iconFifth;
    public final ImageView iconSixth;
    public final ImageView iconSeventh;
    /**
     * Filled from the second and third LinearLayout lookups, in that order.
     */
    public final LinearLayout layoutFirst;
    public final LinearLayout layoutSecond;
    /**
     * The four text fields follow the order of the TextView lookups in bind.
     */
    public final TextView textFirst;
    public final TextView textSecond;
    public final TextView textThird;
    public final TextView textFourth;
    /**
     * Typed as a plain View, so bind accepts whatever view class sits at that ID.
     */
    public final View divider;
    /**
     * Twenty parameters in bind's lookup order, many of them neighbours of the same type, so a
     * reordered call would still compile but would bind the wrong views.
     */
    public SearchFormBinding(
            ConstraintLayout rootView, Button submitButton, EditText inputField, ImageView iconFirst, ImageView iconSecond,
            FrameLayout frameLayout, ImageView iconThird, ImageView iconFourth, ImageView iconFifth, ImageView iconSixth,
            ImageView iconSeventh, LinearLayout linearLayout, LinearLayout layoutFirst, LinearLayout layoutSecond, ConstraintLayout constraintLayout2,
            TextView textFirst, TextView textSecond, TextView textThird, TextView textFourth, View divider) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.inputField = inputField;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.iconFourth = iconFourth;
        this.iconFifth = iconFifth;
        this.iconSixth = iconSixth;
        this.iconSeventh = iconSeventh;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.divider = divider;
    }
    public ConstraintLayout getRoot() {
        return rootView;
    }
    public static SearchFormBinding inflate(LayoutInflater layoutInflater, ViewGroup rootView, boolean attachToRoot) {
        // Inflated with the parent for layout params but not attached; attachToRoot alone decides
        // whether the view is added.
        View v = layoutInflater.inflate(2131493031, rootView, false);
        if(attachToRoot) {
            rootView.addView(v);
        }
        return bind(v);
    }
    public static SearchFormBinding bind(View rootView) {
        // id always holds the ID of the lookup in progress and is read only by the final throw;
        // for example, if the button, input and first two images resolve but the frame does not,
        // id is 2131296548 there.
        int id = 2131296384;
        Button button1 = rootView.findViewById(2131296384);
        if(button1 != null) {
            id = 2131296521;
            EditText editText1 = rootView.findViewById(2131296521);
            if(editText1 != null) {
                id = 2131296542;
                ImageView imageView1 = rootView.findViewById(2131296542);
                if(imageView1 != null) {
                    id = 2131296546;
                    ImageView imageView2 = rootView.findViewById(2131296546);
                    if(imageView2 != null) {
                        id = 2131296548;
                        // Assigned to a FrameLayout, so a view of another class at this ID fails
                        // with ClassCastException rather than the missing-view error.
                        FrameLayout frameLayout1 = rootView.findViewById(2131296548);
                        if(frameLayout1 != null) {
                            id = 2131296551;
                            ImageView imageView3 = rootView.findViewById(2131296551);
                            if(imageView3 != null) {
                                id = 2131296553;
                                ImageView imageView4 = rootView.findViewById(2131296553);
                                if(imageView4 != null) {
                                    id = 2131296619;
                                    ImageView imageView5 = rootView.findViewById(2131296619);
                                    if(imageView5 != null) {
                                        // id is set from the same constant used for the lookup, so
                                        // a failure here still names this view.
                                        id = R.id.iv_clear;
                                        ImageView imageView6 = rootView.findViewById(R.id.iv_clear);
                                        if(imageView6 != null) {
                                            id = 2131296634;
                                            ImageView imageView7 = rootView.findViewById(2131296634);
                                            if(imageView7 != null) {
                                                id = 2131296794;
                                                LinearLayout linearLayout1 = rootView.findViewById(2131296794);
                                                if(linearLayout1 != null) {
                                                    id = 2131296815;
                                                    LinearLayout linearLayout2 = rootView.findViewById(2131296815);
                                                    if(linearLayout2 != null) {
                                                        id = 2131296821;
                                                        LinearLayout linearLayout3 = rootView.findViewById(2131296821);
                                                        if(linearLayout3 != null) {
                                                            // The root is cast before the text lookups, so a
                                                            // root that is not a ConstraintLayout throws
                                                            // ClassCastException at this point, before the text
                                                            // views and divider are checked.
                                                            ConstraintLayout constraintLayout2 = (ConstraintLayout) rootView;
                                                            id = 2131297252;
                                                            TextView textView1 = rootView.findViewById(2131297252);
                                                            if(textView1 != null) {
                                                                id = 2131297253;
                                                                TextView textView2 = rootView.findViewById(2131297253);
                                                                if(textView2 != null) {
                                                                    id = 2131297300;
                                                                    TextView textView3 = rootView.findViewById(2131297300);
                                                                    if(textView3 != null) {
                                                                        id = 2131297333;
                                                                        TextView textView4 = rootView.findViewById(2131297333);
                                                                        if(textView4 != null) {
                                                                            id = 2131297400;
                                                                            View view2 = rootView.findViewById(2131297400);
                                                                            if(view2 != null) {
                                                                                // Every result is passed in lookup order, with the
                                                                                // cast root both first and at the fifteenth
                                                                                // position.
                                                                                return new SearchFormBinding(constraintLayout2, button1, editText1, imageView1, imageView2, frameLayout1, imageView3, imageView4, imageView5, imageView6, imageView7, linearLayout1, linearLayout2, linearLayout3, constraintLayout2, textView1, textView2, textView3, textView4, view2);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any of the eighteen lookups returns null; getResourceName converts id to
        // its package:type/name form, and throws Resources.NotFoundException if the ID is unknown
        // to these resources.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
