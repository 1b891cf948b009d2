/*
 * Advances the banner carousel one card every INTERVAL_MILLIS by re-posting itself on the
 * fragment's main handler. It shares the fragment's carouselPosition with CarouselScrollListener,
 * so a user's swipe moves where the next step starts.
 */
package app.main.ui.dashboard.view.fragment.impl;

import com.ixmemex.ui.dashboard.view.fragment.impl.NegosyoDashboardFragment;

/** Turns the agent dashboard's banner carousel to its next card every few seconds while the screen shows. */
public class CarouselAutoScrollRunnable implements Runnable {

    public static final long INTERVAL_MILLIS = 4000L;

    public final NegosyoDashboardFragment fragment;

    public CarouselAutoScrollRunnable(NegosyoDashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Returning without re-posting ends the loop; something must post the runnable again to
        // resume it.
        if (fragment.paused || fragment.mCarousel == null) {
            return;
        }
        int count = fragment.carouselAdapter.getItemCount();
        if (count > 1) {
            // The modulo wraps around: with 3 cards, position 2 goes to 0.
            fragment.carouselPosition = (fragment.carouselPosition + 1) % count;
            fragment.mCarousel.smoothScrollToPosition(fragment.carouselPosition);
        }
        // Re-posted even when there is one card or none, so cards added later start turning
        // without a new post.
        fragment.mainHandler.postDelayed(this, INTERVAL_MILLIS);
    }
}
