/*
 * Sets the image's alpha from how far the app bar has scrolled, relative to its whole scroll
 * range.
 */
package app.core.feature.ui.common.toolbar;

import android.widget.ImageView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Fades the background image out as the collapsing toolbar closes.
 */
public class ToolbarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    public final CollapsingToolbarLayout toolbarLayout;
    public final ImageView background;

    public ToolbarOffsetListener(CollapsingToolbarLayout toolbarLayout, ImageView background) {
        this.toolbarLayout = toolbarLayout;
        this.background = background;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int range = appBarLayout.getTotalScrollRange();
        // The offset runs from 0 down to minus the range. With range 200, offset -50 gives alpha
        // 0.75 and -200 gives 0; a zero range keeps full opacity and avoids dividing by zero.
        background.setAlpha(range == 0 ? 1f : 1f + (float) verticalOffset / range);
    }
}
