/*
 * Declares the storage operations for dresses and their fittings, and builds two save methods on
 * them that write the dress row first and then replace that dress's fittings. DressDao_Impl
 * provides the abstract queries and inserts and wraps each save method in one transaction, so that
 * the delete and the reinserts commit together.
 */
package app.dress.dao;

import androidx.lifecycle.LiveData;

import com.ralretro.gm.dress.entity.Dress;
import com.ralretro.gm.dress.entity.DressWithFittings;
import com.ralretro.gm.dress.entity.Fitting;

import com.blankj.utilcode.util.CollectionUtils;

import java.util.List;

public abstract class DressDao {

    public abstract LiveData<List<DressWithFittings>> loadDressesWithFittings(long uid,int type);

    public abstract LiveData<List<Dress>> loadDresses(long uid,int type);

    public abstract void insertDresses(List<Dress> dresses);

    public void saveDressList(List<Dress> dresses){
        insertDresses(dresses);
        for (Dress dress : dresses) {
            // Old fittings are deleted before the new ones are inserted so that fittings dropped
            // from the list disappear, and a dress with a null or empty list ends with none.
            deleteFittingsByDressId(dress.getId());
            if (!CollectionUtils.isEmpty(dress.getFittingItems())) {
                List<Fitting> fittingItems = dress.getFittingItems();
                for (Fitting fitting : fittingItems) {
                    // Sets the link from each fitting to its owning dress in place on the caller's
                    // objects, so the rows match the dressId used by the delete and by the
                    // relation load.
                    fitting.setDressId(dress.getId());
                }
                insertFittings(fittingItems);
            }
        }
    }

    public abstract void insertFittings(List<Fitting> fittingItems);

    public abstract void insert(Dress dress);

    public abstract void deleteFittingsByDressId(long dressId);

    public void saveDress(Dress dress){
        insert(dress);
        deleteFittingsByDressId(dress.getId());
        if (!CollectionUtils.isEmpty(dress.getFittingItems())) {
            List<Fitting> fittingItems = dress.getFittingItems();
            for (Fitting fitting : fittingItems) {
                fitting.setDressId(dress.getId());
            }
            insertFittings(fittingItems);
        }
    }
}
