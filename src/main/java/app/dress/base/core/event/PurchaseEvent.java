package app.dress.base.core.event;

/**
 * Posted when a suit purchase ends; success tells whether it was bought.
 */
public class PurchaseEvent {
    public boolean success;

    public PurchaseEvent(boolean success) {
        this.success = success;
    }
}
