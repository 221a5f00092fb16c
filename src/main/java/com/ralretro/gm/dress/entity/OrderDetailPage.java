/*
 * Holds one page of OrderDetail entries with an int cursorId and a last flag, the same pair
 * StorePage carries.
 */
package com.ralretro.gm.dress.entity;

import java.io.Serializable;
import java.util.List;

public class OrderDetailPage implements Serializable {
    private List<OrderDetail> orderDetails;
    private int cursorId;
    private boolean last;

    public List<OrderDetail> getOrderDetails() {
        return orderDetails;
    }

    public int getCursorId() {
        return cursorId;
    }

    public boolean isLast() {
        return last;
    }
}
