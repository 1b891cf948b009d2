/*
 * Drives the dashboard's inbox through a logged-in DashboardActivity: three CleverTap messages are
 * delivered, the inbox tab is selected from the bottom navigation, and each ViewPager page is
 * found by its tag and read row by row. The public static helpers read only the RecyclerView's
 * laid-out children, and the tall screen in @Config leaves room for these short lists. The single
 * test runs in a fixed order: listing, filtering by tab, opening a message, then marking all read,
 * and each unread count depends on the step before.
 */
package com.ixmemex.ui.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.inbox.CTInboxMessage;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.domain.model.InboxMessage;
import com.ixmemex.ui.dashboard.view.activity.impl.DashboardActivity;
import com.ixmemex.ui.dashboard.view.fragment.impl.InboxFragment;
import com.ixmemex.ui.dashboard.view.fragment.impl.InboxPageFragment;
import com.ixmemex.ui.inbox.view.activity.impl.InboxActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The inbox tab: the All / Rewards / News tabs list the messages CleverTap delivered, new ones
 * apart from earlier ones; "mark all as read" reads them all; a tap opens the message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class InboxTabTest {

    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    /**
     * Each message carries id, title, body, deep link, timestamp and tag; the timestamps fall by
     * 100 (…300, …200, …100), which the newest-first order below relies on, and the bill has no
     * deep link and a tag no tab but All shows.
     */
    public static void deliverMessages() {
        CleverTapAPI cleverTap = CleverTapAPI.getDefaultInstance(RuntimeEnvironment.getApplication());
        cleverTap.deliverInboxMessage(new CTInboxMessage("msg-rewards", "Double rewards this week",
                "Earn twice the points on every payment.", "exampleapp://vouchers", 1_700_000_300L, "rewards"));
        cleverTap.deliverInboxMessage(new CTInboxMessage("msg-news", "New in the app",
                "Read what changed.", "https://www.wallet.example/news", 1_700_000_200L, "news"));
        cleverTap.deliverInboxMessage(new CTInboxMessage("msg-bill", "Your bill is due",
                "Pay by Friday.", null, 1_700_000_100L, "notification"));
        AppHost.idle();
    }

    /**
     * Selects the inbox item and idles so the switch completes, then casts the primary navigation
     * fragment of the fragment in fl_fragment_container; a ClassCastException here means another
     * tab is primary.
     */
    public static InboxFragment openInbox(DashboardActivity home) {
        ((BottomNavigationView) home.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.inbox_fragment);
        AppHost.idle();
        return (InboxFragment) home.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Only added pages count, and if several share the tag the last in the fragment list is kept;
     * the AssertionError names the missing tag.
     */
    public static InboxPageFragment page(InboxFragment inbox, String tag) {
        InboxPageFragment found = null;
        for (Fragment fragment : inbox.getChildFragmentManager().getFragments()) {
            if (fragment instanceof InboxPageFragment && fragment.isAdded()
                    && tag.equals(((InboxPageFragment) fragment).inboxTag)) {
                found = (InboxPageFragment) fragment;
            }
        }
        if (found == null) {
            throw new AssertionError("no inbox page " + tag);
        }
        return found;
    }

    /** The texts of a page's rows: headers and message titles, in order. */
    public static List<String> rows(InboxPageFragment page) {
        RecyclerView list = page.mRecyclerViewInboxPage;
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A row with a tv_title view is a section header such as New or Earlier; any other row
            // must have tv_item_title, or the cast and getText fail with NullPointerException.
            TextView header = row.findViewById(R.id.tv_title);
            rows.add(header != null ? header.getText().toString()
                    : ((TextView) row.findViewById(R.id.tv_item_title)).getText().toString());
        }
        return rows;
    }

    /**
     * Returns the cl_main view of the first message row whose title matches, the view the test
     * clicks; header rows lack tv_item_title and are skipped by the null check.
     */
    public static View row(InboxPageFragment page, String title) {
        RecyclerView list = page.mRecyclerViewInboxPage;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.tv_item_title);
            if (text != null && title.contentEquals(text.getText())) {
                return list.getChildAt(i).findViewById(R.id.cl_main);
            }
        }
        throw new AssertionError("no message " + title);
    }

    @Test
    public void theInboxListsTheMessagesByTabMarksThemReadAndOpensOne() throws Exception {
        DashboardActivity home = (DashboardActivity) AppHost.logIn(backend);
        deliverMessages();
        InboxFragment inbox = openInbox(home);

        // Three tabs; All lists every message, newest first, under "New".
        TabLayout tabs = home.findViewById(R.id.slidingTabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("All", tabs.getTabAt(0).getText().toString());
        assertEquals("Rewards", tabs.getTabAt(1).getText().toString());
        assertEquals("News", tabs.getTabAt(2).getText().toString());
        InboxPageFragment all = page(inbox, "all");
        // The New header plus three messages makes four rows, newest first by timestamp: rewards
        // (…300), news (…200), bill (…100).
        AppHost.await(() -> rows(all).size() == 4);
        assertEquals(List.of("New", "Double rewards this week", "New in the app", "Your bill is due"), rows(all));
        CleverTapAPI cleverTap = CleverTapAPI.getDefaultInstance(RuntimeEnvironment.getApplication());
        // The bill message is listed only on All, so this viewed event comes from All's listing.
        assertTrue(cleverTap.pushedEvents().contains("Notification Viewed msg-bill"));

        // Rewards and News list only their own messages.
        ViewPager pager = home.findViewById(R.id.viewPagerInbox);
        // Paging lets the Rewards page be added, which page() needs; Rewards and News each show
        // the New header and one message, two rows.
        pager.setCurrentItem(1);
        AppHost.idle();
        InboxPageFragment rewards = page(inbox, "rewards");
        AppHost.await(() -> rows(rewards).size() == 2);
        assertEquals(List.of("New", "Double rewards this week"), rows(rewards));
        pager.setCurrentItem(2);
        AppHost.idle();
        InboxPageFragment news = page(inbox, "news");
        AppHost.await(() -> rows(news).size() == 2);
        assertEquals(List.of("New", "New in the app"), rows(news));

        // A tap opens the message in the details screen, and the message is read from now on.
        row(news, "New in the app").performClick();
        AppHost.idle();
        // Robolectric's getNextStartedActivity consumes the next intent the home started, so later
        // calls see only newer starts.
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(InboxActivity.class.getName(), opened.getComponent().getClassName());
        InboxMessage message = opened.getParcelableExtra("message");
        assertEquals("msg-news", message.id);
        assertEquals("https://www.wallet.example/news", message.deepLink);
        // Three messages were delivered and opening one read it, leaving 2 unread.
        assertEquals(2, cleverTap.getInboxMessageUnreadCount());

        // "Mark all as read": every message is read, and the lists show them under "Earlier".
        inbox.mToolbar.getMenu().performIdentifierAction(R.id.markAllAsRead, 0);
        AppHost.idle();
        assertEquals(0, cleverTap.getInboxMessageUnreadCount());
        // The fragment and pager are looked up again rather than reused, so the checks read
        // whichever instances are current after marking all read.
        InboxFragment shown = (InboxFragment) home.getSupportFragmentManager()
                .findFragmentById(R.id.fl_fragment_container).getChildFragmentManager().getPrimaryNavigationFragment();
        ((ViewPager) home.findViewById(R.id.viewPagerInbox)).setCurrentItem(0);
        AppHost.idle();
        InboxPageFragment allAgain = page(shown, "all");
        // The row count stays at four, so the wait also needs Earlier as the first header.
        AppHost.await(() -> rows(allAgain).size() == 4 && rows(allAgain).get(0).equals("Earlier"));
        assertFalse(rows(allAgain).contains("New"));
    }
}
