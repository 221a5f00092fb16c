/*
 * Keeps the avatar image and nickname text of layout author_item beside its LinearLayout root.
 * bind checks avatar first, then nickname, and fails with a NullPointerException naming whichever
 * of the two IDs is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralretro.gm.dress.R;

public final class AuthorItemBinding {
    public final LinearLayout rootView;
    public final ImageView avatar;
    public final TextView nickname;
    private AuthorItemBinding(LinearLayout rootView, ImageView avatar, TextView nickname) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.nickname = nickname;
    }
    public LinearLayout getRoot() {
        return rootView;
    }
    /**
     * Only the three-argument form exists, so a parent is always passed explicitly; a null parent
     * works as long as attachToParent is false.
     */
    public static AuthorItemBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View v = layoutInflater.inflate(R.layout.author_item, parent, false);
        if(attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }
    public static AuthorItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.avatar;
            ImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }
            id = R.id.nickname;
            TextView nickname = rootView.findViewById(id);
            if (nickname == null) {
                break missingId;
            }
            // The cast requires the layout root to be a LinearLayout; any other root throws
            // ClassCastException.
            return new AuthorItemBinding((LinearLayout) rootView, avatar, nickname);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
