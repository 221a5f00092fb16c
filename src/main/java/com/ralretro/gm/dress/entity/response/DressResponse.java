/*
 * Carries the dress data: a list of integer dress positions, one default actor Dress, and two
 * Dress lists for the user's actor dresses and the lock actor dresses. Every field has a getter
 * and none is set in this class.
 */
package com.ralretro.gm.dress.entity.response;

import com.ralretro.gm.dress.entity.Dress;

import java.io.Serializable;
import java.util.List;

public class DressResponse implements Serializable {
    private List<Integer> dressPositions;
    private Dress defaultActor;
    private List<Dress> userActorDressList;
    private List<Dress> lockActorDressList;

    public List<Integer> getDressPositions() {
        return dressPositions;
    }

    public Dress getDefaultActor() {
        return defaultActor;
    }

    public List<Dress> getUserActorDressList() {
        return userActorDressList;
    }

    public List<Dress> getLockActorDressList() {
        return lockActorDressList;
    }
}
