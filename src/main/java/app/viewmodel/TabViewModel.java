/*
 * Feeds a tabbed screen: message groups and messages come from a MessageRepository, movables come
 * from a MovableRepository, and the tab list is read from the tttab.json asset. The repository
 * holders are fixed in the constructor. The tab holder is created lazily on the first getTabs
 * call, which also parses the asset. The load methods only forward to the repositories.
 */
package app.viewmodel;

import com.google.gson.reflect.TypeToken;
import com.ralretro.gm.dress.entity.MessageGroup;
import com.ralretro.gm.dress.entity.Movable;
import com.ralretro.gm.dress.entity.TabDetail;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.entity.response.MessageResult;

import app.dress.viewmodel2.MessageRepository;
import app.dress.viewmodel2.MovableRepository;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.lang.reflect.Type;
import java.util.List;

public class TabViewModel extends ViewModel {
    public MessageRepository repository;
    public MutableLiveData<DataResult<List<MessageResult>>> messageResult;
    public MovableRepository movableRepository;
    public MutableLiveData<DataResult<List<Movable>>> movableResult;
    public MutableLiveData<DataResult<List<MessageGroup>>> tabGroupResult;
    public MutableLiveData<List<TabDetail>> tabs;

    public TabViewModel() {
        this.repository = new MessageRepository();
        this.tabGroupResult = this.repository.getGroups();
        this.messageResult = this.repository.getMessages();
        this.movableRepository = new MovableRepository();
        this.movableResult = this.movableRepository.getMovables();
    }

    public MutableLiveData<DataResult<List<MessageGroup>>> getTabGroupResult() {
        return this.tabGroupResult;
    }

    public void loadMessages() {
        this.repository.loadMessages();
    }

    public MutableLiveData<DataResult<List<MessageResult>>> getMessageResult() {
        return this.messageResult;
    }

    public MutableLiveData<DataResult<List<Movable>>> getMovableResult() {
        return this.movableResult;
    }

    public MutableLiveData<List<TabDetail>> getTabs() {
        // The holder must exist before loadTabsFromAsset runs, because that method calls setValue
        // on this.tabs. Later calls reuse the parsed list and never read the asset again.
        if (this.tabs == null) {
            this.tabs = new MutableLiveData<>();
            loadTabsFromAsset();
        }
        return this.tabs;
    }

    // Reads the tab definitions from tttab.json and parses them into the tab list
    public final void loadTabsFromAsset() {
        // The file is read synchronously on the caller's thread. If this method is called directly
        // before getTabs has run, this.tabs is still null.
        final String json = com.blankj.utilcode.util.ResourceUtils.readAssets2String("tttab.json");
        // The anonymous TypeToken subclass keeps the generic List<TabDetail> type, so Gson builds
        // TabDetail elements instead of generic maps.
        final Type type = new TypeToken<List<TabDetail>>() {}.getType();
        List<TabDetail> res = (List<TabDetail>) com.blankj.utilcode.util.GsonUtils.fromJson(json, type);
        // setValue must run on the main thread, so both this method and getTabs must be called
        // from the main thread.
        this.tabs.setValue(res);
    }

    public void loadMessageGroups() {
        this.repository.loadGroups();
    }

    public void loadMovables() {
        this.movableRepository.loadMovables();
    }
}
