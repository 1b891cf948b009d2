/*
 * Starts ServiceUnavailableActivity directly with its four extras and reads the texts it shows
 * through AppHost.screen. One test passes every text and checks that Retry finishes the screen;
 * the other passes a null title and description with the for-the-meantime flag set, and checks the
 * default message and that the page title becomes the activity title.
 */
package com.ixmemex.ui.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.dashboard.view.activity.impl.ServiceUnavailableActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ServiceUnavailableTest {

    /** The extras the screen reads; nothing in the app starts it yet. */
    private static Activity open(String pageTitle, String title, String description, boolean forTheMeantime)
            throws Exception {
        // The keys must match those the screen reads; a null String is still put, so the extra is
        // present with a null value.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServiceUnavailableActivity.class)
                .putExtra("unavailable_page_title", pageTitle)
                .putExtra("unavailable_title", title)
                .putExtra("unavailable_description", description)
                .putExtra("unavailable_is_show_for_the_meantime", forTheMeantime);
        return AppHost.start(intent);
    }

    @Test
    public void showsTheMessageFromTheExtrasAndRetryClosesIt() throws Exception {
        Activity screen = open("Shop", "The shop is closed", "Come back after the update.", false);
        List<String> shown = AppHost.screen(screen);
        // Using shown.toString() as the assertion message prints every text on screen when one is
        // missing.
        assertTrue(shown.toString(), shown.contains("Shop"));
        assertTrue(shown.toString(), shown.contains("The shop is closed"));
        assertTrue(shown.toString(), shown.contains("Come back after the update."));
        assertTrue(shown.toString(), shown.contains("[Retry]"));

        screen.findViewById(R.id.button_unavailable_retry).performClick();
        // Checked with no idling after the click, so finish() must be called within the click
        // handler itself.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void withoutTextsTheUsualMessageSaysItIsForTheMeantime() throws Exception {
        // Null title and description with the flag true make the screen fall back to its default
        // texts.
        Activity screen = open("Vouchers", null, null, true);
        List<String> shown = AppHost.screen(screen);
        assertTrue(shown.toString(), shown.contains("This service is unavailable for the meantime"));
        assertTrue(shown.toString(), shown.contains("We're working on it. Please try again in a while."));
        assertEquals("Vouchers", screen.getTitle().toString());
    }
}
