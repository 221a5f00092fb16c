/*
 * Looks up the five views of one inflated list item by ID and keeps them in final public fields,
 * so callers reach the button, avatar image and two text views without searching again. Callers
 * either go through inflate, which creates the layout and then calls bind, or pass an existing
 * root straight to bind. Both paths return a fully filled instance or throw.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.smssdk.gui.R;

public final class AvatarItemBinding {
    public final LinearLayout rootView;
    public final Button btnAction;
    public final ImageView ivAvatar;
    public final TextView tvNickname;
    public final TextView tvStatus;

    public AvatarItemBinding(LinearLayout rootView, Button btnAction, ImageView ivAvatar,
                              TextView tvStatus, TextView tvNickname) {
        this.rootView = rootView;
        this.btnAction = btnAction;
        this.ivAvatar = ivAvatar;
        this.tvNickname = tvNickname;
        this.tvStatus = tvStatus;
    }

    public static AvatarItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets the inflater build layout params that
        // suit the parent without adding the view. The add is done by hand only when asked, so a
        // true flag with a null parent fails at addView.
        View root = inflater.inflate(2131493128, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static AvatarItemBinding bind(View view) {
        // id always holds the ID about to be looked up, so the exception names the first view that
        // is missing. For example, a root with the button but no avatar image reports iv_avatar.
        int id = R.id.btn_action;
        Button btnAction = view.findViewById(R.id.btn_action);
        if (btnAction != null) {
            id = R.id.iv_avatar;
            ImageView ivAvatar = view.findViewById(R.id.iv_avatar);
            if (ivAvatar != null) {
                id = R.id.tv_status;
                TextView tvStatus = view.findViewById(R.id.tv_status);
                if (tvStatus != null) {
                    id = R.id.tv_nickname;
                    TextView tvNickname = view.findViewById(R.id.tv_nickname);
                    if (tvNickname != null) {
                        return new AvatarItemBinding((LinearLayout) view, btnAction, ivAvatar, tvStatus, tvNickname);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
