package app.core.feature.dashboard.view.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves a gap above each row of one view type but the first, such as the heading of each day,
 * so the groups stand apart.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private static final int GAP_DP = 16;

    private final RecyclerView.Adapter<?> adapter;
    private final int viewType;

    public SpacingItemDecoration(RecyclerView.Adapter<?> adapter, int viewType) {
        this.adapter = adapter;
        this.viewType = viewType;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position > 0 && position < adapter.getItemCount() && adapter.getItemViewType(position) == viewType) {
            outRect.top = Math.round(GAP_DP * view.getResources().getDisplayMetrics().density);
        }
    }
}
