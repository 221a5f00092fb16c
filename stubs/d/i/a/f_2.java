// Stand-in for TwinklingRefreshLayout's RefreshListenerAdapter under its obfuscated name d.i.a.f_2
// (not served here), with the names the code overrides: e = onRefresh, a = onLoadMore.
package d.i.a;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public abstract class f_2 extends RefreshListenerAdapter {
    public void e(TwinklingRefreshLayout refreshLayout) {
    }

    public void a(TwinklingRefreshLayout refreshLayout) {
    }

    @Override
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
        e(refreshLayout);
    }

    @Override
    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
        a(refreshLayout);
    }
}
