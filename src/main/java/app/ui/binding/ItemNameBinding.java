/*
 * Binds a frame-rooted item with an icon, two linear containers and a name text view. inflate
 * creates the layout and passes its root to bind, which checks the four IDs in order and throws
 * naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.smssdk.gui.R;

public final class ItemNameBinding {
    public final FrameLayout rootView;
    public final LinearLayout layoutStart;
    public final TextView tvName;
    public final ImageView ivIcon;

    public ItemNameBinding(FrameLayout rootView, ImageView ivIcon, LinearLayout layoutEnd,
                            LinearLayout layoutStart, TextView tvName) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.layoutStart = layoutStart;
        this.tvName = tvName;
    }

    public static ItemNameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. The view is added afterwards only if
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(2131492977, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ItemNameBinding bind(View view) {
        // id follows each lookup, so a root with the icon but no layout_start reports
        // layout_start.
        int id = R.id.iv_icon;
        ImageView ivIcon = view.findViewById(R.id.iv_icon);
        if (ivIcon != null) {
            id = 2131296757;
            LinearLayout layoutEnd = view.findViewById(2131296757);
            if (layoutEnd != null) {
                id = R.id.layout_start;
                LinearLayout layoutStart = view.findViewById(R.id.layout_start);
                if (layoutStart != null) {
                    id = R.id.tv_name;
                    TextView tvName = view.findViewById(R.id.tv_name);
                    if (tvName != null) {
                        // The FrameLayout cast comes only after all four lookups, so a root of
                        // another type fails with ClassCastException instead of the missing-view
                        // message.
                        return new ItemNameBinding((FrameLayout) view, ivIcon, layoutEnd, layoutStart, tvName);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public FrameLayout getRoot() {
        return rootView;
    }
}
