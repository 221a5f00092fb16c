/*
 * Holds the root and seven child views of a layout that is already inflated. bind looks up each
 * child by id in a fixed order and returns them with the root cast to LinearLayout. The first
 * lookup that finds nothing stops the search, and its id is named in the thrown
 * NullPointerException. No inflate method exists, so callers inflate the layout themselves and
 * pass the root to bind.
 */
package app.dress.core.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralretro.gm.dress.R;

public final class DialogBuyPaintingBinding {
    public final LinearLayout rootView;
    public final ImageView closeButton;
    public final Button buyButton;
    public final Button tryButton;
    public final ImageView paintingImage;
    public final TextView nameText;
    public final ImageView priceIcon;
    public final TextView priceText;
    /**
     * Private, so bind is the only way to get an instance, and every field it sets is non-null.
     */
    private DialogBuyPaintingBinding(LinearLayout rootView, ImageView closeButton, Button buyButton, Button tryButton, ImageView paintingImage, TextView nameText, ImageView priceIcon, TextView priceText) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.buyButton = buyButton;
        this.tryButton = tryButton;
        this.paintingImage = paintingImage;
        this.nameText = nameText;
        this.priceIcon = priceIcon;
        this.priceText = priceText;
    }
    public LinearLayout getRoot() {
        return rootView;
    }
    public static DialogBuyPaintingBinding bind(View rootView) {
        int id;
        // The order of lookups decides which id is reported. If both close and buy are absent, the
        // message names close, because the block breaks at the first null.
        missingId: {
            id = R.id.close;
            ImageView closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.buy;
            Button buyButton = rootView.findViewById(id);
            if (buyButton == null) {
                break missingId;
            }
            // The try button is looked up under the id guide, not under an id matching its field
            // name, so the layout must give that Button this id.
            id = R.id.guide;
            Button tryButton = rootView.findViewById(id);
            if (tryButton == null) {
                break missingId;
            }
            id = R.id.painting_image;
            ImageView paintingImage = rootView.findViewById(id);
            if (paintingImage == null) {
                break missingId;
            }
            id = R.id.name_text;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }
            id = R.id.price_icon;
            ImageView priceIcon = rootView.findViewById(id);
            if (priceIcon == null) {
                break missingId;
            }
            id = R.id.price_text;
            TextView priceText = rootView.findViewById(id);
            if (priceText == null) {
                break missingId;
            }
            // The cast throws ClassCastException when the root passed in is not a LinearLayout,
            // even after all seven children were found.
            return new DialogBuyPaintingBinding((LinearLayout) rootView, closeButton, buyButton, tryButton, paintingImage, nameText, priceIcon, priceText);
        }
        // Reached only through a break, when id still holds the lookup that failed.
        // getResourceName turns it into a full package:id/entry name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
