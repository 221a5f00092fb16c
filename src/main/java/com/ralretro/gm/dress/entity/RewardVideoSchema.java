package com.ralretro.gm.dress.entity;

/**
 * The deep link that plays a rewarded video; DialogActivity reports rewardId and rewardType back.
 */
public class RewardVideoSchema {

    public static String getSchema(long rewardId, int rewardType) {
        return "ttd://dress.com/dialog/RewardVideoSchema?rewardId=" + rewardId + "&rewardType=" + rewardType;
    }
}
