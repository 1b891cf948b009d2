package app.core.ui.dashboard.view.fragment.helper;

import com.ixmemex.ui.dashboard.view.fragment.impl.DashboardFragment;
import com.ixmemex.ui.dashboard.view.widget.DashboardSwipeRefreshLayout;

/**
 * Hands the home tab's horizontal swipes, which its refresh layout reads, to the home tab.
 */
public class DashboardSwipeListener implements DashboardSwipeRefreshLayout.DashboardSwipeRefreshLayoutListener {

    public final DashboardFragment fragment;

    public DashboardSwipeListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }
}
