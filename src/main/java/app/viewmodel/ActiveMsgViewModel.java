/*
 * Exposes one paged list of active messages from a MessageRepository and forwards page loads and
 * message acknowledgements to that repository. The LiveData is taken from the repository when the
 * ViewModel is built, so anything the repository publishes there reaches observers of
 * getActiveMsgResult.
 */
package app.viewmodel;

import com.ralretro.gm.dress.entity.ActiveMsg;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.entity.response.PageResult;

import app.dress.viewmodel2.MessageRepository;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

public class ActiveMsgViewModel extends ViewModel {
    public MessageRepository activeMsgRepository = new MessageRepository();
    /**
     * Java runs field initializers in textual order, so this line needs activeMsgRepository
     * declared above it; placed first, it would call getActiveMsgs on null.
     */
    public MutableLiveData<DataResult<PageResult<List<ActiveMsg>>>> activeMsgResult = this.activeMsgRepository.getActiveMsgs();

    public MutableLiveData<DataResult<PageResult<List<ActiveMsg>>>> getActiveMsgResult() {
        return this.activeMsgResult;
    }

    public void loadActiveMsgs(int page, int size) {
        this.activeMsgRepository.loadActiveMsgs(page, size);
    }

    public void sendMessageAck(String groupId) {
        this.activeMsgRepository.sendMessageAck(groupId);
    }
}
