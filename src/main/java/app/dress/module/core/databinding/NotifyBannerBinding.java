/*
 * Gives typed access to the notify_banner layout: a LinearLayout root with an icon ImageView and
 * title and content TextViews. bind looks the three up in the order icon_view, title_text,
 * content_text. The first one that is absent stops the search and is named in a
 * NullPointerException, so a returned binding never holds null. inflate creates the tree and then
 * calls bind.
 */
package app.dress.module.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout notify_banner.xml.
 */
public final class NotifyBannerBinding {
    public final LinearLayout rootView;
    public final ImageView iconView;
    public final TextView titleText;
    public final TextView contentText;

    private NotifyBannerBinding(LinearLayout rootView, ImageView iconView, TextView titleText,
            TextView contentText) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.titleText = titleText;
        this.contentText = contentText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * A true attach flag needs a non-null parent, because the tree is inflated unattached and
     * added by hand.
     */
    public static NotifyBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.notify_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NotifyBannerBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.icon_view;
            ImageView iconView = rootView.findViewById(id);
            if (iconView == null) {
                break missingId;
            }
            id = R.id.title_text;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.content_text;
            TextView contentText = rootView.findViewById(id);
            if (contentText == null) {
                break missingId;
            }
            return new NotifyBannerBinding((LinearLayout) rootView, iconView, titleText, contentText);
        }
        // id still holds the failed lookup's id. For example, with title_text missing,
        // content_text is never looked up and the message names title_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
