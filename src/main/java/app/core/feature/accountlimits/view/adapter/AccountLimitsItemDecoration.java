/*
 * Spaces a limits list: the two dimension resources are read once into pixels in the constructor,
 * and each row's top offset then comes from its adapter position.
 */
package app.core.feature.accountlimits.view.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of a limits page: a gap above the first row, and one between rows.
 */
public class AccountLimitsItemDecoration extends RecyclerView.ItemDecoration {

    private final int gapBetweenItems;
    private final int gapHeader;

    public AccountLimitsItemDecoration(Context context, @DimenRes int gapBetweenItems, @DimenRes int gapHeader) {
        this.gapBetweenItems = context.getResources().getDimensionPixelSize(gapBetweenItems);
        this.gapHeader = context.getResources().getDimensionPixelSize(gapHeader);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {
        // Position 0 takes the header gap and every other row the gap between items; a view with
        // no adapter position (NO_POSITION, -1) also gets the gap between items.
        outRect.top = parent.getChildAdapterPosition(view) == 0 ? gapHeader : gapBetweenItems;
    }
}
