/*
 * Binds the twelve required views of the add_blog layout. Both inflate overloads end in bind,
 * which finds each child by id in a fixed order and returns them with the root cast to
 * LinearLayout. If any child is absent, bind throws a NullPointerException naming the first
 * missing id, so a returned binding never holds a null field. bind can also be called on a root
 * inflated elsewhere, as long as its subtree contains every id.
 */
package app.dress.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.ralretro.gm.dress.R;

public final class AddBlogBinding {
    public final LinearLayout rootView;
    public final Toolbar toolbar;
    public final EditText contentEdit;
    public final Button tipButton;
    public final ImageView posterBg;
    public final ImageView poster;
    /**
     * Typed as plain View, so the layout may use any view class for the mask and the lookup still
     * succeeds.
     */
    public final View posterMask;
    public final Button deleteButton;
    public final ImageView shareIcon;
    public final TextView shareLabel;
    public final RecyclerView fittingRecycler;
    public final Button publishButton;
    /**
     * Private, so instances come only from bind after all twelve lookups have passed.
     */
    private AddBlogBinding(LinearLayout rootView, Toolbar toolbar, EditText contentEdit, Button tipButton, ImageView posterBg, ImageView poster, View posterMask, Button deleteButton, ImageView shareIcon, TextView shareLabel, RecyclerView fittingRecycler, Button publishButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.contentEdit = contentEdit;
        this.tipButton = tipButton;
        this.posterBg = posterBg;
        this.poster = poster;
        this.posterMask = posterMask;
        this.deleteButton = deleteButton;
        this.shareIcon = shareIcon;
        this.shareLabel = shareLabel;
        this.fittingRecycler = fittingRecycler;
        this.publishButton = publishButton;
    }
    public LinearLayout getRoot() {
        return rootView;
    }
    /**
     * Passes a null parent with attachToParent false, so the root gets no LayoutParams from a
     * parent and is not added anywhere.
     */
    public static AddBlogBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    public static AddBlogBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false for the inflater, so when parent is given it only
        // supplies LayoutParams. Adding the view is left to addView below, which needs a non-null
        // parent when the flag is true.
        View v = layoutInflater.inflate(R.layout.add_blog, parent, false);
        if(attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }
    public static AddBlogBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so after a break it holds the id that failed. If the
        // toolbar and the publish button are both absent, only the toolbar is reported, because
        // the search stops at the first null.
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.content_edit;
            EditText contentEdit = rootView.findViewById(id);
            if (contentEdit == null) {
                break missingId;
            }
            id = R.id.tip_button;
            Button tipButton = rootView.findViewById(id);
            if (tipButton == null) {
                break missingId;
            }
            id = R.id.poster_bg;
            ImageView posterBg = rootView.findViewById(id);
            if (posterBg == null) {
                break missingId;
            }
            id = R.id.poster;
            ImageView poster = rootView.findViewById(id);
            if (poster == null) {
                break missingId;
            }
            id = R.id.poster_mask;
            View posterMask = rootView.findViewById(id);
            if (posterMask == null) {
                break missingId;
            }
            id = R.id.delete_button;
            Button deleteButton = rootView.findViewById(id);
            if (deleteButton == null) {
                break missingId;
            }
            id = R.id.share_icon;
            ImageView shareIcon = rootView.findViewById(id);
            if (shareIcon == null) {
                break missingId;
            }
            id = R.id.share_label;
            TextView shareLabel = rootView.findViewById(id);
            if (shareLabel == null) {
                break missingId;
            }
            id = R.id.fitting_recycler;
            RecyclerView fittingRecycler = rootView.findViewById(id);
            if (fittingRecycler == null) {
                break missingId;
            }
            id = R.id.publish_button;
            Button publishButton = rootView.findViewById(id);
            if (publishButton == null) {
                break missingId;
            }
            // The cast throws ClassCastException when the root is not a LinearLayout, after all
            // children were found.
            return new AddBlogBinding((LinearLayout) rootView, toolbar, contentEdit, tipButton, posterBg, poster, posterMask, deleteButton, shareIcon, shareLabel, fittingRecycler, publishButton);
        }
        // getResourceName gives the full package:id/entry name, for example ending in
        // id/fitting_recycler when that list is the first view missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
