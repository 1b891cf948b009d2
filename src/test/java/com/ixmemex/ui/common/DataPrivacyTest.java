/*
 * Drives the consent flow under Robolectric from start to finish. The app's navigator starts the
 * consent screen for a result from a launched screen, and the test opens the terms page from it
 * and agrees. It then ticks one of the two consent boxes it passed in and continues. Finally it
 * reads back the screen's result code and the map of answers it returns. AppHost.idle after each
 * click lets the work the click posted run before the next assertion.
 */
package com.ixmemex.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.domain.model.Consent;
import com.ixmemex.ui.common.view.activity.impl.WebActivity;
import com.ixmemex.ui.dataprivacy.view.activity.impl.DataPrivacyActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;

import app.core.ComponentProvider;

/** The consent screen shows the terms and the consents, and hands the answers back. */
@RunWith(RobolectricTestRunner.class)
public class DataPrivacyTest {

    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    @Test
    public void agreeingThenChoosingReturnsTheConsentsToTheCaller() throws Exception {
        // The launched screen serves as the caller, so the consent screen's result is recorded
        // against it.
        Activity caller = AppHost.launch();
        // Both consents start unaccepted, so any true in the returned answers can only come from
        // the user's tap.
        ComponentProvider.getAppComponent().activityNavigatorProvider.get().showConsents(caller,
                Arrays.asList(new Consent("marketing", false), new Consent("personalized_offers", false)),
                "settings");
        // Peeking leaves the started intent queued, so the next step can still take it and build
        // the consent screen from it.
        assertEquals(DataPrivacyActivity.REQUEST_CODE, shadowOf(caller).peekNextStartedActivityForResult().requestCode);
        DataPrivacyActivity privacy = (DataPrivacyActivity) AppHost.next(caller);
        assertTrue(AppHost.screen(privacy).contains("Terms and Conditions"));

        // Only the started intent's target class is checked; the terms page itself is never built
        // here.
        privacy.findViewById(R.id.data_terms_and_conditions_).performClick();
        AppHost.idle();
        Intent terms = shadowOf(privacy).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), terms.getComponent().getClassName());

        privacy.findViewById(R.id.data_btn_agree_).performClick();
        AppHost.idle();
        LinearLayout boxes = privacy.findViewById(R.id.data_consent_group_);
        // One box per consent passed to showConsents, in the same order, so index 1 is
        // personalized_offers with its display label.
        assertEquals(2, boxes.getChildCount());
        assertEquals("Personalized offers", ((CheckBox) boxes.getChildAt(1)).getText().toString());
        // Ticking box 0 accepts marketing only, so the answers should read marketing true and
        // personalized_offers still false.
        boxes.getChildAt(0).performClick();
        privacy.findViewById(R.id.data_btn_next_).performClick();
        AppHost.idle();

        assertTrue(privacy.isFinishing());
        assertEquals(DataPrivacyActivity.RESULT_ACCEPTED, shadowOf(privacy).getResultCode());
        // The answers come back as a serializable HashMap under "consents", keyed by consent name
        // with Boolean values.
        HashMap<?, ?> answers = (HashMap<?, ?>) shadowOf(privacy).getResultIntent().getSerializableExtra("consents");
        assertEquals(Boolean.TRUE, answers.get("marketing"));
        assertEquals(Boolean.FALSE, answers.get("personalized_offers"));
    }
}
