/*
 * Wraps a LinearLayout root that holds a button, two images and two text views, and checks that
 * all five exist. Only bind is offered, so the root must come from a layout inflated elsewhere.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.smssdk.gui.R;

public final class ButtonImageBinding {
    @NonNull
    public final Button button;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final TextView titleView;

    /**
     * Stores the button, the first image as closeImage and the first text view as titleView. The
     * other views are passed in so that bind can require them.
     */
    public ButtonImageBinding(@NonNull LinearLayout rootView, @NonNull Button button,
                              @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull TextView titleView,
                              @NonNull TextView titleView2) {
        this.button = button;
        this.closeImage = firstImage;
        this.titleView = titleView;
    }

    @NonNull
    public static ButtonImageBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order and the first null ends the block. For example, a root that
        // holds the button and the first image but not the second image breaks at that step, with
        // id set to the second image's resource.
        missingId: {
            id = 2131296365;
            Button button = rootView.findViewById(id);
            if (button == null) {
                break missingId;
            }

            id = 2131296634;
            ImageView firstImage = rootView.findViewById(id);
            if (firstImage == null) {
                break missingId;
            }

            id = 2131296671;
            ImageView secondImage = rootView.findViewById(id);
            if (secondImage == null) {
                break missingId;
            }

            id = 2131297301;
            TextView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleView2 = rootView.findViewById(id);
            if (titleView2 == null) {
                break missingId;
            }

            return new ButtonImageBinding((LinearLayout) rootView, button, firstImage, secondImage, titleView,
                    titleView2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
