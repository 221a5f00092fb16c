package app.dress.core.base.wheel;

/**
 * One slice of the lucky wheel: the prize icon and how many of it the slice gives.
 */
public class WheelItem {
    public final String icon;
    public final int count;

    public WheelItem(String icon, int count) {
        this.icon = icon;
        this.count = count;
    }
}
