/*
 * Sets each grid cell's left, right and top offsets from its adapter position, so that every
 * column gets the same total width and each pair of neighbouring cells is spaced evenly.
 */
package app.core.feature.addmoney.view.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Even gaps of {@code spacing} pixels between the cells of a grid of {@code spanCount} columns. */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    public final int spanCount;
    public final int spacing;

    public GridSpacingItemDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // With 3 columns and spacing 12, column 0 gets left 0 and right 8, column 1 gets 4 and 4,
        // and column 2 gets 8 and 0. Each column loses 8 px, and each inner gap is 8+4=12.
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        // Only cells past the first row get a top gap, so the first row sits flush with the top.
        if (position >= spanCount) {
            outRect.top = spacing;
        }
    }
}
