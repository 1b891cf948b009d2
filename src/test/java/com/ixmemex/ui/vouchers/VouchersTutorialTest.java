/*
 * Opens the hub on a fresh backend, so the introduction shows first. Each of its two steps is
 * identified by the drawable resource in the graphic view and by whether the reminder text is
 * visible. Advancing the main looper's clock by the presenter's STEP_MILLIS moves the introduction
 * to its second step without real waiting. Got it then replaces the introduction with the
 * collection.
 */
package com.ixmemex.ui.vouchers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.vouchers.view.activity.impl.VouchersActivity;
import com.ixmemex.ui.vouchers.view.fragment.impl.VouchersCollectionFragment;
import com.ixmemex.ui.vouchers.view.fragment.impl.VouchersTutorialFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import main.app.feature.vouchers.presenter.VouchersTutorialPresenter;

/** The introduction shows its first step, then the reminder step; Got it opens the vouchers. */
@RunWith(RobolectricTestRunner.class)
public class VouchersTutorialTest {

    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    /**
     * Compares steps by the resource id the ImageView's drawable was created from, read through
     * its shadow, rather than by pixels.
     */
    private static int graphic(VouchersActivity hub) {
        ImageView image = hub.findViewById(R.id.tutorial_this_graphic_imageview);
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void twoStepsThenGotItOpensTheVouchers() throws Exception {
        VouchersActivity hub = VouchersHost.open(backend);
        AppHost.await(() -> VouchersHost.shown(hub) instanceof VouchersTutorialFragment);
        assertEquals(R.drawable.ill_vouchers_tutorial_1, graphic(hub));
        assertEquals(View.GONE, hub.findViewById(R.id.text_view_vouchers_tutorial_reminder).getVisibility());

        // Exactly one step's time passes here, which is enough for the second graphic and the
        // reminder to replace the first step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(VouchersTutorialPresenter.STEP_MILLIS));
        assertEquals(R.drawable.ill_vouchers_tutorial_2, graphic(hub));
        assertEquals(View.VISIBLE, hub.findViewById(R.id.text_view_vouchers_tutorial_reminder).getVisibility());
        assertTrue(AppHost.screen(hub).contains("[Got it]"));

        hub.findViewById(R.id.button_tutorial_this_confirm).performClick();
        // Confirming swaps fragments inside the same activity, so the wait is on hub's shown
        // fragment rather than on a new activity.
        AppHost.await(() -> VouchersHost.shown(hub) instanceof VouchersCollectionFragment);
        assertTrue(AppHost.screen(hub).contains("Available"));
    }
}
