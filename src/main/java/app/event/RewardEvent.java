package app.event;

/**
 * Result of a reward video: whether the reward was earned, and the id and type of the reward it
 * was shown for (-1 when unknown).
 */
public class RewardEvent {
    public boolean success;
    public long id;
    public int type;

    public RewardEvent(boolean success, long id, int type) {
        this.success = success;
        this.id = id;
        this.type = type;
    }
}
