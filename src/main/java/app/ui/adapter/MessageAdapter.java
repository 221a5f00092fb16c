/*
 * Renders a chat list of IM SDK messages in four layouts. getItemViewType checks whether the
 * sender equals the current user's name and whether a custom element parses to a Present: 1 and 3
 * are the user's own text and present rows, and 0 and 2 are other senders' rows.
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder fills it according to the
 * holder class. Avatars and gift icons load asynchronously through Glide. Each view is tagged with
 * its message so that a late bitmap is dropped if the holder has since been rebound. Avatar taps
 * open a profile screen, and present button taps go to the optional OnMessageClickListener.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.entity.CustomIMMessage;
import com.ralretro.gm.dress.entity.Present;
import com.ralretro.gm.dress.ui.activity.UserActivity;

import app.ui.binding.SelfTextItemBinding;
import app.ui.binding.ItemAvatarTitleBinding;
import app.ui.binding.ItemAvatarTitleBinding;
import app.ui.binding.AvatarItemBinding2;

import app.manager.UserManager;

import java.nio.charset.StandardCharsets;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Held by reference, and setMessages does not notify. getItemCount returns 0 while this is
     * null, but getItemViewType and onBindViewHolder index it directly.
     */
    public List<V2TIMMessage> messages;
    public OnMessageClickListener listener;

    public MessageAdapter(Context context) {
        this.context = context;
    }

    public void setOnMessageClickListener(OnMessageClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        V2TIMMessage message = this.messages.get(position);

        // The holder class, chosen in onCreateViewHolder from getItemViewType, decides which
        // branch fills the row.
        if (holder instanceof ReceiveTextViewHolder) {
            ReceiveTextViewHolder receiveTextViewHolder = (ReceiveTextViewHolder) holder;
            // The tag records which message this holder currently shows. The Glide callback
            // compares it by identity, so a bitmap requested for an earlier message is discarded
            // after recycling.
            receiveTextViewHolder.binding.avatarImage.setTag(message);

            Glide.with(context)
                    .asBitmap()
                    .load(message.getFaceUrl())
                    .placeholder(R.drawable.avatar_default)
                    .fitCenter()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // Skips the update once the activity is destroyed or the holder now
                            // shows another message. The cast requires the adapter's context to be
                            // an Activity; any other context makes this line throw
                            // ClassCastException.
                            if (((Activity) context).isDestroyed() || receiveTextViewHolder.binding.avatarImage.getTag() != message) {
                                return;
                            }
                            // Wraps the bitmap in a circular drawable so the avatar shows as a
                            // circle.
                            RoundedBitmapDrawable bitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            bitmapDrawable.setCircular(true);
                            receiveTextViewHolder.binding.avatarImage.setImageDrawable(bitmapDrawable);
                        }
                    });
            // Only text elements show their own text. Every other element type shows one fixed
            // string resource.
            if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                receiveTextViewHolder.binding.contentText.setText(message.getTextElem().getText());
            } else {
                receiveTextViewHolder.binding.contentText.setText(context.getString(2131755359));
            }

            // Status 3 shows the badge and any other status hides it. Both cases are set because
            // holders are reused.
            if (message.getStatus() == 3) {
                receiveTextViewHolder.binding.badgeImage.setVisibility(View.VISIBLE);
            } else {
                receiveTextViewHolder.binding.badgeImage.setVisibility(View.GONE);
            }

            // Tapping another sender's avatar opens that sender's profile, using the id parsed
            // from the message's user id.
            receiveTextViewHolder.binding.avatarImage.setOnClickListener(v -> {
                openSenderProfile(message, v);
            });
        } else if (holder instanceof SelfTextViewHolder) {
            SelfTextViewHolder selfTextViewHolder = (SelfTextViewHolder) holder;
            selfTextViewHolder.binding.avatarImage.setTag(message);

            Glide.with(context)
                    .asBitmap()
                    .load(message.getFaceUrl())
                    .placeholder(R.drawable.avatar_default)
                    .fitCenter()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            if (((Activity) context).isDestroyed() || selfTextViewHolder.binding.avatarImage.getTag() != message) {
                                return;
                            }
                            RoundedBitmapDrawable bitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            bitmapDrawable.setCircular(true);
                            selfTextViewHolder.binding.avatarImage.setImageDrawable(bitmapDrawable);
                        }
                    });
            if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                selfTextViewHolder.binding.contentText.setText(message.getTextElem().getText());
            } else {
                selfTextViewHolder.binding.contentText.setText(context.getString(2131755359));
            }


            // Status 3 shows only failView, status 1 shows only sendingView, and any other status
            // hides both. Each branch sets both views so a reused holder keeps no stale indicator.
            if (message.getStatus() == 3) {
                selfTextViewHolder.binding.failView.setVisibility(View.VISIBLE);
                selfTextViewHolder.binding.sendingView.setVisibility(View.GONE);
            } else if (message.getStatus() == 1) {
                selfTextViewHolder.binding.failView.setVisibility(View.GONE);
                selfTextViewHolder.binding.sendingView.setVisibility(View.VISIBLE);
            } else {
                selfTextViewHolder.binding.failView.setVisibility(View.GONE);
                selfTextViewHolder.binding.sendingView.setVisibility(View.GONE);
            }
            // Tapping an avatar on an own text message opens the current user's profile from
            // UserManager instead of parsing the message.
            selfTextViewHolder.binding.avatarImage.setOnClickListener(v -> {
                openSelfProfile(v);
            });
        } else if (holder instanceof SelfPresentViewHolder) {
            SelfPresentViewHolder selfPresentViewHolder = (SelfPresentViewHolder) holder;
            selfPresentViewHolder.binding.avatarImage.setTag(message);

            Glide.with(context)
                    .asBitmap()
                    .load(message.getFaceUrl())
                    .placeholder(R.drawable.avatar_default)
                    .fitCenter()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            if (((Activity) context).isDestroyed() || selfPresentViewHolder.binding.avatarImage.getTag() != message) {
                                return;
                            }
                            RoundedBitmapDrawable bitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            bitmapDrawable.setCircular(true);
                            selfPresentViewHolder.binding.avatarImage.setImageDrawable(bitmapDrawable);
                        }
                    });

            // The custom element's bytes are decoded as UTF-8 JSON and parsed by CustomIMMessage.
            // getItemViewType only gives this layout when the parse yields a Present, and the cast
            // below relies on that.
            byte[] presentBytes = message.getCustomElem().getData();
            String presentDataJson = new String(presentBytes, StandardCharsets.UTF_8);
            CustomIMMessage selfIMMessage = CustomIMMessage.getInstance(presentDataJson);
            Present sendPresent = (Present) selfIMMessage.getResult();
            Present.Notice notice;
            // Picks the notice by comparing the sender's numeric id, taken after a three-character
            // prefix, with the current user id. A match uses the send notice; otherwise the
            // receive notice is used. Example: a sender made of a prefix followed by 42 matches
            // when getUserId returns 42.
            if (Long.valueOf(message.getSender().substring(3)).longValue() == UserManager.getInstance().getUserId()) {
                notice = sendPresent.getSendNotice();
            } else {
                notice = sendPresent.getReceiveNotice();
            }
            // Without a notice, the title, subtitle, price label and gift icon are cleared.
            selfPresentViewHolder.binding.photoImage.setTag(message);
            // Fills the title, subtitle and price label from the notice, then loads the gift icon
            // into photoImage. The load is guarded by the tag set just above.
            if (notice != null) {
                selfPresentViewHolder.binding.titleText.setText(notice.getTitle());
                selfPresentViewHolder.binding.subtitleText.setText(notice.getMessage());
                selfPresentViewHolder.binding.secondButton.setText(notice.getGiftPriceLabel());
                Glide.with(context)
                        .asBitmap()
                        .load(notice.getGiftIcon())
                        .fitCenter()
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                if (((Activity) context).isDestroyed() || selfPresentViewHolder.binding.photoImage.getTag() != message) {
                                    return;
                                }
                                RoundedBitmapDrawable bitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                                // Gift icons get rounded corners with a 12-pixel radius, instead
                                // of the circle used for avatars.
                                bitmapDrawable.setCornerRadius(12f);

                                selfPresentViewHolder.binding.photoImage.setImageDrawable(bitmapDrawable);
                            }
                        });
            } else {
                selfPresentViewHolder.binding.titleText.setText("");
                selfPresentViewHolder.binding.subtitleText.setText("");
                selfPresentViewHolder.binding.secondButton.setText("");
                selfPresentViewHolder.binding.photoImage.setImageDrawable(null);
            }
            // On an own present row, the avatar opens the current user's profile and firstButton
            // forwards the row position to the listener.
            selfPresentViewHolder.binding.avatarImage.setOnClickListener(v -> {
                openSelfProfileFromPresent(v);
            });
            selfPresentViewHolder.binding.firstButton.setOnClickListener(v -> {
                dispatchItemClick(position, v);
            });
        } else if (holder instanceof ReceivePresentViewHolder) {
            // Uses the same decoding and notice choice as the own-present branch. The notice still
            // depends on the sender id rather than on the layout.
            ReceivePresentViewHolder receivePresentViewHolder = (ReceivePresentViewHolder) holder;
            receivePresentViewHolder.binding.avatarImage.setTag(message);

            Glide.with(context)
                    .asBitmap()
                    .load(message.getFaceUrl())
                    .placeholder(R.drawable.avatar_default)
                    .fitCenter()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            if (((Activity) context).isDestroyed() || receivePresentViewHolder.binding.avatarImage.getTag() != message) {
                                return;
                            }
                            RoundedBitmapDrawable bitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            bitmapDrawable.setCircular(true);
                            receivePresentViewHolder.binding.avatarImage.setImageDrawable(bitmapDrawable);
                        }
                    });

            byte[] presentBytes = message.getCustomElem().getData();
            String presentDataJson = new String(presentBytes, StandardCharsets.UTF_8);
            CustomIMMessage selfIMMessage = CustomIMMessage.getInstance(presentDataJson);
            Present sendPresent = (Present) selfIMMessage.getResult();
            Present.Notice notice;
            if (Long.valueOf(message.getSender().substring(3)).longValue() == UserManager.getInstance().getUserId()) {
                notice = sendPresent.getSendNotice();
            } else {
                notice = sendPresent.getReceiveNotice();
            }
            receivePresentViewHolder.binding.photoImage.setTag(message);
            if (notice != null) {
                receivePresentViewHolder.binding.titleText.setText(notice.getTitle());
                receivePresentViewHolder.binding.subtitleText.setText(notice.getMessage());
                receivePresentViewHolder.binding.secondButton.setText(notice.getGiftPriceLabel());
                Glide.with(context)
                        .asBitmap()
                        .load(notice.getGiftIcon())
                        .fitCenter()
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                if (((Activity) context).isDestroyed() || receivePresentViewHolder.binding.photoImage.getTag() != message) {
                                    return;
                                }
                                RoundedBitmapDrawable bitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                                bitmapDrawable.setCornerRadius(12f);
                                receivePresentViewHolder.binding.photoImage.setImageDrawable(bitmapDrawable);
                            }
                        });
            } else {
                receivePresentViewHolder.binding.titleText.setText("");
                receivePresentViewHolder.binding.subtitleText.setText("");
                receivePresentViewHolder.binding.secondButton.setText("");
                receivePresentViewHolder.binding.photoImage.setImageDrawable(null);
            }

            // Opens the profile for the id parsed from the message's user id.
            receivePresentViewHolder.binding.avatarImage.setOnClickListener(v -> {
                openSenderProfileFromPresent(message, v);
            });

            // firstButton reports the adapter position captured at bind time.
            receivePresentViewHolder.binding.firstButton.setOnClickListener(v -> {
                dispatchPresentClick(position, v);
            });
        }
    }

    /**
     * This helper and openSelfProfileFromPresent open the same screen for the current user's id;
     * neither reads its view argument.
     */
    private void openSelfProfile(View v) {
        UserActivity.start(context, UserManager.getInstance().getUserId());
    }

    private void openSelfProfileFromPresent(View v) {
        UserActivity.start(context, UserManager.getInstance().getUserId());
    }

    /**
     * substring throws if the user id is shorter than three characters. Long.parseLong throws
     * NumberFormatException if the remaining text is not a plain number.
     */
    private void openSenderProfile(V2TIMMessage message, View v) {
        // the numeric user id follows a three-character prefix in the IM user id
        long userId = Long.parseLong(message.getUserID().substring(3));
        UserActivity.start(context, userId);
    }

    private void openSenderProfileFromPresent(V2TIMMessage message, View v) {
        long userId = Long.parseLong(message.getUserID().substring(3));
        UserActivity.start(context, userId);
    }

    /**
     * This helper and dispatchPresentClick both call onItemClick, so the listener receives only
     * the position. A null listener turns the tap into a no-op.
     */
    private void dispatchItemClick(int position, View v) {
        if (listener != null) {
            listener.onItemClick(position);
        }
    }

    private void dispatchPresentClick(int position, View v) {
        if (listener != null) {
            listener.onItemClick(position);
        }
    }

    @Override
    public int getItemCount() {
        if (this.messages == null)
            return 0;
        return this.messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Own messages are found by comparing the sender with the current user's name, whereas the
        // bind code compares the sender's numeric part with the user id. A custom message that
        // doesn't parse, or parses to something other than a Present, falls back to the text
        // layout for its side.
        V2TIMMessage message = this.messages.get(position);
        if (message.getSender().equals(UserManager.getInstance().getUser().getUserName())) {
            if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                byte[] presentBytes = message.getCustomElem().getData();
                String presentDataJson = new String(presentBytes, StandardCharsets.UTF_8);
                CustomIMMessage selfIMMessage = CustomIMMessage.getInstance(presentDataJson);
                // Example: an own custom message that parses to a Present returns 3, and an own
                // text message returns 1.
                if (selfIMMessage != null && selfIMMessage.getResult() instanceof Present) {
                    return 3;
                }
            }

            return 1;
        } else {
            if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                byte[] presentBytes = message.getCustomElem().getData();
                String presentDataJson = new String(presentBytes, StandardCharsets.UTF_8);
                CustomIMMessage selfIMMessage = CustomIMMessage.getInstance(presentDataJson);
                if (selfIMMessage != null && selfIMMessage.getResult() instanceof Present) {
                    return 2;
                }
            }
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 2 and 3 share the ItemAvatarTitleBinding layout but use different holder classes,
        // so onBindViewHolder can tell them apart. Any type other than 1, 2 or 3 gets the
        // AvatarItemBinding2 layout.
        if (viewType == 1) {
            SelfTextItemBinding selfTextItemBinding = SelfTextItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            SelfTextViewHolder viewHolder = new SelfTextViewHolder(selfTextItemBinding);
            return viewHolder;
        } else if (viewType == 2) {
            ItemAvatarTitleBinding itemBinding = ItemAvatarTitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            ReceivePresentViewHolder viewHolder = new ReceivePresentViewHolder(itemBinding);
            return viewHolder;
        } else if (viewType == 3) {
            ItemAvatarTitleBinding itemBinding = ItemAvatarTitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            SelfPresentViewHolder viewHolder = new SelfPresentViewHolder(itemBinding);
            return viewHolder;
        } else {
            AvatarItemBinding2 itemBinding = AvatarItemBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            ReceiveTextViewHolder viewHolder = new ReceiveTextViewHolder(itemBinding);
            return viewHolder;
        }
    }

    public void setMessages(List<V2TIMMessage> messages) {
        this.messages = messages;
    }

    public class ReceiveTextViewHolder extends RecyclerView.ViewHolder {
        public AvatarItemBinding2 binding;

        public ReceiveTextViewHolder(AvatarItemBinding2 itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }
    }

    public class SelfTextViewHolder extends RecyclerView.ViewHolder {
        public SelfTextItemBinding binding;

        public SelfTextViewHolder(SelfTextItemBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }
    }

    public class SelfPresentViewHolder extends RecyclerView.ViewHolder {
        public ItemAvatarTitleBinding binding;

        public SelfPresentViewHolder(ItemAvatarTitleBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }
    }

    public class ReceivePresentViewHolder extends RecyclerView.ViewHolder {
        public ItemAvatarTitleBinding binding;

        public ReceivePresentViewHolder(ItemAvatarTitleBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }
    }

    /**
     * Receives only the adapter position of the present row whose first button was tapped.
     */
    public interface OnMessageClickListener {
        void onItemClick(int position);
    }
}
