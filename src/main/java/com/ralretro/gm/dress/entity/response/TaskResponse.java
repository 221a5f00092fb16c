/*
 * Pairs an integer type with the list of Task entries in userTasks, both read through getters
 * only.
 */
package com.ralretro.gm.dress.entity.response;

import com.ralretro.gm.dress.entity.Task;

import java.io.Serializable;
import java.util.List;

public class TaskResponse implements Serializable {
    private int type;
    private List<Task> userTasks;

    public int getType() {
        return type;
    }

    public List<Task> getUserTasks() {
        return userTasks;
    }
}
