/*
 * Exercises the home tab against a seeded account. It covers the balance and its badge, hiding and
 * showing the balance, and the recent activities with their dividers, detail and dismissal. It
 * also covers the services grid, add money, the carousel's loan offer and CleverTap display units,
 * pull to refresh and a swipe to the scanner. Most checks click a view, let the main looper run,
 * then read the started intent or the screen text. The repositories are read directly to confirm
 * that changes reached the backend. A second test signs in to an account without a loan offer and
 * follows the loans deep link.
 */
package com.ixmemex.ui.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.displayunits.model.CleverTapDisplayUnit;
import com.clevertap.android.sdk.displayunits.model.CleverTapDisplayUnitContent;
import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.domain.model.$$AutoValue_UserActivity;
import com.ixmemex.ui.dashboard.view.activity.impl.DashboardActivity;
import com.ixmemex.ui.dashboard.view.dialog.impl.UserActivityDialogFragment;
import com.ixmemex.ui.dashboard.view.fragment.impl.DashboardFragment;
import com.ixmemex.ui.loans.view.activity.impl.LoansActivity;
import com.ixmemex.ui.missions.view.activity.impl.MissionsActivity;
import com.ixmemex.ui.referral.view.activity.impl.ReferralActivity;
import com.ixmemex.ui.sendmoney.view.activity.impl.SendMoneyActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.ComponentProvider;
import app.core.common.navigation.ActivityNavigator;
import app.core.domain.model.RecentActivityItem;

