/*
 * Exposes the locally stored dress groups from the DressGroupDao and lets callers start a remote
 * reload through a separate repository object.
 */
package app.dress.viewmodel;

import androidx.lifecycle.LiveData;

import com.ralretro.gm.dress.entity.DressGroup;
import com.ralretro.gm.dress.manager.DressDatabase;

import app.dress.dao.DressGroupDao;

import java.util.List;

public class DressGroupViewModel {
    public DressGroupDao dressGroupDao;
    public LiveData<List<DressGroup>> dressGroups;
    public app.dress.viewmodel2.DressGroupViewModel repository;

    public DressGroupViewModel() {
        this.dressGroupDao = DressDatabase.getInstance().getDressGroupDao();
        this.dressGroups = dressGroupDao.loadDressGroups();
        this.repository = new app.dress.viewmodel2.DressGroupViewModel();
    }

    public LiveData<List<DressGroup>> getDressGroups() {
        return dressGroups;
    }

    /**
     * This only asks the repository to load, and dressGroups is never reassigned, so new data
     * reaches observers only if it shows up through the DAO query.
     */
    public void refresh() {
        repository.loadDressGroups();
    }
}
