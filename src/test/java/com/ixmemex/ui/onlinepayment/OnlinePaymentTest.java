/*
 * Tests the online payment screen for a logged-in user, opened the way home opens it: a deep link
 * whose category query picks the partners shown. A stored flag chooses between the paged v2 list
 * and the single grid; the first test leaves the flag as stored, the second turns it off before
 * opening. Helpers start the screen from the intent home emits, give a RecyclerView a fixed layout
 * so its rows exist, and search the view tree for a retry button that is showing. Each test also
 * opens an empty category to check where its call to action leads.
 */
package com.ixmemex.ui.onlinepayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.dashboard.view.activity.impl.DashboardActivity;
import com.ixmemex.ui.onlinepayment.view.activity.impl.OnlinePaymentActivity;
import com.ixmemex.ui.onlinepayment.view.fragment.impl.EmptyOnlinePaymentFragment;
import com.ixmemex.ui.onlinepayment.view.fragment.impl.OnlinePaymentFragment;
import com.ixmemex.ui.onlinepayment.view.fragment.impl.OnlinePaymentV2Fragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.data.config.AppConfig;
import app.core.data.model.PartnerListItem;

/**
 * Online payment for the signed-in user, against the backend: the partner merchants of a category
 * in pages (v2) or in one grid, and the empty state of each. Opened as home's Online Payment service
 * opens it: its link names the category.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlinePaymentTest {

    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    /**
     * Home handles the link and starts an intent, which must resolve in the manifest before it is
     * started; an undeclared screen fails here with that message.
     */
    private static OnlinePaymentActivity open(Activity home, String category) throws Exception {
        ((DashboardActivity) home).openDeepLinkTarget("exampleapp://onlinepayment?category=" + category);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertNotNull("declared in the manifest", home.getPackageManager().resolveActivity(intent, 0));
        return (OnlinePaymentActivity) AppHost.start(intent);
    }

    /**
     * Exact specs of 1080 by 4000 give the list a real size, so it binds rows that
     * findViewHolderForAdapterPosition can return.
     */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    /** The retry button of the error view that shows, or null. */
    private static View shownRetry(View view) {
        // Depth first, a view before its children; isShown also requires every ancestor to be
        // visible, so a retry button inside a hidden error view is skipped.
        if (view.getId() == R.id.button_retry && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shownRetry(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * commit writes synchronously, so the next screen opened reads the new value.
     */
    private static void setV2(boolean enabled) {
        RuntimeEnvironment.getApplication().getSharedPreferences(AppConfig.PREFS, Context.MODE_PRIVATE)
                .edit().putBoolean(AppConfig.KEY_ONLINE_PAYMENT_V2, enabled).commit();
    }

    @Test
    public void partnersInPagesOpenTheStoreAndAnEmptyCategoryLeadsToPartnerMerchants() throws Exception {
        Activity home = AppHost.logIn(backend);
        OnlinePaymentActivity screen = open(home, "Shopping");
        // The category named in the link becomes the action bar title.
        assertEquals("Shopping", String.valueOf(screen.getSupportActionBar().getTitle()));
        OnlinePaymentV2Fragment list = AppHost.shown(screen, OnlinePaymentV2Fragment.class);
        assertNotNull(list);
        // The first page of six, then a loading row: laid out to the end, it asks for the rest.
        AppHost.await(() -> list.adapter.getItemCount() > 0);
        // Six partners plus the loading row make seven, with the loading row at position six.
        assertEquals(7, list.adapter.getItemCount());
        assertEquals(PartnerListItem.ViewType.VIEW_TYPE_LOADING.value, list.adapter.getItemViewType(6));
        layOut(list.mRecyclerViewPartners);
        // The count staying at seven while position six turns into an item means the next page
        // held one partner, which took the loading row's place.
        list.loadMoreIfAtBottom();
        AppHost.await(() -> list.adapter.getItemCount() == 7
                && list.adapter.getItemViewType(6) == PartnerListItem.ViewType.VIEW_TYPE_ITEM.value);
        // Laid out again so the new row is bound and its partner's name is part of the screen
        // text.
        layOut(list.mRecyclerViewPartners);
        assertTrue(AppHost.screen(screen).contains("Argomall"));

        // A partner's tile opens its store.
        list.mRecyclerViewPartners.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The tile at position one opens its store as a plain view intent on the partner's link.
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://shopee.example/pay", store.getDataString());

        // A category without partners says so and leads to the partner merchants of the home screen.
        OnlinePaymentActivity empty = open(home, "Travel");
        OnlinePaymentV2Fragment emptyList = AppHost.shown(empty, OnlinePaymentV2Fragment.class);
        AppHost.await(() -> emptyList.mViewGroupEmptyPartners.getVisibility() == View.VISIBLE);
        empty.findViewById(R.id.button_fragment_online_payment_empty_check_merchants).performClick();
        Intent merchants = shadowOf(empty).getNextStartedActivity();
        assertEquals("exampleapp://partner-merchants", merchants.getDataString());
        // The empty screen finishes itself after starting the partner merchants link.
        assertTrue(empty.isFinishing());
    }

    @Test
    public void withoutPagesTheGridShowsAllPartnersAndAnEmptyCategoryOpensThePartnerMerchantsPage() throws Exception {
        Activity home = AppHost.logIn(backend);
        // Turned off after login and before opening, so the screen reads false and shows the grid
        // fragment.
        setV2(false);
        OnlinePaymentActivity screen = open(home, "Shopping");
        OnlinePaymentFragment grid = AppHost.shown(screen, OnlinePaymentFragment.class);
        AppHost.await(() -> grid.adapter.getItemCount() > 0);
        // The grid shows all seven partners at once, with no loading row.
        assertEquals(7, grid.adapter.getItemCount());

        // The backend fails: the error shows with a retry, which loads the partners.
        backend.backend.setMaintenance("Back soon.");
        // Maintenance is set before Games opens, so its load fails and the error view with a retry
        // shows.
        OnlinePaymentActivity failed = open(home, "Games");
        AppHost.await(() -> shownRetry(failed.getWindow().getDecorView()) != null);
        // Cleared before the retry, so the second load succeeds; Games holds a single partner.
        backend.backend.setMaintenance(null);
        shownRetry(failed.getWindow().getDecorView()).performClick();
        // The fragment and its adapter are looked up on every poll, since either may not exist yet
        // while the retry reloads.
        AppHost.await(() -> {
            OnlinePaymentFragment games = AppHost.shown(failed, OnlinePaymentFragment.class);
            return games != null && games.adapter != null && games.adapter.getItemCount() == 1;
        });

        OnlinePaymentActivity empty = open(home, "Travel");
        AppHost.await(() -> AppHost.shown(empty, EmptyOnlinePaymentFragment.class) != null);
        // Idled after the empty fragment appears so its views are ready before the button is
        // clicked.
        AppHost.idle();
        empty.findViewById(R.id.button_next).performClick();
        // Without v2 the empty state opens the web page of partner merchants rather than the
        // in-app link.
        assertEquals("https://www.wallet.example/partner-merchants#feature",
                shadowOf(empty).getNextStartedActivity().getDataString());
    }
}
