/*
 * Binds an inflated screen layout with a LinearLayout root to an action button, a search EditText,
 * a RecyclerView, a Toolbar and a title TextView. inflateDefault inflates without a parent;
 * inflateWithParent uses the given parent for layout params and attaches only on request. Both
 * pass the tree to bind, which resolves five children in order and throws on the first missing
 * one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import cn.smssdk.gui.R;

public final class ToolbarListBinding {
    public final LinearLayout rootView;
    public final Button actionButton;
    public final EditText searchInput;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    public ToolbarListBinding(LinearLayout rootView, Button actionButton, EditText searchInput, RecyclerView recyclerView, Toolbar toolbar,
            TextView titleText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.searchInput = searchInput;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
    public LinearLayout getRoot() {
        return rootView;
    }
    public static ToolbarListBinding inflateDefault(LayoutInflater layoutInflater) {
        // A null parent with attach false means the returned root takes no layout params from a
        // parent and is not added anywhere.
        return inflateWithParent(layoutInflater, null, false);
    }
    public static ToolbarListBinding inflateWithParent(LayoutInflater layoutInflater, ViewGroup rootView, boolean attachToRoot) {
        View v = layoutInflater.inflate(2131492993, rootView, false);
        if(attachToRoot) {
            rootView.addView(v);
        }
        return bind(v);
    }
    public static ToolbarListBinding bind(View rootView) {
        // id moves ahead of each lookup; for example, with the button and input present but no
        // list at its ID, the error names the resource for 2131297057.
        int id = 2131296365;
        Button button1 = rootView.findViewById(2131296365);
        if(button1 != null) {
            id = 2131296517;
            EditText editText1 = rootView.findViewById(2131296517);
            if(editText1 != null) {
                id = 2131297057;
                RecyclerView recyclerView1 = rootView.findViewById(2131297057);
                if(recyclerView1 != null) {
                    id = 2131297223;
                    Toolbar toolbar1 = rootView.findViewById(2131297223);
                    if(toolbar1 != null) {
                        id = R.id.tv_title;
                        TextView textView1 = rootView.findViewById(R.id.tv_title);
                        if(textView1 != null) {
                            // The root cast happens only after all five children resolve, so a
                            // non-LinearLayout root throws ClassCastException here.
                            return new ToolbarListBinding((LinearLayout) rootView, button1, editText1, recyclerView1, toolbar1, textView1);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
