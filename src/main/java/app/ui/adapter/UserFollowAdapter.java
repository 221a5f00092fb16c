/*
 * Lists users with a circular avatar, a nickname and a follow state. onBindViewHolder loads the
 * avatar as a bitmap with Glide and rounds it into a circle unless the hosting activity has been
 * destroyed. It then shows a follow button, a status label, or neither. hideActions hides both
 * controls on every row. Otherwise a followed user shows mutual-follow or followed text, and a
 * user who is not followed shows the button. Row taps and follow-button taps go to two separate
 * listener methods, each with the position and user.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.entity.User;

import app.ui.binding.UserItemBinding;

import java.util.List;

public class UserFollowAdapter extends RecyclerView.Adapter<UserFollowAdapter.UserViewHolder> {

    /**
     * setResource casts this to Activity when the avatar arrives, so the adapter must be built
     * with an Activity context.
     */
    public Context context;
    public List<User> users;
    public UserActionListener listener;
    /**
     * Read on each bind, so after setHideActions the rows change only when they are rebound.
     */
    public boolean hideActions = false;

    public UserFollowAdapter(Context context) {
        this.context = context;
    }

    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        UserItemBinding binding = UserItemBinding.inflate(inflater, parent, false);
        return new UserViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(UserViewHolder holder, int position) {
        User user = users.get(position);

        // The placeholder shows while the bitmap loads. BitmapImageViewTarget is subclassed so the
        // loaded bitmap is wrapped in a circular drawable before it is set.
        Glide.with(context)
                .asBitmap()
                .load(user.getAvatar())
                .placeholder(R.drawable.default_avatar)
                .fitCenter()
                .into(new BitmapImageViewTarget(holder.binding.avatar) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        //需要判断界面是否还存活
                        if (((Activity) context).isDestroyed()) {
                            // Returning early leaves the placeholder in the view.
                            return;
                        }
                        // setCircular(true) clips the bitmap, already scaled by fitCenter, to a
                        // circle.
                        RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        roundedBitmapDrawable.setCircular(true);
                        holder.binding.avatar.setImageDrawable(roundedBitmapDrawable);
                    }
                });

        // The nickname is set on every bind, whatever the follow state or hideActions.
        holder.binding.nickname.setText(user.getNickname());

        // 处理关注状态
        if (hideActions) {
            // 隐藏所有操作按钮
            holder.binding.followButton.setVisibility(View.GONE);
            holder.binding.followStatus.setVisibility(View.GONE);
        } else if (user.isFollowing()) {
            // 已关注，显示状态
            holder.binding.followButton.setVisibility(View.GONE);
            holder.binding.followStatus.setVisibility(View.VISIBLE);
            
            // isFriend is only read for followed users. It picks between the mutual-follow text
            // and the plain followed text.
            if (user.isFriend()) {
                holder.binding.followStatus.setText("互相关注");
            } else {
                holder.binding.followStatus.setText("已关注");
            }
        } else {
            // 未关注，显示关注按钮
            holder.binding.followButton.setVisibility(View.VISIBLE);
            holder.binding.followStatus.setVisibility(View.GONE);
        }

        // 点击事件
        holder.itemView.setOnClickListener(v -> onItemClick(position, user, v));

        // The follow button gets its listener on every bind, even when the branches above hide it.
        holder.binding.followButton.setOnClickListener(v -> onFollowButtonClick(position, user, v));
    }

    @Override
    public int getItemCount() {
        return users == null ? 0 : users.size();
    }

    public void setUsers(List<User> users) {
        this.users = users;
    }

    public void setHideActions(boolean hideActions) {
        this.hideActions = hideActions;
    }

    public void setListener(UserActionListener listener) {
        this.listener = listener;
    }

    private void onItemClick(int position, User user, View view) {
        // Row taps are dropped when no listener is set.
        if (listener != null) {
            listener.onUserClick(position, user);
        }
    }

    private void onFollowButtonClick(int position, User user, View view) {
        // Follow-button taps are dropped when no listener is set. They report through
        // onFollowClick, not onUserClick.
        if (listener != null) {
            listener.onFollowClick(position, user);
        }
    }

    public interface UserActionListener {
        void onUserClick(int position, User user);
        void onFollowClick(int position, User user);
    }

    public class UserViewHolder extends RecyclerView.ViewHolder {
        public UserItemBinding binding;

        public UserViewHolder(UserItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
