/*
 * Describes one gift: id, name, icon, a hot value, its Consume cost, and two Notice texts, one for
 * the sender and one for the receiver. Every field is read-only here.
 */
package com.ralretro.gm.dress.entity;

import java.io.Serializable;

public class Present implements Serializable {
    private long id;
    private String name;
    private String icon;
    private int hot;
    private Consume consume;
    private Notice sendNotice;
    private Notice receiveNotice;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public int getHot() {
        return hot;
    }

    public Consume getConsume() {
        return consume;
    }

    public Notice getSendNotice() {
        return sendNotice;
    }

    public Notice getReceiveNotice() {
        return receiveNotice;
    }

    /**
     * Static, so a Notice holds no hidden reference to a Present and can be serialized on its own.
     */
    public static class Notice implements Serializable {
        private String title;
        private String message;
        private String giftPriceLabel;
        private String giftIcon;

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }

        public String getGiftPriceLabel() {
            return giftPriceLabel;
        }

        public String getGiftIcon() {
            return giftIcon;
        }
    }
}
