/*
 * Finds the avatar, nickname, time and follow views inside an inflated blog header root and keeps
 * them, together with the root as a LinearLayout, in final fields. bind is the only way to get an
 * instance: it checks the four IDs in order, then returns a binding or throws an exception that
 * names the first one absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralretro.gm.dress.R;

/**
 * Binds the views of layout layout_blog_header.xml.
 */
public final class LayoutBlogHeaderBinding {
    public final LinearLayout rootView;
    public final ImageView ivAvatar;
    public final TextView tvNickname;
    public final TextView tvTime;
    public final Button btnFollow;

    /**
     * Private; bind passes it only views that were found.
     */
    private LayoutBlogHeaderBinding(LinearLayout rootView, ImageView ivAvatar, TextView tvNickname,
            TextView tvTime, Button btnFollow) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvNickname = tvNickname;
        this.tvTime = tvTime;
        this.btnFollow = btnFollow;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run in the order iv_avatar, tv_nickname, tv_time, btn_follow. If both tv_time and
     * btn_follow are absent, only tv_time is reported, because the block is left at the first
     * null.
     */
    public static LayoutBlogHeaderBinding bind(View rootView) {
        int id;
        // id is updated before each lookup, so the error names the view that was not found.
        missingId: {
            id = R.id.iv_avatar;
            ImageView ivAvatar = rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }
            id = R.id.tv_nickname;
            TextView tvNickname = rootView.findViewById(id);
            if (tvNickname == null) {
                break missingId;
            }
            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }
            id = R.id.btn_follow;
            Button btnFollow = rootView.findViewById(id);
            if (btnFollow == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a LinearLayout.
            return new LayoutBlogHeaderBinding((LinearLayout) rootView, ivAvatar, tvNickname, tvTime, btnFollow);
        }
        // id still holds the ID of the failed lookup, and this call turns it into a readable
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
