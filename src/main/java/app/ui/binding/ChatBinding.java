/*
 * Binds the eleven child views of the chat screen, from the toolbar through the follow tip
 * controls to the message list, gift frame and input row. The one-argument inflate passes a null
 * parent; the three-argument form passes a parent through and attaches to it on request. Both end
 * in bind, which resolves the children in a fixed order and throws on the first missing one. Every
 * field of a returned binding is therefore non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.ralretro.gm.dress.R;

public final class ChatBinding {
    public final LinearLayout rootView;
    public final Toolbar toolbar;
    public final ImageView ivAvatar;
    public final TextView tvNickname;
    public final ImageView ivMore;
    /**
     * bind requires this LinearLayout like every other field, but tvFollow and ivClose are
     * separate lookups from the root, so bind does not check that they sit inside it.
     */
    public final LinearLayout layoutFollowTip;
    public final TextView tvFollow;
    public final ImageView ivClose;
    public final RecyclerView recyclerView;
    public final FrameLayout flGift;
    public final EditText etContent;
    public final Button btnSend;
    private ChatBinding(LinearLayout rootView, Toolbar toolbar, ImageView ivAvatar, TextView tvNickname, ImageView ivMore, LinearLayout layoutFollowTip, TextView tvFollow, ImageView ivClose, RecyclerView recyclerView, FrameLayout flGift, EditText etContent, Button btnSend) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.ivAvatar = ivAvatar;
        this.tvNickname = tvNickname;
        this.ivMore = ivMore;
        this.layoutFollowTip = layoutFollowTip;
        this.tvFollow = tvFollow;
        this.ivClose = ivClose;
        this.recyclerView = recyclerView;
        this.flGift = flGift;
        this.etContent = etContent;
        this.btnSend = btnSend;
    }
    public LinearLayout getRoot() {
        return rootView;
    }
    public static ChatBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    public static ChatBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View v = layoutInflater.inflate(R.layout.chat, parent, false);
        if(attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }
    /**
     * Eleven lookups run in field order. A missing btn_send is detected only after the ten earlier
     * views are found, and id then holds R.id.btn_send for the message. Each check breaks out of
     * the block, so no later view is searched once one fails.
     */
    public static ChatBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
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
            id = R.id.iv_more;
            ImageView ivMore = rootView.findViewById(id);
            if (ivMore == null) {
                break missingId;
            }
            id = R.id.layout_follow_tip;
            LinearLayout layoutFollowTip = rootView.findViewById(id);
            if (layoutFollowTip == null) {
                break missingId;
            }
            id = R.id.tv_follow;
            TextView tvFollow = rootView.findViewById(id);
            if (tvFollow == null) {
                break missingId;
            }
            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }
            // recycler_view is also the ID ChapterDialogBinding resolves; the two bindings share
            // the ID name but search different roots.
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.fl_gift;
            FrameLayout flGift = rootView.findViewById(id);
            if (flGift == null) {
                break missingId;
            }
            id = R.id.et_content;
            EditText etContent = rootView.findViewById(id);
            if (etContent == null) {
                break missingId;
            }
            id = R.id.btn_send;
            Button btnSend = rootView.findViewById(id);
            if (btnSend == null) {
                break missingId;
            }
            // The root cast requires the chat layout's top element to be a LinearLayout.
            return new ChatBinding((LinearLayout) rootView, toolbar, ivAvatar, tvNickname, ivMore, layoutFollowTip, tvFollow, ivClose, recyclerView, flGift, etContent, btnSend);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
