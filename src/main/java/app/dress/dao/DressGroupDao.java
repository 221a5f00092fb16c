package app.dress.dao;

import androidx.lifecycle.LiveData;

import com.ralretro.gm.dress.entity.DressGroup;

import java.util.List;

public abstract class DressGroupDao {

  public abstract LiveData<List<DressGroup>> loadDressGroups();

  public abstract void insertDressGroups(List<DressGroup> groups);

  public abstract void deleteAllGroups();

  /**
   * Full replace: groups missing from the new list are deleted, and an empty list clears the
   * table.
   */
  public void saveDressGroups(List<DressGroup> groups) {
    deleteAllGroups();
    insertDressGroups(groups);
  }
}
