package app.event;

/**
 * Result of a payment: its type, and status 0 when paid, 1 when not.
 */
public class PayEvent {
    public int type;
    public int status;

    public PayEvent(int type, int status) {
        this.type = type;
        this.status = status;
    }
}
