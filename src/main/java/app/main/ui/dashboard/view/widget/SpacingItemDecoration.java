package app.main.ui.dashboard.view.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Space between the rows of a list whose view types are the rows' layouts: every row but the first
 * gets a gap above it, except the rows of {@code unspacedLayout} (the loading row), which sit close.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    public final RecyclerView.Adapter<?> adapter;
    public final int unspacedLayout;

    public SpacingItemDecoration(RecyclerView.Adapter<?> adapter, @LayoutRes int unspacedLayout) {
        this.adapter = adapter;
        this.unspacedLayout = unspacedLayout;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        boolean spaced = position > 0 && position < adapter.getItemCount()
                && adapter.getItemViewType(position) != unspacedLayout;
        outRect.top = spaced ? Math.round(8 * view.getResources().getDisplayMetrics().density) : 0;
    }
}
