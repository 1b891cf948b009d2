/*
 * Extends DividerItemDecoration so the adapter's last item gets neither a drawn divider nor the
 * space kept for one. onDraw clips that row out of the canvas before the base class draws, and
 * getItemOffsets gives that row an empty rect.
 */
package app.core.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Region;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

/** A list divider that is drawn between rows only, not under the last one. */
public class CustomDividerItemDecoration extends DividerItemDecoration {

    public CustomDividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The last row's area is clipped out so that its divider is not drawn.
        canvas.save();
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Checks against the adapter's item count, not the visible children, so only the real
            // last item is clipped. With no adapter, nothing is clipped.
            if (adapter != null && parent.getChildAdapterPosition(child) == adapter.getItemCount() - 1) {
                Rect bounds = new Rect();
                parent.getDecoratedBoundsWithMargins(child, bounds);
                // The bounds include decorations and margins and follow the row's translation, so
                // a moving last row stays clipped where it is drawn.
                bounds.offset(Math.round(child.getTranslationX()), Math.round(child.getTranslationY()));
                canvas.clipRect(bounds, Region.Op.DIFFERENCE);
            }
        }
        super.onDraw(canvas, parent, state);
        // Restoring removes the clip, so later drawing on the canvas is unaffected.
        canvas.restore();
    }

    @Override
    public void getItemOffsets(@NonNull android.graphics.Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // For example, with 5 items only position 4 gets empty offsets.
        if (adapter != null && position == adapter.getItemCount() - 1) {
            outRect.setEmpty();
        } else {
            super.getItemOffsets(outRect, view, parent, state);
        }
    }
}
