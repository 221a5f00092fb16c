/*
 * Describes the draw screen as a list of Pack entries plus one Wheel. Pack holds an id, a status,
 * two image strings and a notice. Wheel holds two counts, a canDraw flag, a long coolTime and a
 * list of Item entries, each an id, an icon string and a mediumCount.
 */
package com.ralretro.gm.dress.entity.response;

import java.io.Serializable;
import java.util.List;

public class LuckyResponse implements Serializable {
    private List<Pack> drawInfoPackItems;
    private Wheel drawInfoLucky;

    public List<Pack> getDrawInfoPackItems() {
        return drawInfoPackItems;
    }

    public Wheel getDrawInfoLucky() {
        return drawInfoLucky;
    }

    public static class Pack implements Serializable {
        private int packId;
        private int status;
        private String packImg;
        private String openedImg;
        private String notice;

        public int getPackId() {
            return packId;
        }

        public int getStatus() {
            return status;
        }

        /**
         * The only setter in LuckyResponse, so a pack's status can be changed on the client
         * without a new response.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public String getPackImg() {
            return packImg;
        }

        public String getOpenedImg() {
            return openedImg;
        }

        public String getNotice() {
            return notice;
        }
    }

    public static class Wheel implements Serializable {
        private int hasLuckyCount;
        private int canLuckyCount;
        private boolean canDraw;
        private long coolTime;
        private List<Item> luckyItem;

        public int getHasLuckyCount() {
            return hasLuckyCount;
        }

        public int getCanLuckyCount() {
            return canLuckyCount;
        }

        public boolean isCanDraw() {
            return canDraw;
        }

        public long getCoolTime() {
            return coolTime;
        }

        public List<Item> getLuckyItem() {
            return luckyItem;
        }

        /**
         * Nested in Wheel, so a caller reaches one through getDrawInfoLucky().getLuckyItem(); this
         * class never sets any of its fields.
         */
        public static class Item implements Serializable {
            private int luckyItemId;
            private String icon;
            private int mediumCount;

            public int getLuckyItemId() {
                return luckyItemId;
            }

            public String getIcon() {
                return icon;
            }

            public int getMediumCount() {
                return mediumCount;
            }
        }
    }
}
