/*
 * Binds the fragment_social layout: a search Button and two RecyclerViews found by ID under a
 * LinearLayout root. inflate never lets the inflater attach the root; it adds the root to the
 * parent itself when attachToParent is true and then calls bind. bind returns a filled holder or
 * throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import com.ralretro.gm.dress.R;

public final class FragmentSocialBinding {
    public final LinearLayout rootView;
    public final Button searchButton;
    public final RecyclerView messageGroupList;
    public final RecyclerView conversationList;
    private FragmentSocialBinding(LinearLayout rootView, Button searchButton, RecyclerView messageGroupList, RecyclerView conversationList) {
        this.rootView = rootView;
        this.searchButton = searchButton;
        this.messageGroupList = messageGroupList;
        this.conversationList = conversationList;
    }
    public LinearLayout getRoot() {
        return rootView;
    }
    /**
     * With attachToParent false, the parent is used only by the inflater to build the root's
     * layout parameters. With true, it also receives the root through addView and must not be
     * null.
     */
    public static FragmentSocialBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View v = layoutInflater.inflate(R.layout.fragment_social, parent, false);
        if(attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }
    public static FragmentSocialBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.search_button;
            Button searchButton = rootView.findViewById(id);
            if (searchButton == null) {
                break missingId;
            }
            id = R.id.message_group_list;
            RecyclerView messageGroupList = rootView.findViewById(id);
            if (messageGroupList == null) {
                break missingId;
            }
            id = R.id.conversation_list;
            RecyclerView conversationList = rootView.findViewById(id);
            if (conversationList == null) {
                break missingId;
            }
            return new FragmentSocialBinding((LinearLayout) rootView, searchButton, messageGroupList, conversationList);
        }
        // getResourceName turns the numeric ID into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
