/*
 * Gives the profile screen typed handles to the root and its twenty-six child views. inflate
 * builds the layout without attaching it, optionally adds it to the parent, then hands the root to
 * bind. bind fetches every child by id in a fixed order and stops at the first one absent. Only
 * when all twenty-six are present does it build the binding. All fields are final, so a binding
 * always refers to the same views, though the views themselves stay mutable.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout profile.xml.
 */
public final class ProfileBinding {
    /**
     * The same object that was passed to bind, also returned by getRoot.
     */
    public final LinearLayout rootView;
    public final ImageView avatarImage;
    public final TextView nicknameText;
    public final TextView idText;
    public final TextView introText;
    public final Button loginEntry;
    public final TextView loggedInHint;
    public final TextView coinCountText;
    public final TextView diamondCountText;
    public final Button signInButton;
    public final Button signedInIndicator;
    public final LinearLayout followingEntry;
    public final TextView followingCountText;
    public final LinearLayout followedEntry;
    public final TextView followedCountText;
    public final LinearLayout dressEntry;
    public final TextView dressCountText;
    public final LinearLayout praiseEntry;
    public final TextView praiseCountText;
    public final Button wardrobeEntry;
    public final Button userGiftEntry;
    public final Button settingEntry;
    public final Button luckyWheelEntry;
    public final Button goodsEntry;
    public final ImageView posterImage;
    /**
     * TabLayout from the Material library and ViewPager2 from AndroidX; the layout must use these
     * classes or subclasses for the casts in bind to succeed.
     */
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    /**
     * Only bind calls this private constructor, and only after every argument has passed its null
     * check, so no field of a binding is ever null.
     */
    private ProfileBinding(LinearLayout rootView, ImageView avatarImage, TextView nicknameText,
            TextView idText, TextView introText, Button loginEntry, TextView loggedInHint,
            TextView coinCountText, TextView diamondCountText, Button signInButton,
            Button signedInIndicator, LinearLayout followingEntry, TextView followingCountText,
            LinearLayout followedEntry, TextView followedCountText, LinearLayout dressEntry,
            TextView dressCountText, LinearLayout praiseEntry, TextView praiseCountText,
            Button wardrobeEntry, Button userGiftEntry, Button settingEntry, Button luckyWheelEntry,
            Button goodsEntry, ImageView posterImage, TabLayout tabLayout, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.nicknameText = nicknameText;
        this.idText = idText;
        this.introText = introText;
        this.loginEntry = loginEntry;
        this.loggedInHint = loggedInHint;
        this.coinCountText = coinCountText;
        this.diamondCountText = diamondCountText;
        this.signInButton = signInButton;
        this.signedInIndicator = signedInIndicator;
        this.followingEntry = followingEntry;
        this.followingCountText = followingCountText;
        this.followedEntry = followedEntry;
        this.followedCountText = followedCountText;
        this.dressEntry = dressEntry;
        this.dressCountText = dressCountText;
        this.praiseEntry = praiseEntry;
        this.praiseCountText = praiseCountText;
        this.wardrobeEntry = wardrobeEntry;
        this.userGiftEntry = userGiftEntry;
        this.settingEntry = settingEntry;
        this.luckyWheelEntry = luckyWheelEntry;
        this.goodsEntry = goodsEntry;
        this.posterImage = posterImage;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * Returns the same reference as the public rootView field.
     */
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is attached separately. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also works on a root inflated elsewhere, as long as it holds all twenty-six ids.
     * findViewById searches the root's whole subtree, so a child may sit at any depth, and the
     * first match found is used if an id repeats.
     */
    public static ProfileBinding bind(View rootView) {
        int id;
        // id is updated before each lookup, so the error names the view that was not found.
        missingId: {
            id = R.id.login_button;
            ImageView avatarImage = rootView.findViewById(id);
            if (avatarImage == null) {
                break missingId;
            }
            id = R.id.nickname_text;
            TextView nicknameText = rootView.findViewById(id);
            if (nicknameText == null) {
                break missingId;
            }
            id = R.id.id_text;
            TextView idText = rootView.findViewById(id);
            if (idText == null) {
                break missingId;
            }
            id = R.id.intro_text;
            TextView introText = rootView.findViewById(id);
            if (introText == null) {
                break missingId;
            }
            // Each lookup is typed by the local variable. If the view with this id is not a
            // Button, the assignment throws ClassCastException instead of reaching the null check.
            id = R.id.login_entry;
            Button loginEntry = rootView.findViewById(id);
            if (loginEntry == null) {
                break missingId;
            }
            id = R.id.logged_in_hint;
            TextView loggedInHint = rootView.findViewById(id);
            if (loggedInHint == null) {
                break missingId;
            }
            id = R.id.coin_count_text;
            TextView coinCountText = rootView.findViewById(id);
            if (coinCountText == null) {
                break missingId;
            }
            id = R.id.diamond_count_text;
            TextView diamondCountText = rootView.findViewById(id);
            if (diamondCountText == null) {
                break missingId;
            }
            id = R.id.sign_in_button;
            Button signInButton = rootView.findViewById(id);
            if (signInButton == null) {
                break missingId;
            }
            id = R.id.signed_in_indicator;
            Button signedInIndicator = rootView.findViewById(id);
            if (signedInIndicator == null) {
                break missingId;
            }
            // The four entry views are fetched as LinearLayouts, so their ids must stay on
            // LinearLayout elements in the layout.
            id = R.id.following_entry;
            LinearLayout followingEntry = rootView.findViewById(id);
            if (followingEntry == null) {
                break missingId;
            }
            id = R.id.following_count_text;
            TextView followingCountText = rootView.findViewById(id);
            if (followingCountText == null) {
                break missingId;
            }
            id = R.id.followed_entry;
            LinearLayout followedEntry = rootView.findViewById(id);
            if (followedEntry == null) {
                break missingId;
            }
            id = R.id.followed_count_text;
            TextView followedCountText = rootView.findViewById(id);
            if (followedCountText == null) {
                break missingId;
            }
            id = R.id.dress_entry;
            LinearLayout dressEntry = rootView.findViewById(id);
            if (dressEntry == null) {
                break missingId;
            }
            id = R.id.dress_count_text;
            TextView dressCountText = rootView.findViewById(id);
            if (dressCountText == null) {
                break missingId;
            }
            id = R.id.praise_entry;
            LinearLayout praiseEntry = rootView.findViewById(id);
            if (praiseEntry == null) {
                break missingId;
            }
            id = R.id.praise_count_text;
            TextView praiseCountText = rootView.findViewById(id);
            if (praiseCountText == null) {
                break missingId;
            }
            // The five entry buttons from here to goods_entry are all required; bind does not look
            // at visibility, so a hidden view still counts as found.
            id = R.id.wardrobe_entry;
            Button wardrobeEntry = rootView.findViewById(id);
            if (wardrobeEntry == null) {
                break missingId;
            }
            id = R.id.user_gift_entry;
            Button userGiftEntry = rootView.findViewById(id);
            if (userGiftEntry == null) {
                break missingId;
            }
            id = R.id.setting_entry;
            Button settingEntry = rootView.findViewById(id);
            if (settingEntry == null) {
                break missingId;
            }
            id = R.id.lucky_wheel_entry;
            Button luckyWheelEntry = rootView.findViewById(id);
            if (luckyWheelEntry == null) {
                break missingId;
            }
            id = R.id.goods_entry;
            Button goodsEntry = rootView.findViewById(id);
            if (goodsEntry == null) {
                break missingId;
            }
            id = R.id.poster_image;
            ImageView posterImage = rootView.findViewById(id);
            if (posterImage == null) {
                break missingId;
            }
            id = R.id.tab_layout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }
            // This is the last lookup, so when several ids are absent the error names only the
            // earliest one in this order.
            id = R.id.view_pager;
            ViewPager2 viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a LinearLayout.
            return new ProfileBinding((LinearLayout) rootView, avatarImage, nicknameText, idText, introText, loginEntry, loggedInHint, coinCountText, diamondCountText, signInButton, signedInIndicator, followingEntry, followingCountText, followedEntry, followedCountText, dressEntry, dressCountText, praiseEntry, praiseCountText, wardrobeEntry, userGiftEntry, settingEntry, luckyWheelEntry, goodsEntry, posterImage, tabLayout, viewPager);
        }
        // Reached only through a break. getResourceName converts the numeric id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Raised as NullPointerException though nothing was dereferenced, so callers see an absent
        // view as an NPE with a descriptive message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
