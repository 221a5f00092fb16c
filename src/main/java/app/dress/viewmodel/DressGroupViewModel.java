package app.dress.viewmodel;

import androidx.lifecycle.LiveData;

import com.ralretro.gm.dress.entity.DressGroup;
import com.ralretro.gm.dress.manager.DressDatabase;

import app.dress.dao.DressGroupDao;
import app.dress.core.common.remote.repository.DressGroupRepository;

import java.util.List;

public class DressGroupViewModel {
    public DressGroupDao dressGroupDao;
    public LiveData<List<DressGroup>> dressGroups;
    public DressGroupRepository repository;

    /**
     * dressGroups is read from the DAO, while refresh goes through the repository. A refresh
     * therefore reaches observers only through what loadDressGroups on the DAO then yields.
     */
    public DressGroupViewModel() {
        this.dressGroupDao = DressDatabase.getInstance().getDressGroupDao();
        this.dressGroups = dressGroupDao.loadDressGroups();
        this.repository = new DressGroupRepository();
    }

    public LiveData<List<DressGroup>> getDressGroups() {
        return dressGroups;
    }

    public void refresh() {
        repository.loadDressGroups();
    }
}
