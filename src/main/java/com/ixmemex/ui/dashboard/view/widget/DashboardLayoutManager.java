package com.ixmemex.ui.dashboard.view.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The layout of the home screen's lists. Their rows change under them as loads finish (a diff
 * lands while another is animating), so rows are laid out as they are, with no predictive
 * animation that would have to guess where the old ones went.
 */
public class DashboardLayoutManager extends LinearLayoutManager {

    public DashboardLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
