/*
 * Turns the raw vertical offsets an AppBarLayout reports into three states, and calls
 * onStateChanged only when the new state differs from currentState. An offset of 0 means expanded,
 * an absolute offset at or past the total scroll range means collapsed, and anything in between is
 * idle; currentState is updated after the callback.
 */
package app.appbar;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarStateListener implements AppBarLayout.OnOffsetChangedListener {
    /**
     * Starts as IDLE, so a first offset of 0 reports EXPANDED, while a first mid-scroll offset
     * reports nothing.
     */
    public OffsetState currentState = OffsetState.IDLE;

    public AppBarStateListener() {
        super();
    }

    public enum OffsetState {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // Example: with a total scroll range of 300, offsets 0, -150 and -300 map to EXPANDED,
        // IDLE and COLLAPSED.
        if (i == 0) {
            if (this.currentState != OffsetState.EXPANDED) {
                this.onStateChanged(appBarLayout, OffsetState.EXPANDED);
            }

            this.currentState = OffsetState.EXPANDED;
        } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
            if (this.currentState != OffsetState.COLLAPSED) {
                this.onStateChanged(appBarLayout, OffsetState.COLLAPSED);
            }

            this.currentState = OffsetState.COLLAPSED;
        } else {
            if (this.currentState != OffsetState.IDLE) {
                this.onStateChanged(appBarLayout, OffsetState.IDLE);
            }

            this.currentState = OffsetState.IDLE;
        }

    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, OffsetState state);
}
