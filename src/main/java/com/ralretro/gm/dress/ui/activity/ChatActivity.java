/*
 * Shows a one-to-one chat with a single author through the V2TIM message manager, using the
 * author's user name as the conversation id. One shared `messages` list holds the conversation.
 * History arrives in pages of 20: the first page replaces the list and older pages are appended at
 * the end. Received, sent and gift messages are inserted at index 0. The `author` object is
 * updated by a user lookup and by dialog callbacks, and `refreshAuthorInfo` redraws the header
 * from it. The message listener registered in `initMessageList` is removed in `onDestroy`, which
 * also marks the conversation read and clears the chat author in `UserManager`.
 */
package com.ralretro.gm.dress.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.entity.Author;
import com.ralretro.gm.dress.entity.Feedback;
import com.ralretro.gm.dress.entity.User;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.ui.base.BaseActivity;
import com.ralretro.gm.dress.ui.view.AuthorDialog;
import com.ralretro.gm.dress.ui.view.SelectGiftDialog;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.gyf.immersionbar.ImmersionBar;
import app.ui.binding.ChatBinding;
import app.manager.UserManager;
import app.ui.adapter.MessageGroupAdapter2;
import app.viewmodel.AuthorViewModel;
import app.network.secure.EventTracker;

import java.util.List;

public class ChatActivity extends com.ralretro.gm.dress.ui.base.BaseActivity implements View.OnClickListener {
    public ChatBinding binding;
    /**
     * Read from the "data" extra. Its user name addresses every history, send and read call, and
     * its relation flags are changed in place by the user lookup and the dialog callbacks.
     */
    public Author author;
    public MessageGroupAdapter2 adapter;
    public AuthorViewModel viewModel;
    /**
     * Newest message sits at index 0. The field stays null until the first history page arrives,
     * so any insert before then is dropped by the null checks.
     */
    public List<V2TIMMessage> messages;
    /**
     * Kept so `onDestroy` can unregister this same instance.
     */
    private V2TIMAdvancedMsgListener msgListener;

