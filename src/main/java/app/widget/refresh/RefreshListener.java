package app.widget.refresh;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;

/**
 * The refresh and load-more callbacks of a refresh layout.
 */
public abstract class RefreshListener extends RefreshListenerAdapter {
}
