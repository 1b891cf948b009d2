package com.calveria.android.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.calveria.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class InternalBlockedDialogTest {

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

        dialog.onBackPressed();
        assertFalse(dialog.isFinishing());
    }

    @Test
    public void quitsOnTheQuitIntentAndOnStopWhenAsked() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InternalBlockedDialog.class)
                .putExtra("quit_on_stop", true);
        ActivityController<InternalBlockedDialog> controller =
                Robolectric.buildActivity(InternalBlockedDialog.class, intent).setup();
        controller.pause().stop();
        assertTrue(controller.get().isFinishing());

        ActivityController<InternalBlockedDialog> second =
                Robolectric.buildActivity(InternalBlockedDialog.class).setup();
        second.newIntent(new Intent().putExtra("quit", true));
        assertTrue(second.get().isFinishing());
    }
}
