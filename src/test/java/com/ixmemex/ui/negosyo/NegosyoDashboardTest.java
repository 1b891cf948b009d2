package com.ixmemex.ui.negosyo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.Button;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.dashboard.view.activity.impl.NegosyoDashboardActivity;
import com.ixmemex.ui.dashboard.view.dialog.impl.UserActivityDialogFragment;
import com.ixmemex.ui.dashboard.view.fragment.impl.NegosyoDashboardFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.List;

/** The agent dashboard, from the agent's login: balance, activities, banners and the agent's services. */
@RunWith(RobolectricTestRunner.class)
public class NegosyoDashboardTest {

    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    @Test
    public void agentDashboard() throws Exception {
        NegosyoDashboardActivity activity = NegosyoHost.logInAgent(backend);
        NegosyoDashboardFragment dashboard = NegosyoHost.dashboard(activity);
        List<String> screen = AppHost.screen(activity);
        assertTrue(screen.toString(), screen.contains("5,000.00"));
        assertTrue(screen.toString(), screen.contains("PHP"));
        assertTrue(screen.toString(), screen.contains("[Padala]"));
        // The first page: the twenty newest activities, more than the screen shows, so the list scrolls.
        assertTrue(screen.toString(), screen.contains("Sent padala to"));
        assertTrue(screen.toString(), screen.contains("Sold load to"));
        assertEquals(20, dashboard.activityAdapter.dashboardItems.size());
        AppHost.idle();
        assertTrue(dashboard.mNestedScrollView.canScrollVertically(1));

        // Scrolled to the list's end, the next page comes.
        scrollToEnd(dashboard.mNestedScrollView);
        AppHost.await(() -> dashboard.activityAdapter.dashboardItems.size() == 22);
        assertTrue(AppHost.screen(activity).toString(), AppHost.screen(activity).contains("Paid out padala to"));

        // Pulled down, the list starts over at its first page.
        pullToRefresh(dashboard.mSwipeRefreshLayout);
        AppHost.await(() -> dashboard.activityAdapter.dashboardItems.size() == 20);

        // A tap on an activity opens its detail.
        dashboard.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppHost.await(() -> activity.getSupportFragmentManager()
                .findFragmentByTag(UserActivityDialogFragment.class.getName()) != null);

        // The default banner opens how negosyo works.
        dashboard.mCarousel.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppHost.idle();
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://www.wallet.example/negosyo/how-to", link.getDataString());

        activity.findViewById(R.id.button_negosyo_claim).performClick();
        AppHost.idle();
        assertEquals("com.ixmemex.ui.negosyo.view.activity.impl.ClaimActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.button_negosyo_sell_load).performClick();
        AppHost.idle();
        assertEquals("com.ixmemex.ui.negosyo.view.activity.impl.NegosyoShopActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Padala goes through the agent hotline.
        activity.findViewById(R.id.button_negosyo_padala).performClick();
        AppHost.idle();
        androidx.appcompat.app.AlertDialog call = (androidx.appcompat.app.AlertDialog)
                org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((Button) call.findViewById(R.id.btnCallDialog)).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:(+632)00000000", dial.getDataString());
    }

    /** What the list's scroll view tells its listener as the user scrolls it down to the end. */
    static void scrollToEnd(NestedScrollView view) throws Exception {
        Field field = NestedScrollView.class.getDeclaredField("mOnScrollChangeListener");
        field.setAccessible(true);
        ((NestedScrollView.OnScrollChangeListener) field.get(view)).onScrollChange(view, 0, 10_000, 0, 0);
    }

    /** What the refresh layout tells its listener when the user pulls it down. */
    static void pullToRefresh(SwipeRefreshLayout layout) throws Exception {
        Field field = SwipeRefreshLayout.class.getDeclaredField("mListener");
        field.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) field.get(layout)).onRefresh();
    }
}
