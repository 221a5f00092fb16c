/*
 * Wraps a chapter repository for the UI: the constructor stores five LiveData taken from it, and
 * each load or action method forwards its arguments unchanged. Callers observe a getter and then
 * trigger the matching repository call; no state is held here besides the repository and those
 * LiveData.
 */
package app.viewmodel;

import com.ralretro.gm.dress.entity.ChallengeResult;
import com.ralretro.gm.dress.entity.Chapter;
import com.ralretro.gm.dress.entity.TicketPrice;
import com.ralretro.gm.dress.entity.response.DataResult;


import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.HashMap;
import java.util.List;

public class ChapterViewModel extends ViewModel {
    /**
     * Created per ViewModel, so each ChapterViewModel has its own repository and LiveData.
     */
    public app.dress.viewmodel2.ChapterViewModel chapterRepository;
    public MutableLiveData<DataResult<List<Chapter>>> chaptersData;
    public MutableLiveData<DataResult<Chapter>> chapterData;
    public MutableLiveData<DataResult<TicketPrice>> ticketPriceData;

    /**
     * Raw DataResult bound to getResult, the only field without a typed payload.
     */
    public MutableLiveData<DataResult> chapterActionData;
    public MutableLiveData<DataResult<ChallengeResult>> challengeResultData;

    public ChapterViewModel() {
        super();
        chapterRepository = new app.dress.viewmodel2.ChapterViewModel();
        chaptersData = chapterRepository.getChapters();
        chapterData = chapterRepository.getChapter();
        ticketPriceData = chapterRepository.getTicketPrice();
        challengeResultData = chapterRepository.getChallengeResult();

        chapterActionData = chapterRepository.getResult();
    }

    /* 获取所有关卡 */
    public void loadChapters() {
        chapterRepository.loadChapters();
    }

    /* 解锁关卡 */
    public void loadChapter(long chapterId) {
        chapterRepository.loadChapter(chapterId);
    }

    /* 购买解锁券 */
    public void buyTicket(TicketPrice ticketPrice) {
        // The TicketPrice object is passed whole; loadTicketPrice supplies it through
        // ticketPriceData.
        chapterRepository.buyTicket(ticketPrice);
    }

    /* 获取解锁券价格 */
    public void loadTicketPrice() {
        chapterRepository.loadTicketPrice();
    }

    /* 提交闯关 */
    public void submitChallenge(HashMap map) {
        // The raw map passes through unchanged; its keys are set by the caller and read by the
        // repository.
        chapterRepository.submitChallenge(map);
    }

    public MutableLiveData<DataResult<List<Chapter>>> getChaptersData() {
        return chaptersData;
    }

    public MutableLiveData<DataResult<Chapter>> getChapterData() {
        return chapterData;
    }

    public MutableLiveData<DataResult<TicketPrice>> getTicketPriceData() {
        return ticketPriceData;
    }

    public MutableLiveData<DataResult> getChapterActionData() {
        return chapterActionData;
    }

    public MutableLiveData<DataResult<ChallengeResult>> getChallengeResultData() {
        return challengeResultData;
    }
}
