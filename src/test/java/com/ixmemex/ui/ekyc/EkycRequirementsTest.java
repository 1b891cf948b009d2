/*
 * Walks from the benefits to the requirements screen and follows both of its links. The
 * consent-form link must start an outside ACTION_VIEW for the PDF. The ID-list link opens a list
 * filled from the backend, with header rows mixed into the adapter's items. Back must then remove
 * that list and leave the requirements showing.
 */
package com.ixmemex.ui.ekyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.ekyc.view.activity.impl.EkycActivity;
import com.ixmemex.ui.ekyc.view.adapter.EkycAccountTypeAdapter;
import com.ixmemex.ui.ekyc.view.fragment.impl.EkycIdListFragment;
import com.ixmemex.ui.ekyc.view.fragment.impl.EkycReminderFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The benefits lead to the requirements, whose links show the accepted IDs and the consent form. */
@RunWith(RobolectricTestRunner.class)
public class EkycRequirementsTest {

    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    @Test
    public void theRequirementsListTheAcceptedIdsAndLinkTheConsentForm() throws Exception {
        EkycActivity ekyc = EkycHost.toBenefits(backend);
        EkycHost.tap(ekyc, R.id.button_ekyc_benefits_next);
        AppHost.await(() -> AppHost.shown(ekyc, EkycReminderFragment.class) != null);

        // The parental consent form opens outside the app.
        AppHost.tapLink((TextView) ekyc.findViewById(R.id.text_view_download_parent_consent_form));
        // The link hands the document to whatever app can view it, so the test reads the started
        // intent rather than any screen.
        Intent form = shadowOf(ekyc).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, form.getAction());
        assertTrue(form.getDataString().endsWith("ParentalConsentForm-KYCUpgrade.pdf"));

        // The accepted IDs are the backend's, primary ones first under their header.
        AppHost.tapLink((TextView) ekyc.findViewById(R.id.text_view_check_complete_id_list));
        // The list fragment can appear before the backend answers, so the wait also needs at least
        // one adapter row.
        AppHost.await(() -> AppHost.shown(ekyc, EkycIdListFragment.class) != null
                && ((RecyclerView) ekyc.findViewById(R.id.recycler_view_ids)).getAdapter().getItemCount() > 0);
        RecyclerView ids = ekyc.findViewById(R.id.recycler_view_ids);
        // The count includes the header rows, which sit at 0 and 4 here, each directly followed by
        // an ID.
        assertEquals(7, ids.getAdapter().getItemCount());
        EkycAccountTypeAdapter rows = (EkycAccountTypeAdapter) ids.getAdapter();
        assertEquals("Primary IDs", rows.items.get(0).header);
        assertEquals("Passport", rows.items.get(1).accountType.getDisplayName());
        assertEquals("Secondary IDs", rows.items.get(4).header);
        assertEquals("School ID", rows.items.get(5).accountType.getDisplayName());

        // Back returns to the requirements.
        ekyc.onBackPressed();
        // Both conditions are needed, so the wait ends only once the list is gone, not merely once
        // the reminder underneath is found.
        AppHost.await(() -> AppHost.shown(ekyc, EkycReminderFragment.class) != null
                && AppHost.shown(ekyc, EkycIdListFragment.class) == null);
    }
}
