/*
 * Drives the account limits screen end to end under Robolectric against the backend stub: a user
 * logs in, the limits open through the app's navigator, and the explainer's Got it loads the
 * limits. The helpers run in order: openLimits, then gotIt, which clicks and waits for one of
 * three end states. After that, page and rows read one tab's fragment and lay out its list so its
 * texts can be read. The one test covers a failed load and its retry, the contents of both tabs,
 * the Learn more and Upgrade links, and the add money prompt for a second user.
 */
package com.ixmemex.ui.accountlimits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.accountlimits.view.activity.impl.AccountLimitsActivity;
import com.ixmemex.ui.accountlimits.view.fragment.impl.AccountLimitsFragment;
import com.ixmemex.ui.accountlimits.view.fragment.impl.AccountLimitsPageFragment;
import com.ixmemex.ui.login.view.activity.impl.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.core.common.navigation.ActivityNavigator;

/** The account limits, opened as the app opens them for the signed-in user, against the backend. */
@RunWith(RobolectricTestRunner.class)
public class AccountLimitsTest {

    /**
     * The test turns this rule's backend into maintenance and back, and each logIn goes through
     * it.
     */
    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    /** The limits as the profile and add money open them: through the app's navigator. */
    private static AccountLimitsActivity openLimits(Activity from) throws Exception {
        // AppHost.open starts whatever the navigator call opens from the given activity; the cast
        // fails the test if it is not the limits.
        return (AccountLimitsActivity) AppHost.open(from, ActivityNavigator::showAccountLimits);
    }

    private static AccountLimitsFragment tabs(AccountLimitsActivity limits) {
        // The tabs fragment is found by its class name as tag, so this returns null until the
        // activity has added it under that tag.
        return (AccountLimitsFragment) limits.getSupportFragmentManager()
                .findFragmentByTag(AccountLimitsFragment.class.getName());
    }

    /** Got it on the explainer, then the limits as the backend gave them. */
    private static AccountLimitsFragment gotIt(AccountLimitsActivity limits) throws Exception {
        limits.findViewById(R.id.gotItButton).performClick();
        // Idling first lets the click's work run before the fragment is looked up.
        AppHost.idle();
        AccountLimitsFragment tabs = tabs(limits);
        // A visible pager alone does not prove the rows arrived, so success also needs items in
        // the first page's adapter; the error and no-fund-source groups end the wait too.
        AppHost.await(() -> tabs.mViewPager.getVisibility() == View.VISIBLE && page(tabs, 0).adapter.getItemCount() > 0
                || tabs.mErrorGroup.getVisibility() == View.VISIBLE
                || tabs.mNoFundSourceGroup.getVisibility() == View.VISIBLE);
        return tabs;
    }

    private static AccountLimitsPageFragment page(AccountLimitsFragment tabs, int position) {
        // Positions follow the pager adapter's fragments list, where 0 is the Daily tab and 1 the
        // Monthly tab, as the title checks below show.
        return (AccountLimitsPageFragment) tabs.pagerAdapter.fragments.get(position);
    }

    /** The texts of a page's rows, laid out as the list shows them. */
    private static List<String> rows(AccountLimitsActivity limits, AccountLimitsPageFragment page) {
        RecyclerView list = page.mRecyclerViewAccountLimits;
        // A fixed 1080 by 4000 px measure and layout makes the RecyclerView bind its rows so
        // screen can read them; rows beyond that height would not be bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return AppHost.screen(limits);
    }

    @Test
    public void gotItShowsTheLimitTabsWithLearnMoreUpgradeRetryAndAddMoney() throws Exception {
        LoginActivity login = AppHost.logInAs(backend, "09281234567", "Secret123");
        AccountLimitsActivity limits = openLimits(login);
        List<String> explainer = AppHost.screen(limits);
        assertTrue(explainer.toString(), explainer.contains("Know your limits"));
        assertTrue(explainer.toString(), explainer.contains("[Got it]"));

        // The backend fails the first load: the error shows, and Try again loads the limits.
        backend.backend.setMaintenance("Back in a few minutes.");
        // With maintenance on, the load fails, so gotIt returns on the error group and the pager
        // stays gone.
        AccountLimitsFragment tabs = gotIt(limits);
        assertEquals(View.VISIBLE, limits.findViewById(R.id.retryButton).getVisibility());
        assertEquals(View.GONE, tabs.mViewPager.getVisibility());
        // Maintenance is cleared before the retry so the reload can succeed.
        backend.backend.setMaintenance(null);
        limits.findViewById(R.id.retryButton).performClick();
        AppHost.await(() -> tabs.mViewPager.getVisibility() == View.VISIBLE && page(tabs, 0).adapter.getItemCount() > 0);
        assertEquals(View.GONE, limits.findViewById(R.id.retryButton).getVisibility());

        assertEquals("Account limits", String.valueOf(limits.getSupportActionBar().getTitle()));
        assertEquals("Daily", String.valueOf(tabs.mSlidingTabs.getTabAt(0).getText()));
        assertEquals("Monthly", String.valueOf(tabs.mSlidingTabs.getTabAt(1).getText()));
        // Maria's account is basic: the basic limits, with the upgrade offered under them.
        List<String> daily = rows(limits, page(tabs, 0));
        assertTrue(daily.toString(), daily.contains("Money in"));
        assertTrue(daily.toString(), daily.contains("Money out"));
        assertTrue(daily.toString(), daily.contains("PHP 50,000.00"));
        assertTrue(daily.toString(), daily.contains("Daily limits start over at 12:00 AM every day."));
        assertTrue(daily.toString(), daily.contains("[Upgrade now]"));
        assertEquals(3, page(tabs, 1).adapter.getItemCount());
        // The adapter item holds the backend's raw value, with no currency or grouping, unlike the
        // formatted text the daily rows show.
        assertEquals("100000.00", page(tabs, 1).adapter.items.get(0).limit.value);
        assertEquals("Monthly limits start over on the 1st day of every month.",
                page(tabs, 1).adapter.items.get(2).description);

        // Learn more opens the help center's article; Upgrade opens the upgrade of Maria's flow (eKYC).
        limits.findViewById(R.id.link_away_learn_more).performClick();
        // getNextStartedActivity takes the oldest recorded intent off the queue, so each click's
        // intent is read once, in order.
        Intent help = shadowOf(limits).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, help.getAction());
        assertEquals("https://support.example/s/topic/0TO7F000000qB51WAE/account-limits", help.getDataString());
        // Idling here settles the first click before the upgrade button is pressed.
        AppHost.idle();
        limits.findViewById(R.id.button_upgrade).performClick();
        assertEquals(ActivityNavigator.EKYC_ACTIVITY,
                shadowOf(limits).getNextStartedActivity().getComponent().getClassName());
        // Opening eKYC leaves the limits screen open beneath it.
        assertFalse(limits.isFinishing());

        // Pedro's wallet is empty, so he has nothing to pay from: he is asked to add money.
        AccountLimitsActivity empty = openLimits(AppHost.logInAs(backend, "09351234567", "Welcome12"));
        // The empty wallet makes gotIt end on the no-fund-source group instead of the pager.
        AccountLimitsFragment emptyTabs = gotIt(empty);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.addMoneyButton).getVisibility());
        assertEquals(View.GONE, emptyTabs.mViewPager.getVisibility());
        empty.findViewById(R.id.addMoneyButton).performClick();
        assertEquals(ActivityNavigator.ADD_MONEY_ACTIVITY,
                shadowOf(empty).getNextStartedActivity().getComponent().getClassName());
    }
}
