/*
 * Keeps the auto-scroll in step with the user's own swipes on the banner carousel. Starting a drag
 * calls the fragment's restartAutoScroll. When the list comes to rest, it records the card now
 * shown in carouselPosition, which CarouselAutoScrollRunnable reads for its next step.
 */
package app.main.ui.dashboard.view.fragment.impl;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmemex.ui.dashboard.view.fragment.impl.NegosyoDashboardFragment;

/** Follows the user's swipes in the banner carousel: the auto-scroll waits, and goes on from the card shown. */
public class CarouselScrollListener extends RecyclerView.OnScrollListener {

    public final NegosyoDashboardFragment fragment;

    public CarouselScrollListener(NegosyoDashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            fragment.restartAutoScroll();
        } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // The first card at least partly in view counts as the card shown.
            int position = fragment.carouselLayoutManager.findFirstVisibleItemPosition();
            // NO_POSITION (-1) comes back when no card is in view; skipping it keeps the last good
            // position instead of stepping from -1.
            if (position != RecyclerView.NO_POSITION) {
                fragment.carouselPosition = position;
            }
        }
    }
}
