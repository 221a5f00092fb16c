/*
 * Binds an already inflated dialog view that holds a close image and two share-type buttons under
 * a LinearLayout root. It offers only bind, so the caller inflates the layout and passes its root
 * in. bind resolves closeIv, btn_share_type_one and btn_share_type_two in that order and throws a
 * NullPointerException naming the first ID not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralretro.gm.dress.R;

public final class DressShareTypeDialogBinding {
    public final LinearLayout rootView;
    public final ImageView closeButton;
    public final Button shareTypeOneButton;
    public final Button shareTypeTwoButton;
    private DressShareTypeDialogBinding(LinearLayout rootView, ImageView closeButton, Button shareTypeOneButton, Button shareTypeTwoButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.shareTypeOneButton = shareTypeOneButton;
        this.shareTypeTwoButton = shareTypeTwoButton;
    }
    public LinearLayout getRoot() {
        return rootView;
    }
    /**
     * findViewById searches the whole subtree under rootView. The root must be a LinearLayout, or
     * the cast before construction throws ClassCastException.
     */
    public static DressShareTypeDialogBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.closeIv;
            ImageView closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.btn_share_type_one;
            Button shareTypeOneButton = rootView.findViewById(id);
            if (shareTypeOneButton == null) {
                break missingId;
            }
            id = R.id.btn_share_type_two;
            Button shareTypeTwoButton = rootView.findViewById(id);
            if (shareTypeTwoButton == null) {
                break missingId;
            }
            return new DressShareTypeDialogBinding((LinearLayout) rootView, closeButton, shareTypeOneButton, shareTypeTwoButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
