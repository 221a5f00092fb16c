package com.ralretro.gm.dress.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.ralretro.gm.dress.entity.MessageGroup;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.ui.activity.MainActivity;
import com.ralretro.gm.dress.ui.activity.UserSearchActivity;
import com.ralretro.gm.dress.ui.base.BaseFragment;

import app.ui.adapter.ConversationAdapter;
import app.ui.adapter.MessageGroupAdapter;
import app.ui.binding.FragmentSocialBinding;
import app.network.secure.EventTracker;
import app.viewmodel.AuthorViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class SocialFragment extends BaseFragment {
    public AuthorViewModel conversationViewModel;
    public FragmentSocialBinding binding;
    public int unreadCount = 0;
    public ConversationAdapter conversationAdapter;
    public List<V2TIMConversation> conversations = new ArrayList<>();
    public MessageGroupAdapter messageGroupAdapter;

    public static SocialFragment newInstance() {
        return new SocialFragment();
    }

    /**
     * Both the adapter and the unread badge change only on success. The adapter is built on the
     * first successful result and reused after that.
     */
    public final void onMessageGroupsLoaded(DataResult<List<MessageGroup>> result) {
        if (result.isSuccess()) {
            if (this.messageGroupAdapter == null) {
                this.messageGroupAdapter = new MessageGroupAdapter(this.activity);
                LinearLayoutManager manager = new LinearLayoutManager(this.activity, 1, false);
                this.binding.messageGroupList.setLayoutManager(manager);
                this.binding.messageGroupList.setAdapter(this.messageGroupAdapter);
            }
            // Each group's count is added as a long and cast back to int, so a total above the int
            // range wraps. For example, 2147483647 + 1 gives -2147483648.
            int count = 0;
            if (result.isSuccess()) {
                Iterator<MessageGroup> it = result.getResult().iterator();
                while (it.hasNext()) {
                    count = (int) (((long) count) + it.next().getUnreadCount());
                }
            }
            this.unreadCount = count;
            this.messageGroupAdapter.setGroups(result.getResult());
            this.messageGroupAdapter.notifyDataSetChanged();
            // The badge is pushed only when the host is MainActivity.
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).updateUnreadCount(this.unreadCount);
            }
        }
    }

    private void onSearchClicked(View view) {
        EventTracker.onEvent("ttzb_msg_search_start");
        UserSearchActivity.start(this.activity);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.conversationViewModel = getActivityViewModel(AuthorViewModel.class);
        this.conversationViewModel.getMessageGroupResult().observe(getViewLifecycleOwner(), result -> onMessageGroupsLoaded(result));
        this.binding.searchButton.setOnClickListener(view -> onSearchClicked(view));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = FragmentSocialBinding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Both lists reload on every resume, so they refresh when the user comes back to this screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadConversations();
        this.conversationViewModel.loadMessageGroups();
    }

    /**
     * An incoming conversation replaces the entry with the same ID in place, and unknown IDs are
     * appended. Each lookup is linear, so cost grows with both list sizes. Existing order is kept
     * unless sortAF is set.
     */
    public final void mergeConversations(List<V2TIMConversation> conversationList, boolean sortAF) {
        for (int i = 0; i < conversationList.size(); i++) {
            V2TIMConversation newConversation = conversationList.get(i);
            boolean find = false;
            int j = 0;
            while (true) {
                if (j >= this.conversations.size()) {
                    break;
                }
                V2TIMConversation conv = this.conversations.get(j);
                if (conv.getConversationID().equals(newConversation.getConversationID())) {
                    this.conversations.set(j, newConversation);
                    find = true;
                    break;
                }
                j++;
            }
            if (!find) {
                this.conversations.add(newConversation);
            }
        }
        if (sortAF) {
            // Newest last message first. Collections.sort is stable, so equal timestamps (compare
            // returns 0) keep their earlier order.
            Collections.sort(this.conversations, new Comparator<V2TIMConversation>() {

                @Override
                public int compare(V2TIMConversation a, V2TIMConversation b) {
                    if (a.getLastMessage().getTimestamp() > b.getLastMessage().getTimestamp()) {
                        return -1;
                    }
                    if (a.getLastMessage().getTimestamp() == b.getLastMessage().getTimestamp()) {
                        return 0;
                    }
                    return 1;
                }
            });
        }
        this.conversationAdapter.setConversations(this.conversations);
        this.conversationAdapter.notifyDataSetChanged();
    }

    /**
     * The adapter is created once. The SDK listener is registered again on every call.
     */
    public final void loadConversations() {
        if (this.conversationAdapter == null) {
            this.conversationAdapter = new ConversationAdapter(this.activity);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.activity, 1, false);
            this.binding.conversationList.setLayoutManager(linearLayoutManager);
            this.binding.conversationList.setAdapter(this.conversationAdapter);
        }
        // This starts at sequence 0 and fetches up to 100 conversations. No further pages are
        // requested. On error the list stays as it was.
        V2TIMManager.getConversationManager().getConversationList(0L, 100, new V2TIMValueCallback<V2TIMConversationResult>() {

            @Override
            public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
                // The initial page is merged unsorted and keeps the SDK's order. Only listener
                // updates re-sort.
                SocialFragment.this.mergeConversations(v2TIMConversationResult.getConversationList(), false);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        V2TIMManager.getConversationManager().setConversationListener(new V2TIMConversationListener() {

            @Override
            public void onConversationChanged(List<V2TIMConversation> list) {
                SocialFragment.this.mergeConversations(list, true);
            }

            @Override
            public void onNewConversation(List<V2TIMConversation> list) {
                SocialFragment.this.mergeConversations(list, true);
            }
        });
    }
}
