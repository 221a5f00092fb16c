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
    public p<DataResult<Author>> blockedResult;
    public p<DataResult<PageResult<List<Author>>>> recommendedAuthors;
    public p<DataResult<Author>> fansResult;
    public p<DataResult<Author>> authorResult;
    public p<DataResult<Author>> followingResult;
    public MessageRepository messageRepository;
    public p<DataResult<List<MessageGroup>>> messageGroupResult;

    /**
     * repository must be created before any holder is read from it, and messageRepository before
     * messageGroupResult.
     */
    public AuthorViewModel() {
        this.repository = new AuthorRepository();
        this.followingResult = this.repository.getBlacklistAddResult();
        this.blockedResult = this.repository.getBlacklistRemoveResult();
        this.fansResult = this.repository.getUnfollowResult();
        this.authorResult = this.repository.getFollowResult();
        this.recommendedAuthors = this.repository.getAuthorPageResult();
        this.searchedAuthors = this.repository.getFansPageResult();
        this.repository.getFollowingPageResult();
        this.messageRepository = new MessageRepository();
        this.messageGroupResult = this.messageRepository.getGroups();
    }

    /**
     * author is forwarded as given; none of these author actions check for null.
     */
    public void followAuthor(Author author) {
        this.repository.blacklistAdd(author);
    }

    public void unfollowAuthor(Author author) {
        this.repository.unfollow(author);
    }

    public void blockAuthor(Author author) {
        this.repository.blacklistRemove(author);
    }

    /**
     * page passes through unchecked.
     */
    public void loadRecommendedAuthors(int page) {
        this.repository.loadAuthorPage(page);
    }

    public void reportAuthor(Author author) {
        this.repository.follow(author);
    }

    /**
     * Same paging rule: page is forwarded without range checks.
     */
    public void loadSearchedAuthors(int page) {
        this.repository.loadFansPage(page);
    }

    public p<DataResult<Author>> getFollowingResult() {
        return this.followingResult;
    }

    public p<DataResult<Author>> getBlockedResult() {
        return this.blockedResult;
    }

    public p<DataResult<Author>> getFansResult() {
        return this.fansResult;
    }

    public p<DataResult<Author>> getAuthorResult() {
        return this.authorResult;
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

    public void searchMessageGroups(String key) {
        this.messageRepository.sendMessageAck(key);
    }
}
