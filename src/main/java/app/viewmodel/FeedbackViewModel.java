/*
 * Submits Feedback objects through a UserConfigRepository and exposes that repository's feedback
 * result holder. It also keeps a page index that lives as long as the ViewModel.
 */
package app.viewmodel;

import com.ralretro.gm.dress.entity.Feedback;
import com.ralretro.gm.dress.entity.response.DataResult;

import app.dress.viewmodel2.UserConfigRepository;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class FeedbackViewModel extends ViewModel {
    public UserConfigRepository feedbackRepository;
    public MutableLiveData<DataResult> submitResult;
    /**
     * Starts at 0 and changes only through setCurrentPage; nothing here checks its range.
     */
    public int currentPage = 0;

    public int getCurrentPage() {
        return this.currentPage;
    }

    public MutableLiveData<DataResult> getSubmitResult() {
        return this.submitResult;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public FeedbackViewModel() {
        this.feedbackRepository = new UserConfigRepository();
        this.submitResult = this.feedbackRepository.getFeedbackResult();
    }

    public void submitFeedback(Feedback feedback) {
        this.feedbackRepository.submitFeedback(feedback);
    }
}
