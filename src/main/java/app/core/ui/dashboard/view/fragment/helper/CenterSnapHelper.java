package app.core.ui.dashboard.view.fragment.helper;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ui.dashboard.view.fragment.DashboardView;

/**
 * Settles the "just for you" carousel with a card in the middle. A fling moves at most one card,
 * so a card is never skipped unseen.
 */
public class CenterSnapHelper extends LinearSnapHelper {

    public final DashboardView view;

    public CenterSnapHelper(DashboardView view) {
        this.view = view;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        int target = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
        android.view.View snapView = findSnapView(layoutManager);
        if (target == RecyclerView.NO_POSITION || snapView == null) {
            return target;
        }
        int current = layoutManager.getPosition(snapView);
        return Math.max(current - 1, Math.min(current + 1, target));
    }
}
