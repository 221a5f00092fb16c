/*
 * Gives the settings screen typed handles to the root and eighteen child views. inflate builds the
 * layout detached, optionally adds it to the parent, then calls bind. bind looks up every child in
 * a fixed order and throws on the first id not found. Only when all are present does it build the
 * binding, whose final fields therefore never hold null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.suke.widget.SwitchButton;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout setting.xml.
 */
public final class SettingBinding {
    /**
     * The same object passed to bind, also returned by getRoot.
     */
    public final LinearLayout rootView;
    public final LinearLayout loggedInRow;
    public final ImageView avatarImage;
    public final Button userDetailEntry;
    public final TextView inviteCodeText;
    public final Button teenyEntry;
    public final TextView teenyStatusText;
    /**
     * Both switches are SwitchButton widgets from com.suke.widget; a framework Switch with the
     * same id would fail the cast in bind.
     */
    public final SwitchButton notifySwitch;
    public final SwitchButton dressBgSwitch;
    public final Button ordersEntry;
    public final Button rateEntry;
    public final Button feedbackEntry;
    public final Button inviteEntry;
    public final Button smartRecommendEntry;
    public final Button shareEntry;
    public final Button privacyEntry;
    public final Button serviceEntry;
    public final Button loginEntry;
    public final Button logoutButton;

    /**
     * Private: only bind calls it, after every view has been found, so each field is non-null.
     */
    private SettingBinding(LinearLayout rootView, LinearLayout loggedInRow, ImageView avatarImage,
            Button userDetailEntry, TextView inviteCodeText, Button teenyEntry,
            TextView teenyStatusText, SwitchButton notifySwitch, SwitchButton dressBgSwitch,
            Button ordersEntry, Button rateEntry, Button feedbackEntry, Button inviteEntry,
            Button smartRecommendEntry, Button shareEntry, Button privacyEntry, Button serviceEntry,
            Button loginEntry, Button logoutButton) {
        this.rootView = rootView;
        this.loggedInRow = loggedInRow;
        this.avatarImage = avatarImage;
        this.userDetailEntry = userDetailEntry;
        this.inviteCodeText = inviteCodeText;
        this.teenyEntry = teenyEntry;
        this.teenyStatusText = teenyStatusText;
        this.notifySwitch = notifySwitch;
        this.dressBgSwitch = dressBgSwitch;
        this.ordersEntry = ordersEntry;
        this.rateEntry = rateEntry;
        this.feedbackEntry = feedbackEntry;
        this.inviteEntry = inviteEntry;
        this.smartRecommendEntry = smartRecommendEntry;
        this.shareEntry = shareEntry;
        this.privacyEntry = privacyEntry;
        this.serviceEntry = serviceEntry;
        this.loginEntry = loginEntry;
        this.logoutButton = logoutButton;
    }

    /**
     * Returns the same reference as the public rootView field.
     */
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is attached separately. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any root containing all eighteen ids at any depth, since findViewById searches the
     * whole subtree.
     */
    public static SettingBinding bind(View rootView) {
        int id;
        // id is updated before each lookup, so the error names the view that was not found.
        missingId: {
            // The first of eighteen lookups; if several ids are absent, the error reports only the
            // earliest in this order.
            id = R.id.logged_in_row;
            LinearLayout loggedInRow = rootView.findViewById(id);
            if (loggedInRow == null) {
                break missingId;
            }
            id = R.id.avatar_image;
            ImageView avatarImage = rootView.findViewById(id);
            if (avatarImage == null) {
                break missingId;
            }
            id = R.id.user_detail_entry;
            Button userDetailEntry = rootView.findViewById(id);
            if (userDetailEntry == null) {
                break missingId;
            }
            id = R.id.invite_code_text;
            TextView inviteCodeText = rootView.findViewById(id);
            if (inviteCodeText == null) {
                break missingId;
            }
            id = R.id.teeny_entry;
            Button teenyEntry = rootView.findViewById(id);
            if (teenyEntry == null) {
                break missingId;
            }
            id = R.id.teeny_status_text;
            TextView teenyStatusText = rootView.findViewById(id);
            if (teenyStatusText == null) {
                break missingId;
            }
            // These two lookups are typed as SwitchButton, so the views with these ids must be
            // that class or a subclass.
            id = R.id.notify_switch;
            SwitchButton notifySwitch = rootView.findViewById(id);
            if (notifySwitch == null) {
                break missingId;
            }
            id = R.id.dress_bg_switch;
            SwitchButton dressBgSwitch = rootView.findViewById(id);
            if (dressBgSwitch == null) {
                break missingId;
            }
            id = R.id.orders_entry;
            Button ordersEntry = rootView.findViewById(id);
            if (ordersEntry == null) {
                break missingId;
            }
            id = R.id.rate_entry;
            Button rateEntry = rootView.findViewById(id);
            if (rateEntry == null) {
                break missingId;
            }
            id = R.id.feedback_entry;
            Button feedbackEntry = rootView.findViewById(id);
            if (feedbackEntry == null) {
                break missingId;
            }
            id = R.id.invite_entry;
            Button inviteEntry = rootView.findViewById(id);
            if (inviteEntry == null) {
                break missingId;
            }
            id = R.id.smart_recommend_entry;
            Button smartRecommendEntry = rootView.findViewById(id);
            if (smartRecommendEntry == null) {
                break missingId;
            }
            id = R.id.share_entry;
            Button shareEntry = rootView.findViewById(id);
            if (shareEntry == null) {
                break missingId;
            }
            id = R.id.privacy_entry;
            Button privacyEntry = rootView.findViewById(id);
            if (privacyEntry == null) {
                break missingId;
            }
            id = R.id.service_entry;
            Button serviceEntry = rootView.findViewById(id);
            if (serviceEntry == null) {
                break missingId;
            }
            // loginEntry and logoutButton are both required; bind ignores visibility, so a view
            // that is hidden in the layout still satisfies the check.
            id = R.id.login_entry;
            Button loginEntry = rootView.findViewById(id);
            if (loginEntry == null) {
                break missingId;
            }
            id = R.id.logout_button;
            Button logoutButton = rootView.findViewById(id);
            if (logoutButton == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a LinearLayout.
            return new SettingBinding((LinearLayout) rootView, loggedInRow, avatarImage, userDetailEntry, inviteCodeText, teenyEntry, teenyStatusText, notifySwitch, dressBgSwitch, ordersEntry, rateEntry, feedbackEntry, inviteEntry, smartRecommendEntry, shareEntry, privacyEntry, serviceEntry, loginEntry, logoutButton);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
