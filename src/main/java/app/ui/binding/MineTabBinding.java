/*
 * Holds the views of mine_tab: a LinearLayout root, a TextView found by R.id.text and a plain View
 * found by R.id.indicator. bind fills these once, and inflate creates the tree before calling
 * bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout mine_tab.xml.
 */
public final class MineTabBinding {
    public final LinearLayout rootView;
    public final TextView text;
    /**
     * Typed as View, so any widget with this ID satisfies the lookup.
     */
    public final View indicator;

    private MineTabBinding(LinearLayout rootView, TextView text, View indicator) {
        this.rootView = rootView;
        this.text = text;
        this.indicator = indicator;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static MineTabBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.mine_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MineTabBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.text;
            TextView text = rootView.findViewById(id);
            if (text == null) {
                break missingId;
            }
            id = R.id.indicator;
            View indicator = rootView.findViewById(id);
            if (indicator == null) {
                break missingId;
            }
            return new MineTabBinding((LinearLayout) rootView, text, indicator);
        }
        // The ID left in id by the failed lookup becomes its full resource name, so the exception
        // says whether text or indicator was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
