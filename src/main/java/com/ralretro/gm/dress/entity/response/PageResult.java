package com.ralretro.gm.dress.entity.response;

import java.io.Serializable;

/**
 * One page of a cursor-paged list: cursorId is sent back for the next page, last ends the paging.
 */
public class PageResult<T> implements Serializable {
    private int cursorId;
    private boolean last;
    private T result;

    public int getCursorId() {
        return cursorId;
    }

    public boolean isLast() {
        return last;
    }

    public T getResult() {
        return result;
    }
}
