/*
 * Lets only vaulted-card rows be swiped left, with no dragging. A finished swipe passes the row's
 * adapter position to CardsAdapter's listener. While swiping, only the holder's content view is
 * translated; the rest of the row stays still behind it.
 */
package app.mobile.features.common.ui.swipe;

import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.mobile.features.addmoney.ui.adapter.CardsAdapter;
import shared.app.feature.card.view.helper.CardImageHelper;

/** A saved card swiped to the left asks to be forgotten; only its content slides, over the row. */
public class CardSwipeCallback extends ItemTouchHelper.SimpleCallback {

    private final CardsAdapter adapter;

    public CardSwipeCallback(CardsAdapter adapter) {
        // 0 drag flags turn reordering off; LEFT is the only swipe direction.
        super(0, ItemTouchHelper.LEFT);
        this.adapter = adapter;
    }

    /**
     * A row counts as swipeable by its holder implementing CardImageHelper.Callback, not by its
     * position.
     */
    @Override
    public int getSwipeDirs(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // The "new card" row stays.
        return viewHolder instanceof CardImageHelper.Callback ? super.getSwipeDirs(recyclerView, viewHolder) : 0;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
            @NonNull RecyclerView.ViewHolder target) {
        // Never called for a drag, since drag flags are 0; false reports that nothing moved.
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // getAdapterPosition returns NO_POSITION (-1) if the row has already left the adapter, and
        // that value goes to the listener as is.
        adapter.listener.onCardSwiped(viewHolder.getAdapterPosition());
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // super.onChildDraw is not called, so the whole row is never translated; holders without a
        // content view are not drawn during a swipe.
        if (viewHolder instanceof CardImageHelper.Callback) {
            getDefaultUIUtil().onDraw(c, recyclerView, ((CardImageHelper.Callback) viewHolder).getContentView(), dX, dY,
                    actionState, isCurrentlyActive);
        }
    }
}
