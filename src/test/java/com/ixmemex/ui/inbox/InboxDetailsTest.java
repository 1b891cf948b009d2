/*
 * Exercises the inbox message details screen, opened by tapping a row on the inbox tab's "all"
 * page through the inbox tab test's helpers. Three messages are pushed into the CleverTap default
 * instance before the tab opens: one with a deep link as its link and in its body, one with a web
 * link, and one without a link. Each message is opened in turn and checked for its texts, for the
 * screen its button or body link starts, and for the click event pushed for it.
 */
package com.ixmemex.ui.inbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.inbox.CTInboxMessage;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.dashboard.InboxTabTest;
import com.ixmemex.ui.common.view.activity.impl.WebActivity;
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

import java.util.List;

/**
 * The message details screen, opened from the inbox tab: the message's title, tag, date and
 * body; its button and the links in its body are tracked as clicks and open the deep link (into
 * the app) or the web link (the web screen).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class InboxDetailsTest {

    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    /**
     * Taps the row with the given title on the page, then returns the next activity started from
     * home, cast to the details screen.
     */
    private static InboxActivity open(DashboardActivity home, InboxPageFragment page, String title) throws Exception {
        InboxTabTest.row(page, title).performClick();
        AppHost.idle();
        return (InboxActivity) AppHost.next(home);
    }

    private static String text(InboxActivity details, int id) {
        return ((TextView) details.findViewById(id)).getText().toString();
    }

    @Test
    public void aMessageShowsItsDetailsAndOpensItsLinks() throws Exception {
        DashboardActivity home = (DashboardActivity) AppHost.logIn(backend);
        CleverTapAPI cleverTap = CleverTapAPI.getDefaultInstance(RuntimeEnvironment.getApplication());
        // The last constructor argument is the tag that picks the label: "rewards" shows as
        // Message and "notification" as Notification. The fourth argument is the link the button
        // opens, and it is null for the third message.
        cleverTap.deliverInboxMessage(new CTInboxMessage("msg-rewards", "Double rewards this week",
                "Earn twice the points. <a href=\"exampleapp://vouchers\">See your vouchers</a>",
                "exampleapp://vouchers", 1_699_963_200L, "rewards"));
        cleverTap.deliverInboxMessage(new CTInboxMessage("msg-news", "New in the app",
                "Read what changed.", "https://www.wallet.example/news", 1_699_963_100L, "news"));
        cleverTap.deliverInboxMessage(new CTInboxMessage("msg-bill", "Your bill is due",
                "Pay by Friday.", null, 1_699_963_000L, "notification"));
        AppHost.idle();
        InboxFragment inbox = InboxTabTest.openInbox(home);
        InboxPageFragment all = InboxTabTest.page(inbox, "all");
        // Four rows: the three messages delivered here plus one more already on the page.
        AppHost.await(() -> all.adapter.getItemCount() == 4);

        // A message: its texts, tagged and titled "Message"; its button opens its deep link, tracked.
        InboxActivity details = open(home, all, "Double rewards this week");
        assertEquals("Double rewards this week", text(details, R.id.textView_title));
        assertEquals("Message", text(details, R.id.textView_tag));
        assertEquals("Message", ((CollapsingToolbarLayout) details.findViewById(R.id.collapsingToolbarLayout))
                .getTitle().toString());
        assertEquals("Nov 14, 2023", text(details, R.id.textView_date));
        assertTrue(text(details, R.id.textView_body).startsWith("Earn twice the points."));
        // AppHost.screen lists the visible texts; the action button shows there as "[Open]" only
        // when the message has a link, as the last check confirms.
        assertTrue(AppHost.screen(details).contains("[Open]"));
        details.findViewById(R.id.button_action).performClick();
        AppHost.idle();
        // A deep link is started as an ACTION_VIEW intent with the link as its data.
        Intent link = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("exampleapp://vouchers", link.getDataString());
        // Each click pushes one event named after the message id.
        assertTrue(cleverTap.pushedEvents().contains("Notification Clicked msg-rewards"));

        // A link in the body opens as a deep link, tracked too.
        AppHost.tapLink(details.findViewById(R.id.textView_body));
        // Tapping the link inside the body starts the same deep link as the button.
        Intent bodyLink = shadowOf(details).getNextStartedActivity();
        assertEquals("exampleapp://vouchers", bodyLink.getDataString());
        // The count is 2: one event from the button and one from the body link.
        assertEquals(2, cleverTap.pushedEvents().stream().filter("Notification Clicked msg-rewards"::equals).count());

        // A web link opens in the web screen.
        InboxActivity news = open(home, all, "New in the app");
        news.findViewById(R.id.button_action).performClick();
        AppHost.idle();
        Intent web = shadowOf(news).getNextStartedActivity();
        // A web link is not started as ACTION_VIEW; it opens the app's web screen with the link
        // under "web_url".
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.wallet.example/news", web.getStringExtra("web_url"));
        assertTrue(cleverTap.pushedEvents().contains("Notification Clicked msg-news"));

        // A notification: tagged and titled "Notification"; without a link it has no button.
        InboxActivity bill = open(home, all, "Your bill is due");
        assertEquals("Notification", text(bill, R.id.textView_tag));
        assertEquals("Notification", ((CollapsingToolbarLayout) bill.findViewById(R.id.collapsingToolbarLayout))
                .getTitle().toString());
        // With a null link the button is left out, so no screen text starts with "[Open".
        List<String> screen = AppHost.screen(bill);
        assertTrue(screen.contains("Pay by Friday."));
        assertTrue(screen.stream().noneMatch(text -> text.startsWith("[Open")));
    }
}
