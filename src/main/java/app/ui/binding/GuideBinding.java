/*
 * Binds the guide layout: back, skip and finish Buttons, a start image, a step layout, four step
 * images (two to five), a main image, a hint layout, four slot images and a finish layout, sixteen
 * views in all under a LinearLayout root. Both inflate overloads end in bind, which looks the
 * views up one by one in that order and returns a holder only when every lookup succeeds. Several
 * fields are bound to IDs whose names differ from the field names, so the ID passed to
 * findViewById, not the field name, decides which view a field holds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralretro.gm.dress.R;

public final class GuideBinding {
    public final LinearLayout rootView;
    public final Button backButton;
    public final Button skipButton;
    public final ImageView startImage;
    public final LinearLayout stepLayout;
    public final ImageView stepTwoImage;
    public final ImageView stepThreeImage;
    public final ImageView stepFourImage;
    public final ImageView stepFiveImage;
    public final ImageView mainImage;
    public final LinearLayout stepHintLayout;
    public final ImageView firstSlotImage;
    public final ImageView secondSlotImage;
    public final ImageView thirdSlotImage;
    public final ImageView fourthSlotImage;
    public final LinearLayout finishLayout;
    public final Button finishButton;
    /**
     * Private and called only from bind, with arguments in the same order as the fields. Adding a
     * view therefore means changing the field list, this signature and the call in bind together.
     */
    private GuideBinding(LinearLayout rootView, Button backButton, Button skipButton, ImageView startImage, LinearLayout stepLayout, ImageView stepTwoImage, ImageView stepThreeImage, ImageView stepFourImage, ImageView stepFiveImage, ImageView mainImage, LinearLayout stepHintLayout, ImageView firstSlotImage, ImageView secondSlotImage, ImageView thirdSlotImage, ImageView fourthSlotImage, LinearLayout finishLayout, Button finishButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.skipButton = skipButton;
        this.startImage = startImage;
        this.stepLayout = stepLayout;
        this.stepTwoImage = stepTwoImage;
        this.stepThreeImage = stepThreeImage;
        this.stepFourImage = stepFourImage;
        this.stepFiveImage = stepFiveImage;
        this.mainImage = mainImage;
        this.stepHintLayout = stepHintLayout;
        this.firstSlotImage = firstSlotImage;
        this.secondSlotImage = secondSlotImage;
        this.thirdSlotImage = thirdSlotImage;
        this.fourthSlotImage = fourthSlotImage;
        this.finishLayout = finishLayout;
        this.finishButton = finishButton;
    }
    public LinearLayout getRoot() {
        return rootView;
    }
    /**
     * Delegates with a null parent and no attach, for a caller that places the root itself.
     */
    public static GuideBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    public static GuideBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that bind receives the guide root; attaching is left to the addView
        // call below.
        View v = layoutInflater.inflate(R.layout.guide, parent, false);
        if(attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }
    public static GuideBinding bind(View rootView) {
        int id;
        missingId: {
            // backButton is the view with ID image_view. Renaming that ID in the layout makes this
            // first lookup fail and the whole bind throw.
            id = R.id.image_view;
            Button backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }
            // skipButton comes from btn_guide_finish, while finishButton further down comes from
            // btn_guide_done. Swapping these IDs would swap which button each field exposes.
            id = R.id.btn_guide_finish;
            Button skipButton = rootView.findViewById(id);
            if (skipButton == null) {
                break missingId;
            }
            id = R.id.iv_guide_start;
            ImageView startImage = rootView.findViewById(id);
            if (startImage == null) {
                break missingId;
            }
            id = R.id.step_layout;
            LinearLayout stepLayout = rootView.findViewById(id);
            if (stepLayout == null) {
                break missingId;
            }
            id = R.id.step_two_image;
            ImageView stepTwoImage = rootView.findViewById(id);
            if (stepTwoImage == null) {
                break missingId;
            }
            id = R.id.step_three_image;
            ImageView stepThreeImage = rootView.findViewById(id);
            if (stepThreeImage == null) {
                break missingId;
            }
            id = R.id.step_four_image;
            ImageView stepFourImage = rootView.findViewById(id);
            if (stepFourImage == null) {
                break missingId;
            }
            id = R.id.step_five_image;
            ImageView stepFiveImage = rootView.findViewById(id);
            if (stepFiveImage == null) {
                break missingId;
            }
            // mainImage is bound to iv_guide_next, not to an ID named after the field.
            id = R.id.iv_guide_next;
            ImageView mainImage = rootView.findViewById(id);
            if (mainImage == null) {
                break missingId;
            }
            id = R.id.step_hint_layout;
            LinearLayout stepHintLayout = rootView.findViewById(id);
            if (stepHintLayout == null) {
                break missingId;
            }
            // The four slot images are looked up independently. A layout with only three of them
            // fails at fourth_slot_image after thirteen successful lookups.
            id = R.id.first_slot_image;
            ImageView firstSlotImage = rootView.findViewById(id);
            if (firstSlotImage == null) {
                break missingId;
            }
            id = R.id.second_slot_image;
            ImageView secondSlotImage = rootView.findViewById(id);
            if (secondSlotImage == null) {
                break missingId;
            }
            id = R.id.third_slot_image;
            ImageView thirdSlotImage = rootView.findViewById(id);
            if (thirdSlotImage == null) {
                break missingId;
            }
            id = R.id.fourth_slot_image;
            ImageView fourthSlotImage = rootView.findViewById(id);
            if (fourthSlotImage == null) {
                break missingId;
            }
            id = R.id.finish_layout;
            LinearLayout finishLayout = rootView.findViewById(id);
            if (finishLayout == null) {
                break missingId;
            }
            // This is the last lookup. A failure here still throws, even though fifteen views were
            // already found, because no partial holder is ever built.
            id = R.id.btn_guide_done;
            Button finishButton = rootView.findViewById(id);
            if (finishButton == null) {
                break missingId;
            }
            return new GuideBinding((LinearLayout) rootView, backButton, skipButton, startImage, stepLayout, stepTwoImage, stepThreeImage, stepFourImage, stepFiveImage, mainImage, stepHintLayout, firstSlotImage, secondSlotImage, thirdSlotImage, fourthSlotImage, finishLayout, finishButton);
        }
        // id holds the ID of the absent view, so the message names that resource, for example
        // id/btn_guide_done when the final lookup fails.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
