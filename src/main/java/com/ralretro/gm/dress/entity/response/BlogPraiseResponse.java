/*
 * One praise on a blog: the praising Author and the praise time as a long, both read-only.
 */
package com.ralretro.gm.dress.entity.response;

import com.ralretro.gm.dress.entity.Author;

import java.io.Serializable;

public class BlogPraiseResponse implements Serializable {
    private Author praiseUser;
    private long praiseTime;

    public Author getPraiseUser() {
        return praiseUser;
    }

    public long getPraiseTime() {
        return praiseTime;
    }
}
