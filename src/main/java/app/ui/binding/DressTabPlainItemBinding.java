/*
 * Binds a dress_tab_plain_item row made of a poster image and a name label inside a LinearLayout
 * root. inflate creates the row, attaches it to parent only when asked, and passes it to bind.
 * bind requires both children and throws a NullPointerException naming the missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralretro.gm.dress.R;

public final class DressTabPlainItemBinding {
    public final LinearLayout rootView;
    public final ImageView poster;
    public final TextView nameText;
    private DressTabPlainItemBinding(LinearLayout rootView, ImageView poster, TextView nameText) {
        this.rootView = rootView;
        this.poster = poster;
        this.nameText = nameText;
    }
    public LinearLayout getRoot() {
        return rootView;
    }
    /**
     * The inflater receives parent so the root gets layout parameters from it, but attachment is
     * left to the addView call.
     */
    public static DressTabPlainItemBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View v = layoutInflater.inflate(R.layout.dress_tab_plain_item, parent, false);
        if(attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }
    public static DressTabPlainItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.poster;
            ImageView poster = rootView.findViewById(id);
            if (poster == null) {
                break missingId;
            }
            id = R.id.name_text;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }
            // Throws ClassCastException when the root is not a LinearLayout.
            return new DressTabPlainItemBinding((LinearLayout) rootView, poster, nameText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
