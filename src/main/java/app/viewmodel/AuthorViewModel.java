/*
 * Serves author screens by combining an AuthorRepository for follow, unfollow, blacklist and
 * author paging with a MessageRepository for message groups and acknowledgements. The constructor
 * copies LiveData holders out of both repositories, and the getters return them unchanged. Each
 * action method passes its Author, page number or key to a single repository call. Callers observe
 * a holder and then call the matching action; LiveData also hands its latest value to observers
 * that subscribe later.
 */
package app.viewmodel;

import com.ralretro.gm.dress.entity.Author;
import com.ralretro.gm.dress.entity.MessageGroup;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.entity.response.PageResult;

import app.dress.viewmodel2.AuthorRepository;
import app.dress.viewmodel2.MessageRepository;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

public class AuthorViewModel extends ViewModel {
    public AuthorRepository repository;
    public MutableLiveData<DataResult<PageResult<List<Author>>>> searchedAuthors;
    public MutableLiveData<DataResult<Author>> blacklistRemoveResult;
    public MutableLiveData<DataResult<PageResult<List<Author>>>> recommendedAuthors;
    public MutableLiveData<DataResult<Author>> unfollowResult;
    public MutableLiveData<DataResult<Author>> followResult;
    public MutableLiveData<DataResult<Author>> blacklistAddResult;
    public MessageRepository messageRepository;
    public MutableLiveData<DataResult<List<MessageGroup>>> messageGroupResult;

    /**
     * Each holder is read only after its repository has been constructed on the line before it, so
     * moving a read above its repository's creation would dereference null.
     */
    public AuthorViewModel() {
        this.repository = new AuthorRepository();
        this.blacklistAddResult = this.repository.getBlacklistAddResult();
        this.blacklistRemoveResult = this.repository.getBlacklistRemoveResult();
        this.unfollowResult = this.repository.getUnfollowResult();
        this.followResult = this.repository.getFollowResult();
        // recommendedAuthors is backed by the repository's author page holder, and searchedAuthors
        // by its fans page holder.
        this.recommendedAuthors = this.repository.getAuthorPageResult();
        this.searchedAuthors = this.repository.getFansPageResult();
        this.repository.getFollowingPageResult();
        this.messageRepository = new MessageRepository();
        this.messageGroupResult = this.messageRepository.getGroups();
    }

    public void blacklistAdd(Author author) {
        this.repository.blacklistAdd(author);
    }

    public void unfollowAuthor(Author author) {
        this.repository.unfollow(author);
    }

    public void blacklistRemove(Author author) {
        this.repository.blacklistRemove(author);
    }

    /**
     * loadFollowedUsers and loadFollowingUsers each pass a page number unchanged to a separate
     * repository method, and no range check is made here.
     */
    public void loadFollowedUsers(int page) {
        this.repository.loadFollowedUsers(page);
    }

    public void followAuthor(Author author) {
        this.repository.follow(author);
    }

    public void loadFollowingUsers(int page) {
        this.repository.loadFollowingUsers(page);
    }

    public MutableLiveData<DataResult<Author>> getBlacklistAddResult() {
        return this.blacklistAddResult;
    }

    public MutableLiveData<DataResult<Author>> getBlacklistRemoveResult() {
        return this.blacklistRemoveResult;
    }

    public MutableLiveData<DataResult<Author>> getUnfollowResult() {
        return this.unfollowResult;
    }

    public MutableLiveData<DataResult<Author>> getFollowResult() {
        return this.followResult;
    }

    public MutableLiveData<DataResult<PageResult<List<Author>>>> getRecommendedAuthors() {
        return this.recommendedAuthors;
    }

    public MutableLiveData<DataResult<PageResult<List<Author>>>> getSearchedAuthors() {
        return this.searchedAuthors;
    }

    public MutableLiveData<DataResult<List<MessageGroup>>> getMessageGroupResult() {
        return this.messageGroupResult;
    }

    public void loadMessageGroups() {
        this.messageRepository.loadGroups();
    }

    /**
     * The key goes unchanged to the message repository's acknowledgement call.
     */
    public void sendMessageAck(String key) {
        this.messageRepository.sendMessageAck(key);
    }
}
