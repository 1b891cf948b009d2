/*
 * Robolectric tests of the block screen. The first drives it end to end: after login, the backend
 * starts answering with a block message, and a refresh from home must start the screen showing
 * that message. The other tests build the screen directly from intents. They check that it shows
 * the title and body extras, that Back does not close it, and that it finishes on stop when
 * quit_on_stop is set or when a quit intent arrives.
 */
package com.calveria.android.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.calveria.android.R;
import com.ixmemex.AppHost;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InternalBlockedDialogTest {

    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    @Test
    public void aBlockingAnswerFromTheBackendPutsTheBlockScreenOverTheApp() throws Exception {
        Activity home = AppHost.logIn(backend);
        // The block is set only after login, so the login itself succeeds and only the next
        // backend call gets the blocking answer.
        backend.backend.setBlocked("This device failed the security check.");
        // Pull to refresh asks the backend again; the layout tells its listener (its own field).
        SwipeRefreshLayout pull = home.findViewById(com.ixmemex.R.id.scrollView);
        // The refresh listener is read from the layout's private field and called directly, which
        // starts the same backend call a pull gesture would, without simulating a touch.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();

        Intent[] shown = new Intent[1];
        AppHost.await(() -> {
            // The application's started-activity queue empties as it is read, so each poll takes
            // every intent queued so far and keeps the one naming the block screen.
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(InternalBlockedDialog.class.getName())) {
                    shown[0] = i;
                }
            }
            return shown[0] != null;
        });
        InternalBlockedDialog dialog = (InternalBlockedDialog) AppHost.start(shown[0]);
        assertEquals("This device failed the security check.",
                ((TextView) dialog.findViewById(R.id.subtitle)).getText().toString());
        // A block that comes from the backend must also set quitOnStop, the same behaviour the
        // third test drives through the quit_on_stop extra.
        assertTrue(dialog.quitOnStop);
    }

    @Test
    public void showsTheGivenTitleAndBodyAndIgnoresBack() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InternalBlockedDialog.class)
                .putExtra("title", "Rooted device")
                .putExtra("body", "The app cannot run here.");
        ActivityController<InternalBlockedDialog> controller =
                Robolectric.buildActivity(InternalBlockedDialog.class, intent).setup();
        InternalBlockedDialog dialog = controller.get();

        assertEquals("Rooted device", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertEquals("The app cannot run here.", ((TextView) dialog.findViewById(R.id.subtitle)).getText().toString());

        // Back must leave the screen open, so the block cannot be dismissed.
        dialog.onBackPressed();
        assertFalse(dialog.isFinishing());
    }

    @Test
    public void quitsOnTheQuitIntentAndOnStopWhenAsked() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InternalBlockedDialog.class)
                .putExtra("quit_on_stop", true);
        ActivityController<InternalBlockedDialog> controller =
                Robolectric.buildActivity(InternalBlockedDialog.class, intent).setup();
        // With quit_on_stop set, pausing and then stopping the screen must be enough to finish it.
        controller.pause().stop();
        assertTrue(controller.get().isFinishing());

        ActivityController<InternalBlockedDialog> second =
                Robolectric.buildActivity(InternalBlockedDialog.class).setup();
        // This second instance starts without extras and is still open until a new intent carrying
        // quit=true reaches it.
        second.newIntent(new Intent().putExtra("quit", true));
        assertTrue(second.get().isFinishing());
    }
}
