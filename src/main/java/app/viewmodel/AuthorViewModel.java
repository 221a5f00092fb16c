package app.viewmodel;

import com.ralretro.gm.dress.entity.Author;
import com.ralretro.gm.dress.entity.MessageGroup;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.entity.response.PageResult;

import app.dress.viewmodel2.AuthorRepository;
import app.dress.viewmodel2.MessageRepository;

import b.o.p;
import b.o.x;

import java.util.List;

/**
 * Joins an AuthorRepository with its own MessageRepository; six author holders and one
 * message-group holder are read once in the constructor.
 */
public class AuthorViewModel extends x {
    public AuthorRepository repository;
    public p<DataResult<PageResult<List<Author>>>> searchedAuthors;
    public p<DataResult<Author>> blacklistRemoveResult;
    public p<DataResult<PageResult<List<Author>>>> recommendedAuthors;
    public p<DataResult<Author>> unfollowResult;
    public p<DataResult<Author>> followResult;
    public p<DataResult<Author>> blacklistAddResult;
    public MessageRepository messageRepository;
    public p<DataResult<List<MessageGroup>>> messageGroupResult;

    /**
     * repository must be created before any holder is read from it, and messageRepository before
     * messageGroupResult.
     */
    public AuthorViewModel() {
        this.repository = new AuthorRepository();
        this.blacklistAddResult = this.repository.getBlacklistAddResult();
        this.blacklistRemoveResult = this.repository.getBlacklistRemoveResult();
        this.unfollowResult = this.repository.getUnfollowResult();
        this.followResult = this.repository.getFollowResult();
        this.recommendedAuthors = this.repository.getAuthorPageResult();
        this.searchedAuthors = this.repository.getFansPageResult();
        this.repository.getFollowingPageResult();
        this.messageRepository = new MessageRepository();
        this.messageGroupResult = this.messageRepository.getGroups();
    }

    /**
     * author is forwarded as given; none of these author actions check for null.
     */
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
     * page passes through unchecked.
     */
    public void loadFollowedUsers(int page) {
        this.repository.loadFollowedUsers(page);
    }

    public void followAuthor(Author author) {
        this.repository.follow(author);
    }

    /**
     * Same paging rule: page is forwarded without range checks.
     */
    public void loadFollowingUsers(int page) {
        this.repository.loadFollowingUsers(page);
    }

    public p<DataResult<Author>> getBlacklistAddResult() {
        return this.blacklistAddResult;
    }

    public p<DataResult<Author>> getBlacklistRemoveResult() {
        return this.blacklistRemoveResult;
    }

    public p<DataResult<Author>> getUnfollowResult() {
        return this.unfollowResult;
    }

    public p<DataResult<Author>> getFollowResult() {
        return this.followResult;
    }

    public p<DataResult<PageResult<List<Author>>>> getRecommendedAuthors() {
        return this.recommendedAuthors;
    }

    public p<DataResult<PageResult<List<Author>>>> getSearchedAuthors() {
        return this.searchedAuthors;
    }

    public p<DataResult<List<MessageGroup>>> getMessageGroupResult() {
        return this.messageGroupResult;
    }

    public void loadMessageGroups() {
        this.messageRepository.loadGroups();
    }

    public void sendMessageAck(String key) {
        this.messageRepository.sendMessageAck(key);
    }
}
