/*
 * Binds layout activity_user_search. inflate builds the tree, and bind finds the four children
 * backButton, searchEdit, emptyText and userList by ID, then stores them with the LinearLayout
 * root. A missing child stops bind with a NullPointerException naming that ID; otherwise every
 * field is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.ralretro.gm.dress.R;

public final class ActivityUserSearchBinding {
    public final LinearLayout rootView;
    public final Button backButton;
    public final EditText searchEdit;
    public final TextView emptyText;
    public final RecyclerView userList;
    private ActivityUserSearchBinding(LinearLayout rootView, Button backButton, EditText searchEdit, TextView emptyText, RecyclerView userList) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.searchEdit = searchEdit;
        this.emptyText = emptyText;
        this.userList = userList;
    }
    public LinearLayout getRoot() {
        return rootView;
    }
    public static ActivityUserSearchBinding inflate(LayoutInflater layoutInflater) {
        // Same as the three-argument form with a null parent and no attaching.
        return inflate(layoutInflater, null, false);
    }
    public static ActivityUserSearchBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the return value as the layout root. With attachToParent true,
        // a null parent makes addView throw NullPointerException.
        View v = layoutInflater.inflate(R.layout.activity_user_search, parent, false);
        if(attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }
    public static ActivityUserSearchBinding bind(View rootView) {
        int id;
        missingId: {
            // Checks run in field order. If back_button exists but search_edit does not, the
            // exception names search_edit and user_list is never looked up.
            id = R.id.back_button;
            Button backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.search_edit;
            EditText searchEdit = rootView.findViewById(id);
            if (searchEdit == null) {
                break missingId;
            }
            id = R.id.empty_text;
            TextView emptyText = rootView.findViewById(id);
            if (emptyText == null) {
                break missingId;
            }
            id = R.id.user_list;
            RecyclerView userList = rootView.findViewById(id);
            if (userList == null) {
                break missingId;
            }
            // The root is cast without a check, so a layout rooted in another view type throws
            // ClassCastException.
            return new ActivityUserSearchBinding((LinearLayout) rootView, backButton, searchEdit, emptyText, userList);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
