/*
 * Scroll view that, on every vertical scroll change, animates a profile screen's toolbar out while
 * the scroll position is below the fragment's threshold, and back in once it reaches it.
 */
package com.ixmemex.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.ixmemex.ui.profile.view.fragment.impl.ProfileFragment;

public class CustomScrollView extends ScrollView {

    public interface OnVerticalScrollListener {}

    public OnVerticalScrollListener scrollListener;

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {

        super.onScrollChanged(l, t, oldl, oldt);

        if (scrollListener != null) {
            // The registered listener must be a ProfileFragment, because the cast here is applied
            // on the first scroll that happens after registration.
            ProfileFragment profileFragment = (ProfileFragment) scrollListener;
            if (t < profileFragment.scrollThreshold) {
                profileFragment.activityListener.animateToolbarOut();
            } else {
                profileFragment.activityListener.animateToolbarIn();
            }
        }
    }

    public void setOnVerticalScrollListener(OnVerticalScrollListener listener) {
        scrollListener = listener;
    }
}
