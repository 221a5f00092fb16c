package app.dress.module.core.event;

/**
 * Result of a share: status 0 when shared, 1 when it failed or was cancelled.
 */
public class ShareResultEvent {
    public int status;

    public ShareResultEvent(int status) {
        this.status = status;
    }
}
