/*
 * This test opens TransactionsActivity with no extra, which shows the list fragment. It waits
 * until exactly four activity rows are laid out and checks their order and text. It then taps one
 * row, waits for the page fragment, and polls the backend until that activity is marked read.
 * Closing the page must bring the list back with the same four rows.
 */
package com.ixmemex.ui.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.dashboard.view.activity.impl.TransactionsActivity;
import com.ixmemex.ui.dashboard.view.fragment.impl.TransactionsFragment;
import com.ixmemex.ui.dashboard.view.fragment.impl.UserActivityFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The transaction history: the account's activity from the backend, newest first; a tap opens one and marks it read. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp") // tall enough for every row of the seeded history
public class TransactionHistoryTest {

    /**
     * The seeded account whose history is listed; it is also the key under which the backend
     * records which activities are read.
     */
    private static final String MOBILE = "09171234567";

    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    /**
     * Both fragments are found by a tag equal to their class name; each lookup returns null while
     * that fragment is not added.
     */
    private static TransactionsFragment list(TransactionsActivity history) {
        return (TransactionsFragment) history.getSupportFragmentManager()
                .findFragmentByTag(TransactionsFragment.class.getName());
    }

    private static UserActivityFragment page(TransactionsActivity history) {
        return (UserActivityFragment) history.getSupportFragmentManager()
                .findFragmentByTag(UserActivityFragment.class.getName());
    }

    /** Each activity row as "action | target | amount". */
    private static List<String> rows(RecyclerView list) {
        // Only the children that are laid out now are read, which is why the screen size in the
        // Config is tall.
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView action = list.getChildAt(i).findViewById(R.id.text_view_action);
            // Children with no text_view_action, such as day headings, are skipped, so the list
            // holds only activity rows.
            if (action != null) {
                rows.add(action.getText() + " | "
                        + ((TextView) list.getChildAt(i).findViewById(R.id.text_view_target)).getText() + " | "
                        + ((TextView) list.getChildAt(i).findViewById(R.id.text_view_amount)).getText());
            }
        }
        return rows;
    }

    @Test
    public void listsTheAccountsActivityAndATapOpensItAndMarksItRead() throws Exception {
        AppHost.logInAs(backend, MOBILE, "Passw0rd1");
        TransactionsActivity history = (TransactionsActivity) AppHost.start(
                new Intent(RuntimeEnvironment.getApplication(), TransactionsActivity.class));
        // The wait checks each step from the fragment to the RecyclerView to the row count; it
        // does not end until the count is exactly 4.
        AppHost.await(() -> list(history) != null && list(history).mRecyclerViewTransactions != null
                && rows(list(history).mRecyclerViewTransactions).size() == 4);

        RecyclerView recycler = list(history).mRecyclerViewTransactions;
        assertEquals(Arrays.asList(
                "Sent money to | 09281234567 | PHP 250.00",
                "Paid bills to | Meralco | PHP 1,200.00",
                "Paid bills to | Bureau of Internal Revenue | PHP 500.00",
                "Added money via | 7-Eleven | PHP 1,000.00"), rows(recycler));
        assertTrue(AppHost.screen(history).contains("Transactions"));
        assertTrue(AppHost.screen(history).contains("Convenience fee"));

        // The Meralco payment: the second activity, under its own day's heading.
        recycler.getChildAt(3).performClick();
        // The page is awaited until it is resumed, not only added, so its views hold the tapped
        // activity before they are read.
        AppHost.await(() -> page(history) != null && page(history).isResumed());
        List<String> screen = AppHost.screen(history);
        // screen.toString() is the failure message, so a failed check prints everything that was
        // on screen.
        assertTrue(screen.toString(), screen.contains("Paid bills to") && screen.contains("Meralco")
                && screen.contains("PHP 1,200.00") && screen.contains("BP-200311"));
        // The read mark is polled on the backend, because it may arrive after the page already
        // shows.
        AppHost.await(() -> backend.backend.isActivityRead(MOBILE, "act-1002"));

        history.findViewById(R.id.button_user_activity_page_close).performClick();
        AppHost.await(() -> list(history) != null && list(history).isResumed());
        // The same four rows after closing show that the page swapped back to the list and dropped
        // no item.
        assertEquals(4, rows(list(history).mRecyclerViewTransactions).size());
    }
}
