/*
 * Sets each card's offsets so that the list edges and the gaps between cards all get the same
 * spacing.
 */
package app.core.feature.vouchers.view.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces the voucher cards: the same gap around the list and between cards.
 */
public class VouchersPageItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;

    public VouchersPageItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.left = spacing;
        outRect.right = spacing;
        // Only the first card gets top spacing. Every other gap comes from the bottom spacing of
        // the card above, so gaps are not doubled.
        outRect.top = position == 0 ? spacing : 0;
        outRect.bottom = spacing;
    }
}