    /**
     * Serves as the gift dialog's listener. The gift message goes to index 0, which the reversed
     * layout shows at the bottom, and the view scrolls there.
     */
    private void prependMessage(final V2TIMMessage message) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (messages != null) {
                    messages.add(0, message);
                    adapter.setMessages(messages);
                    adapter.notifyDataSetChanged();
                    binding.recyclerView.scrollToPosition(0);
                }
            }
        });
    }

    public static void start(Context context, Author author) {
        try {
            Intent intent = new Intent(context, ChatActivity.class);
            intent.putExtra("data", author);
            // A non-Activity context has no task to start into, so `FLAG_ACTIVITY_NEW_TASK` is
            // added; any exception from launching is swallowed.
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ChatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        author = (Author) getIntent().getSerializableExtra("data");
        // Starts the lookup before observing it; on success `onUserInfoResult` overwrites the
        // author's flags and avatar.
        appViewModel.fetchUserById(author.getId());
        appViewModel.getUserByIdResult().observe(this, this::onUserInfoResult);
        initClickListeners();
        initMessageList();
        viewModel = getViewModel(AuthorViewModel.class);
        viewModel.getFollowResult().observe(this, this::onFollowResult);

        // Records the open conversation in `UserManager`; `onDestroy` sets it back to null.
        UserManager.getInstance().setChatAuthor(author);
        // By the time this login check runs, the history load and listener setup above have
        // already run; a logged-out user gets a toast, the login screen, and this screen closes.
        if (!UserManager.getInstance().isLoggedIn()) {
            showToast("必须登录才能私聊哦~");
            LoginActivity.launch(this);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Marks the conversation read again on close, so messages that arrived while it was open
        // are covered.
        markMessagesRead();
        // Unregistering stops `onRecvNewMessage` from touching this activity's list and views once
        // it is gone.
        if (msgListener != null) {
            V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
            msgListener = null;
        }
        UserManager.getInstance().setChatAuthor(null);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Bar styling is reapplied on every resume.
        ImmersionBar bar = ImmersionBar.with(this);
        bar.fitsSystemWindows(true);
        bar.statusBarDarkFont(true);
        bar.statusBarColor(2131099969);
        bar.navigationBarColor(2131099730);
        bar.init();
        onResumeExtra();
    }

    public final void initMessageList() {
        // The adapter, layout and scroll listener are created only on the first call. The history
        // load, read mark and new message listener below run on every call.
        if (adapter == null) {
            adapter = new MessageGroupAdapter2(this);
            // `reverseLayout` true puts index 0 at the bottom, next to the input, so the newest
            // message is what the user sees first.
            LinearLayoutManager lm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true);
            binding.recyclerView.setLayoutManager(lm);
            binding.recyclerView.setAdapter(adapter);
            binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Idle, unable to scroll back but able to scroll forward, means the view
                        // rests at the oldest loaded message.
                        if (binding.recyclerView.canScrollVertically(1) && !binding.recyclerView.canScrollVertically(-1)) {
                            // 列表是倒序的，滚动到顶部时加载更早的消息
                            V2TIMMessage lastMessage = com.blankj.utilcode.util.CollectionUtils.isNotEmpty(messages) ? messages.get(messages.size()-1) : null;
                            // Asks for up to 20 messages older than the last (oldest) entry and
                            // appends them at the end. An empty list gives a null anchor, which
                            // requests the newest page instead.
                            V2TIMManager.getMessageManager().getC2CHistoryMessageList(author.getUserName(), 20, lastMessage, new V2TIMValueCallback<List<V2TIMMessage>>() {
                                @Override
                                public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                                    if (v2TIMMessages != null) {
                                        messages.addAll(v2TIMMessages);
                                        adapter.setMessages(messages);
                                        adapter.notifyDataSetChanged();
                                    }
                                }

                                @Override
                                public void onError(int code, String desc) {

                                }
                            });
                        }
                    }
                }
            });
            adapter.setListener(this::onRetryClick);
        }

        // The first page replaces the list reference, and every other path then mutates this same
        // list.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(author.getUserName(), 20, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                if (v2TIMMessages != null) {
                    messages = v2TIMMessages;
                    adapter.setMessages(messages);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(int code, String desc) {

            }
        });

        markMessagesRead();

        msgListener = new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                // Only messages whose sender is this author enter the list; messages from other
                // conversations are ignored here.
                if (msg.getSender().equals(author.getUserName())) {
                    // Posted to the main thread before the list and `RecyclerView` are touched.
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (messages != null) {
                                messages.add(0, msg);
                                adapter.setMessages(messages);
                                adapter.notifyDataSetChanged();
                                binding.recyclerView.scrollToPosition(0);
                            }
                        }
                    });
                }
            }
        };
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
    }

    public final void markMessagesRead() {
        // Both outcomes are ignored.
        V2TIMManager.getMessageManager().markC2CMessageAsRead(author.getUserName(), new V2TIMCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int code, String desc) {

            }
        });
    }

    public final void sendTextMessage() {
        String content = binding.etContent.getText().toString();
        // Content that is blank after trimming is not sent, but non-blank content is sent
        // untrimmed.
        if (StringUtils.isEmpty(content.trim())) {
            return;
        }
        final V2TIMMessage message = V2TIMManager.getMessageManager().createTextMessage(content);
        // A null group id makes this a one-to-one message to the author's user name. The local
        // insert below does not wait for this result.
        V2TIMManager.getMessageManager().sendMessage(message, author.getUserName(), null, 1, false, null, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onProgress(int i) {

            }

            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                // Success and failure both just rebind the same list, so the row is redrawn once
                // the send finishes.
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (adapter != null) {
                            adapter.setMessages(messages);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
            }

            @Override
            public void onError(int i, String s) {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (adapter != null) {
                            adapter.setMessages(messages);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        });
        // Inserted at index 0 right after the send is issued, so the message shows while still
        // sending; before the first page loads it is not shown.
        if (messages != null) {
            messages.add(0, message);
            adapter.setMessages(messages);
            adapter.notifyDataSetChanged();
            binding.recyclerView.scrollToPosition(0);
        }
        binding.etContent.setText(null);
        EventTracker.onEvent("ttzb_msg_send");
    }

    public final void initClickListeners() {
        binding.toolbar.setNavigationOnClickListener(this::onBackClick);
        binding.btnSend.setOnClickListener(this);
        binding.tvFollow.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);
        binding.ivMore.setOnClickListener(this);
        binding.flGift.setOnClickListener(this);
        binding.ivAvatar.setOnClickListener(this);
        // Draws the header from the intent's author first; the user lookup redraws it later.
        refreshAuthorInfo();
    }

    /**
     * Sets the avatar, nickname and follow button from `author`. It returns early when there is no
     * author, and skips loading when the avatar URL is empty.
     */
    public final void refreshAuthorInfo() {
        if (author == null) {
            return;
        }
        if (!StringUtils.isEmpty(author.getAvatar())) {
            Glide.with(this).asBitmap().load(author.getAvatar())
                    .placeholder(2131231078)
                    .fitCenter()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // The image can arrive after the activity is destroyed, and is then
                            // dropped.
                            if (isDestroyed()) {
                                return;
                            }
                            RoundedBitmapDrawable rd = RoundedBitmapDrawableFactory.create(ChatActivity.this.getResources(), resource);
                            rd.setCircular(true);
                            binding.ivAvatar.setImageDrawable(rd);
                        }
                    });
        }
        binding.tvNickname.setText(author.getNickname());
        // The follow button is shown only while the author is not yet followed.
        if (author.isFollowing()) {
            binding.tvFollow.setVisibility(View.GONE);
        } else {
            binding.tvFollow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_avatar:
                UserActivity.start(this, author.getId());
                break;
            case R.id.iv_more:
                AuthorDialog authorDialog = new AuthorDialog();
                Bundle args1 = new Bundle();
                args1.putSerializable("data", author);
                authorDialog.setArguments(args1);
                authorDialog.setListener(new AuthorDialog.AuthorActionListener() {
                    @Override
                    public void onClose() {
                        // The report flow builds a feedback attachment from the author's avatar,
                        // nickname and id, then opens `FeedbackActivity`.
                        Feedback feedback = new Feedback();
                        Feedback.Attachment attachment = new Feedback.Attachment();
                        attachment.setSourceType(1L);
                        attachment.setIcon(author.getAvatar());
                        attachment.setSourceContent(author.getNickname());
                        attachment.setSourceId(author.getId());
                        attachment.setTargetUid(author.getId());
                        feedback.setAttachment(attachment);
                        FeedbackActivity.launch(ChatActivity.this, feedback);
                    }

                    @Override
                    public void onBlacklisted(DataResult<Author> result) {
                        // Dialog results only change local flags; the header is not redrawn here.
                        author.setBlacking(true);
                    }

                    @Override
                    public void onUnblacklisted(DataResult<Author> result) {
                        author.setBlacking(false);
                    }

                    @Override
                    public void onUnfollowed(DataResult<Author> result) {
                        author.setFollowing(false);
                    }
                });
                authorDialog.show(this);
                break;
            case R.id.tv_follow:
                viewModel.followAuthor(author); // the follow call (blacklistAdd blacklists)
                break;
            case R.id.iv_close:
                // Hides the follow tip only; the follow state is unchanged.
                binding.layoutFollowTip.setVisibility(View.GONE);
                break;
            case R.id.btn_send:
                sendTextMessage();
                break;
            case R.id.fl_gift:
                showGiftDialog();
                break;
            default:
                break;
        }
    }

    public final void showGiftDialog() {
        SelectGiftDialog dialog = new SelectGiftDialog();
        Bundle args = new Bundle();
        args.putSerializable("data", author);
        dialog.setArguments(args);
        dialog.setListener(this::prependMessage);
        dialog.show(this);
    }

    public final void onFollowResult(DataResult<Author> result) {
        // Catches the null that the reset at the end of this method emits.
        if (result == null) {
            return;
        }
        if (result.isSuccess()) {
            binding.tvFollow.setVisibility(View.GONE);
            binding.layoutFollowTip.setVisibility(View.GONE);
            showToast(String.format("关注成功，可以时刻关注[%s]的动态哟~", author.getNickname()));
        } else {
            showToast("关注失败~");
        }
        // Clearing the LiveData keeps the same result from showing its toast again when the
        // observer re-attaches.
        viewModel.getFollowResult().setValue(null);
    }

    /**
     * On success, copies the blacklist, follow and friend flags and the avatar from the looked-up
     * user onto `author`, then redraws. On failure the intent's values stay.
     */
    public final void onUserInfoResult(DataResult<User> result) {
        if (result.isSuccess()) {
            User user = result.getResult();
            author.setBlacked(user.isBlacked());
            author.setBlacking(user.isBlacking());
            author.setFollowed(user.isFollowed());
            author.setFollowing(user.isFollowing());
            author.setFriend(user.isFriend());
            author.setAvatar(user.getAvatar());
            refreshAuthorInfo();
        }
    }

    public final void onResumeExtra() {

    }

    @Override
    public void registerMessageListener() {

    }

    /**
     * The adapter's retry action reopens the gift dialog.
     */
    private void onRetryClick() {
        showGiftDialog();
    }

    private void onBackClick(View view) {
        finish();
    }
}
