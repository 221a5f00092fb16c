/*
 * Keeps the name, title and count texts of one chapter row so they can be set without repeated
 * lookups. inflate creates the row from its layout and passes it to bind. bind verifies all three
 * children before building the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralretro.gm.dress.R;

public final class ChapterItemBinding {
    public final LinearLayout rootView;
    public final TextView nameText;
    public final TextView titleText;
    public final TextView countText;
    private ChapterItemBinding(LinearLayout rootView, TextView nameText, TextView titleText, TextView countText) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.titleText = titleText;
        this.countText = countText;
    }
    public LinearLayout getRoot() {
        return rootView;
    }
    /**
     * With attachToParent true and a null parent, parent.addView throws NullPointerException, so
     * attaching needs a real container.
     */
    public static ChapterItemBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View v = layoutInflater.inflate(R.layout.chapter_item, parent, false);
        if(attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }
    /**
     * The check order is name, title, count. If both title_text and count_text are absent, only
     * title_text is reported, because the block exits before count_text is searched.
     */
    public static ChapterItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.name_text;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }
            id = R.id.title_text;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.count_text;
            TextView countText = rootView.findViewById(id);
            if (countText == null) {
                break missingId;
            }
            return new ChapterItemBinding((LinearLayout) rootView, nameText, titleText, countText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
