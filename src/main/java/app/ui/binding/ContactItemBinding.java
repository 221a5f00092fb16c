/*
 * Wraps one inflated row layout whose root is a FrameLayout and keeps typed references to its
 * image, panel and text views. There are two ways to get an instance. Call inflate, which builds
 * the view tree from a layout resource and passes it to bind. Or call bind directly on a view that
 * is already inflated. bind resolves every required child by ID and constructs the holder only
 * when all of them are found. The fields are final, so an instance keeps pointing at the views of
 * the tree it was bound to.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.smssdk.gui.R;

import com.gcssloop.widget.RCImageView;

/**
 * Holds nothing but view references and never changes the views, so calling bind again on the same
 * root gives an equivalent holder.
 */
public final class ContactItemBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final RCImageView photo;

    @NonNull
    public final ImageView badge;

    @NonNull
    public final LinearLayout leftPanel;

    @NonNull
    public final LinearLayout rightPanel;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView nameText;

    public ContactItemBinding(
            @NonNull FrameLayout rootView,
            @NonNull ImageView avatar,
            @NonNull RCImageView photo,
            @NonNull ImageView badge,
            @NonNull LinearLayout leftPanel,
            @NonNull LinearLayout centerPanel,
            @NonNull LinearLayout rightPanel,
            @NonNull TextView titleText,
            @NonNull TextView detailText
    ) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.photo = photo;
        this.badge = badge;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.detailText = titleText;
        this.nameText = detailText;
    }

    /**
     * Returns the view that bind cast to FrameLayout, the top of the tree in which every other
     * field was found.
     */
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passes false so the inflater returns the layout's own root; with true it would return
        // the parent, and bind would search and cast the wrong view.
        View root = inflater.inflate(2131493111, parent, false);
        // A true flag with a null parent reaches addView on null and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so a missing view throws while the new tree is already
        // inside the parent.
        return bind(root);
    }

    @NonNull
    public static ContactItemBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so when the chain falls through it still holds the
        // ID of the first view that was not found.
        int id;
        id = 2131296629;
        // findViewById searches rootView itself and then its descendants, returning null when no
        // view has the ID; the result is cast to the declared type, so a view of another class at
        // this ID throws ClassCastException instead.
        ImageView avatar = rootView.findViewById(id);
        if (avatar != null) {
            id = 2131296673;
            RCImageView photo = rootView.findViewById(id);
            if (photo != null) {
                id = 2131296720;
                ImageView badge = rootView.findViewById(id);
                if (badge != null) {
                    id = 2131296761;
                    LinearLayout leftPanel = rootView.findViewById(id);
                    if (leftPanel != null) {
                        id = 2131296773;
                        LinearLayout centerPanel = rootView.findViewById(id);
                        if (centerPanel != null) {
                            id = 2131296782;
                            LinearLayout rightPanel = rootView.findViewById(id);
                            if (rightPanel != null) {
                                id = 2131297267;
                                TextView titleText = rootView.findViewById(id);
                                if (titleText != null) {
                                    id = R.id.tv_name;
                                    TextView detailText = rootView.findViewById(id);
                                    if (detailText != null) {
                                        // The root cast runs only after all eight lookups succeed,
                                        // so a root that is not a FrameLayout throws
                                        // ClassCastException rather than the missing-view error.
                                        return new ContactItemBinding((FrameLayout) rootView,
                                                avatar, photo, badge, leftPanel, centerPanel, rightPanel,
                                                titleText, detailText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; getResourceName turns the stored ID into its
        // package:type/entry name, so a missing badge, for example, yields the message prefix
        // followed by the badge ID's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
