/*
 * Resolves five dimension resources to pixels once, at construction, and gives every row the left
 * and right margins. Only the first row gets the top inset and only the last the bottom inset;
 * each row after the first is pushed down by the gap instead.
 */
package app.core.feature.missions.view.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of the missions list: a margin on each side of the rows, and a gap between them.
 */
public class MissionsItemDecoration extends RecyclerView.ItemDecoration {

    private final int left;
    private final int top;
    private final int right;
    private final int bottom;
    private final int between;

    public MissionsItemDecoration(Context context, @DimenRes int left, @DimenRes int top, @DimenRes int right,
            @DimenRes int bottom, @DimenRes int between) {
        this.left = context.getResources().getDimensionPixelSize(left);
        this.top = context.getResources().getDimensionPixelSize(top);
        this.right = context.getResources().getDimensionPixelSize(right);
        this.bottom = context.getResources().getDimensionPixelSize(bottom);
        this.between = context.getResources().getDimensionPixelSize(between);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {
        // During removal animations this can be RecyclerView.NO_POSITION (-1), which matches
        // neither end, so such a row gets the gap and no bottom inset.
        int position = parent.getChildAdapterPosition(view);
        outRect.left = left;
        outRect.right = right;
        // With three rows, row 0 gets top while rows 1 and 2 get between; only row 2, the last,
        // also gets bottom.
        outRect.top = position == 0 ? top : between;
        // The last position is taken from the state's item count, not from the number of child
        // views on screen.
        outRect.bottom = position == state.getItemCount() - 1 ? bottom : 0;
    }
}
