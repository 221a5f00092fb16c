// Stand-in for TwinklingRefreshLayout's IHeaderView (com.lcodecore.tkrefreshlayout), which is not
// served here: the view shown at the top while a refresh runs.
package com.lcodecore.tkrefreshlayout;

import android.view.View;

public interface IHeaderView {
    View getView();

    /** Called when a refresh starts. */
    default void startAnim(float maxHeadHeight, float headHeight) {
    }

    /** Called when the refresh has finished. */
    default void reset() {
    }
}
