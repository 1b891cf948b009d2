/*
 * Draws one dot per adapter item, centred horizontally in a band at the bottom of the list. The
 * dot for the first fully visible item uses the selected paint, and the rest use the unselected
 * paint. getItemOffsets reserves the band's height below every item.
 */
package app.core.feature.ekyc.ui.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Dots under a horizontal pager list, one per page, the page shown in its own colour. The list
 * keeps room for them at its bottom.
 */
public class PageIndicatorDecoration extends RecyclerView.ItemDecoration {

    public final int dotSpacing;
    public final int bottomMargin;
    public final int indicatorHeight;
    public final int dotRadius;
    private final Paint unselected = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selected = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PageIndicatorDecoration(int dotSpacing, int bottomMargin, int indicatorHeight, int dotRadius,
            int unselectedColor, int selectedColor) {
        this.dotSpacing = dotSpacing;
        this.bottomMargin = bottomMargin;
        this.indicatorHeight = indicatorHeight;
        this.dotRadius = dotRadius;
        unselected.setColor(unselectedColor);
        selected.setColor(selectedColor);
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // With no adapter or no items nothing is drawn, which also keeps count - 1 from going
        // negative in the width formula.
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        int count = adapter.getItemCount();
        // When no item is fully visible, for example mid-swipe, this returns -1 and no dot is
        // highlighted; non-linear layout managers always highlight dot 0.
        int shown = parent.getLayoutManager() instanceof LinearLayoutManager
                ? ((LinearLayoutManager) parent.getLayoutManager()).findFirstCompletelyVisibleItemPosition() : 0;
        // For 3 dots of radius 4 with spacing 8: 3*8 + 2*8 = 40. On a 360-pixel list the first
        // centre is (360-40)/2 + 4 = 164, and the next are 176 and 188.
        float width = count * 2 * dotRadius + (count - 1) * dotSpacing;
        float x = (parent.getWidth() - width) / 2f + dotRadius;
        // Centres the dots vertically in the indicator band, which sits bottomMargin above the
        // list's bottom edge.
        float y = parent.getHeight() - bottomMargin - indicatorHeight / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(x, y, dotRadius, i == shown ? selected : unselected);
            x += 2 * dotRadius + dotSpacing;
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every item gets this bottom offset, so item content does not lie under the dots.
        outRect.bottom = indicatorHeight + bottomMargin;
    }
}
