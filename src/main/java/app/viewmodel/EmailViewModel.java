/*
 * Wraps an EmailRepository. Holders for the email list, a single email, an operation status and a
 * reward list are taken from the repository at construction. The action methods pass ids straight
 * through to it.
 */
package app.viewmodel;

import com.ralretro.gm.dress.entity.Email;
import com.ralretro.gm.dress.entity.Reward;
import com.ralretro.gm.dress.entity.response.DataResult;

import app.dress.viewmodel2.EmailRepository;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

public class EmailViewModel extends ViewModel {
    public EmailRepository repository = new EmailRepository();
    /**
     * These initializers depend on repository being declared first, because Java runs them top to
     * bottom.
     */
    public MutableLiveData<DataResult<List<Email>>> emailList = this.repository.getEmailList();
    public MutableLiveData<DataResult<Email>> email = this.repository.getEmail();
    /**
     * Typed with a raw DataResult, so observers get no payload type from the compiler.
     */
    public MutableLiveData<DataResult> result = this.repository.getStatus();
    public MutableLiveData<DataResult<List<Reward>>> rewardList = this.repository.getRewardList();

    public MutableLiveData<DataResult<List<Reward>>> getRewardList() {
        return this.rewardList;
    }

    public MutableLiveData<DataResult> getResult() {
        return this.result;
    }

    public MutableLiveData<DataResult<List<Email>>> getEmailList() {
        return this.emailList;
    }

    public MutableLiveData<DataResult<Email>> getEmail() {
        return this.email;
    }

    public void readMail(long emailId) {
        this.repository.readMail(emailId);
    }

    public void collectMail(long emailId) {
        this.repository.collectMail(emailId);
    }

    public void deleteReadMails() {
        this.repository.deleteReadMails();
    }

    public void loadEmails() {
        this.repository.fetchEmails();
    }
}
