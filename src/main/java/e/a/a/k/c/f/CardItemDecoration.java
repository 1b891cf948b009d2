package e.a.a.k.c.f;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Spaces the my cards rows, with a wider gap between the linked cards and the actions after them. */
public class CardItemDecoration extends RecyclerView.ItemDecoration {

    /** How many rows are linked cards; the rows after them are actions. */
    public int cardCount;

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {
        float density = view.getResources().getDisplayMetrics().density;
        int position = parent.getChildAdapterPosition(view);
        outRect.top = (int) ((position == cardCount && cardCount > 0 ? 24 : 8) * density);
    }
}