/**
 * The home tab: the balance and its hide/show, the recent activities, the services grid, add money,
 * the "just for you" carousel and pull to refresh, against the backend's seeded accounts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class HomeTabTest {

    /**
     * The seeded account whose balance is credited before the refresh.
     */
    private static final String MOBILE = "09171234567";

    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    /**
     * The home tab is the primary navigation fragment of the navigation host held in
     * fl_fragment_container.
     */
    private static DashboardFragment homeTab(DashboardActivity home) {
        return (DashboardFragment) home.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The row views of a list. */
    private static List<View> rows(RecyclerView list) {
        // Only the attached child views, so rows not laid out on screen are not included.
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /**
     * Finds a grid tile by its exact title and returns its clickable frame; throwing
     * AssertionError makes a missing service fail the test with its name.
     */
    private static View tile(RecyclerView grid, String name) {
        for (View tile : rows(grid)) {
            TextView title = tile.findViewById(R.id.text_view_title);
            if (title != null && name.contentEquals(title.getText())) {
                return tile.findViewById(R.id.frame_layout_feature);
            }
        }
        throw new AssertionError("no service " + name);
    }

    @Test
    public void theHomeTabShowsTheAccountAndOpensWhatTheUserTaps() throws Exception {
        DashboardActivity home = (DashboardActivity) AppHost.logIn(backend);
        DashboardFragment tab = homeTab(home);
        // Waits until the balance, the recent activities and the services grid have all loaded.
        AppHost.await(() -> AppHost.screen(home).contains("1,500.00") && tab.recentActivitiesAdapter.getItemCount() > 0
                && tab.featuresAdapter.getItemCount() > 0);
        assertTrue(AppHost.screen(home).contains("PHP"));
        ImageView badge = home.findViewById(R.id.accountStatusBadge);
        // The shadow tells which drawable resource the badge was made from, here the verified
        // badge.
        assertEquals(R.drawable.ic_badge_verified, shadowOf(badge.getDrawable()).getCreatedFromResId());

        // Hide, then show the balance; the choice is kept.
        home.findViewById(R.id.yir2020Card).performClick();
        // Advancing the clock one second runs the delayed work the toggle posted before the width
        // is read.
        shadowOf(home.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A hidden balance is collapsed to a width of 1; shown, it is wider.
        assertEquals(1, home.findViewById(R.id.balanceDisplay).getLayoutParams().width);
        // The hidden flag lives in the presenter's account repository, which is why the choice is
        // kept beyond the view.
        assertTrue(tab.presenter instanceof app.core.ui.dashboard.presenter.impl.DashboardPresenterImpl
                && ((app.core.ui.dashboard.presenter.impl.DashboardPresenterImpl) tab.presenter).accountRepository.isBalanceHidden());
        home.findViewById(R.id.yir2020Card).performClick();
        shadowOf(home.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(((app.core.ui.dashboard.presenter.impl.DashboardPresenterImpl) tab.presenter).accountRepository.isBalanceHidden());
        assertTrue(home.findViewById(R.id.balanceDisplay).getLayoutParams().width > 1);

        // A recent activity opens its detail; dismissing one takes it off the list, at the backend too.
        RecyclerView recent = home.findViewById(R.id.recentActivitiesRecyclerView);
        // Each row but the last shows a divider under it: the last one's is clipped away.
        List<Rect> dividers = new ArrayList<>();
        List<Rect> clippedOut = new ArrayList<>();
        // Swaps each divider's drawable for one that records its bounds instead of painting; an
        // intrinsic height of 2 gives each divider non-empty bounds.
        for (int i = 0; i < recent.getItemDecorationCount(); i++) {
            if (recent.getItemDecorationAt(i) instanceof DividerItemDecoration) {
                ((DividerItemDecoration) recent.getItemDecorationAt(i)).setDrawable(new ColorDrawable(Color.GRAY) {
                    @Override
                    public int getIntrinsicHeight() {
                        return 2;
                    }

                    @Override
                    public void draw(Canvas canvas) {
                        dividers.add(new Rect(getBounds()));
                    }
                });
            }
        }
        // The canvas records every rectangle clipped out with DIFFERENCE and returns true so
        // drawing goes on.
        recent.draw(new Canvas() {
            @Override
            public boolean clipRect(Rect rect, Region.Op op) {
                if (op == Region.Op.DIFFERENCE) {
                    clippedOut.add(new Rect(rect));
                }
                return true;
            }
        });
        // A divider lying wholly inside a clipped-out rectangle is never seen; with 5 rows, 5
        // dividers are drawn, the last is clipped, and 4 remain, which is childCount minus one.
        dividers.removeIf(divider -> clippedOut.stream().anyMatch(out -> out.contains(divider)));
        // At least two rows are needed for the divider count to mean anything.
        assertTrue(recent.getChildCount() > 1);
        assertEquals(recent.getChildCount() - 1, dividers.size());
        rows(recent).get(0).performClick();
        AppHost.idle();
        // A tap on a row shows the detail dialog, found by its class name as tag.
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag(UserActivityDialogFragment.class.getName()));
        ((UserActivityDialogFragment) home.getSupportFragmentManager()
                .findFragmentByTag(UserActivityDialogFragment.class.getName())).dismiss();
        AppHost.idle();
        RecentActivityItem first = (RecentActivityItem) tab.recentActivitiesAdapter.items.get(0);
        // The id is read through the AutoValue class that implements UserActivity.
        String dismissed = (($$AutoValue_UserActivity) first.activity).id;
        // Calls the tab's dismissal handler directly rather than performing the dismissing
        // gesture.
        tab.onActivityDismissed(first.activity);
        AppHost.await(() -> !ids(tab).contains(dismissed));
        // Asks the repository for the 5 most recent activities; the dismissed id must be gone from
        // the backend's answer too.
        assertFalse(ComponentProvider.getAppComponent().userActivityRepositoryProvider.get()
                .getRecentActivities(5).blockingGet().stream()
                .anyMatch(activity -> dismissed.equals((($$AutoValue_UserActivity) activity).id)));

        // The services grid opens each service's link: the referral, send money and missions screens.
        RecyclerView services = home.findViewById(R.id.secondaryFeaturesRecyclerView);
        tile(services, "Invite Friends").performClick();
        AppHost.idle();
        Intent referral = shadowOf(home).getNextStartedActivity();
        assertEquals(ReferralActivity.class.getName(), referral.getComponent().getClassName());
        // Invite Friends opens the referral screen with is_invite_friends set.
        assertTrue(referral.getBooleanExtra("is_invite_friends", false));
        tile(services, "Send Money").performClick();
        AppHost.idle();
        assertEquals(SendMoneyActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        tile(services, "Missions").performClick();
        AppHost.idle();
        assertEquals(MissionsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Add money opens the add money flow.
        home.findViewById(R.id.addMoneyText).performClick();
        AppHost.idle();
        // The add money screen is matched by the class name constant the navigator holds.
        assertEquals(ActivityNavigator.ADD_MONEY_ACTIVITY,
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // The carousel: the loan offer, and CleverTap's display units, whose tap opens their link.
        AppHost.await(() -> AppHost.screen(home).contains("You can borrow up to PHP 5,000.00"));
        // Delivers one display unit whose link points to the inbox, so its tap can be checked by
        // the destination it reaches.
        CleverTapAPI cleverTap = CleverTapAPI.getDefaultInstance(RuntimeEnvironment.getApplication());
        cleverTap.deliverDisplayUnits(Collections.singletonList(new CleverTapDisplayUnit("unit-1",
                new CleverTapDisplayUnitContent("Double rewards this week", "https://cdn.wallet.example/rewards.png",
                        "image/png", "exampleapp://inbox"))));
        AppHost.await(() -> AppHost.screen(home).contains("Double rewards this week"));
        home.findViewById(R.id.iv_img).performClick();
        AppHost.idle();
        // The tap moves home's navigation to the inbox and records a click event for the unit's
        // id.
        assertEquals(R.id.inbox_fragment, home.mNavController.getCurrentDestination().getId());
        assertTrue(cleverTap.pushedEvents().contains("Notification Clicked unit-1"));

        // Pull to refresh: the balance as the backend has it now.
        ((com.google.android.material.bottomnavigation.BottomNavigationView) home.findViewById(R.id.bottom_nav))
                .setSelectedItemId(R.id.dashboard_fragment);
        // Back on Home before refreshing, since the inbox was left showing by the carousel tap.
        AppHost.idle();
        // The credit makes the backend's balance 1,500.00 + 250.00 = 1,750.00, which the refresh
        // must show.
        backend.backend.credit(MOBILE, "250.00");
        SwipeRefreshLayout pull = home.findViewById(R.id.scrollView);
        // The pull's end: the layout tells its listener (its own field, which the subclass hides).
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        AppHost.await(() -> AppHost.screen(home).contains("1,750.00"));

        // A long, fast swipe right opens the payments' scanner.
        long t = SystemClock.uptimeMillis();
        // DOWN at x 40, then MOVEs to 120 and 300, 20 ms apart at y 600: 260 px rightwards in 40
        // ms, with no UP event.
        float[] xs = {40, 120, 300};
        for (int i = 0; i < xs.length; i++) {
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i,
                    i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, xs[i], 600, 0));
        }
        AppHost.idle();
        Intent scan = shadowOf(home).getNextStartedActivity();
        // The intent's text is the failure message, so a wrong target shows what was started
        // instead.
        assertTrue(scan.toString(), scan.getComponent() != null
                && "com.ixmemex.ui.qr.view.activity.impl.QRActivity".equals(scan.getComponent().getClassName()));
    }

    @Test
    public void theLoansLinkOpensTheLoansOfAnAccountWithoutAnOffer() throws Exception {
        // Signs in as another seeded account, without a loan offer, and opens the main screen
        // through the navigator.
        DashboardActivity home = (DashboardActivity) AppHost.open(
                AppHost.logInAs(backend, "09281234567", "Secret123"), ActivityNavigator::startMain);
        home.openDeepLinkTarget("exampleapp://loans");
        // The deep link is handled asynchronously, so the test waits for an intent before reading
        // it.
        AppHost.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent loans = shadowOf(home).getNextStartedActivity();
        assertEquals(LoansActivity.class.getName(), loans.getComponent().getClassName());
        // Without an offer, the loans screen is started without the white_listed_loan extra.
        assertFalse(loans.hasExtra("white_listed_loan"));
    }

    /**
     * The ids of the tab's current items in adapter order, polled after a dismissal until the id
     * is gone.
     */
    private static List<String> ids(DashboardFragment tab) {
        List<String> ids = new ArrayList<>();
        for (Object item : tab.recentActivitiesAdapter.items) {
            ids.add((($$AutoValue_UserActivity) ((RecentActivityItem) item).activity).id);
        }
        return ids;
    }
}
