/*
 * Opens the missions list through the app's navigator as a logged-in user and reads it from the
 * laid-out rows. It covers an error with retry, the list, the empty state after the missions end,
 * and both missions' details. The list is measured and laid out before rows are read, because a
 * RecyclerView does not create view holders without a layout. The maintenance and end-of-missions
 * switches on the backend decide which of these states the list shows.
 */
package com.ixmemex.ui.missions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.login.view.activity.impl.LoginActivity;
import com.ixmemex.ui.missions.view.activity.impl.MissionsActivity;
import com.ixmemex.ui.missions.view.fragment.impl.MissionDetailsFragment;
import com.ixmemex.ui.missions.view.fragment.impl.MissionsListFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import app.core.common.navigation.ActivityNavigator;

/** The missions list and a mission's details, opened as the app opens them, against the backend. */
@RunWith(RobolectricTestRunner.class)
public class MissionsTest {

    /**
     * Every test logs in as the same seeded user, and the rule's backend gives each test its own
     * state.
     */
    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    /** The missions as the app opens them: through its navigator. */
    private static MissionsActivity openMissions(Activity from) throws Exception {
        // The navigator call is passed as a method reference, so AppHost starts the screen from
        // the given activity.
        return (MissionsActivity) AppHost.open(from, ActivityNavigator::openMissions);
    }

    /**
     * Both lookups use the fragment's class name as tag and give null until that fragment is
     * added.
     */
    private static MissionsListFragment list(MissionsActivity missions) {
        return (MissionsListFragment) missions.getSupportFragmentManager()
                .findFragmentByTag(MissionsListFragment.class.getName());
    }

    private static MissionDetailsFragment details(MissionsActivity missions) {
        return (MissionDetailsFragment) missions.getSupportFragmentManager()
                .findFragmentByTag(MissionDetailsFragment.class.getName());
    }

    /** Lays the list out, so its rows exist as on a screen. */
    private static void layOut(RecyclerView list) {
        // An exact 1080 by 6000 pixel size is tall enough for both missions to get a row, so
        // findViewHolderForAdapterPosition does not return null for them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
    }

    /**
     * Checks the screen's text for an exact entry, so partial matches do not count.
     */
    private static boolean shown(Activity activity, String text) {
        return AppHost.screen(activity).contains(text);
    }

    @Test
    public void theListShowsTheBackendsMissionsItsEmptyStateAndAnErrorWithRetry() throws Exception {
        LoginActivity login = AppHost.logInAs(backend, "09171234567", "Passw0rd1");

        // The backend fails: its message shows with a retry, which loads the missions.
        backend.backend.setMaintenance("Back in a few minutes.");
        MissionsActivity missions = openMissions(login);
        AppHost.await(() -> shown(missions, "Back in a few minutes."));
        // The title is present even while the error shows.
        assertEquals("Missions", String.valueOf(missions.getSupportActionBar().getTitle()));
        // Maintenance is turned off before Retry, so the retry gets the missions.
        backend.backend.setMaintenance(null);
        missions.findViewById(R.id.button_retry).performClick();
        MissionsListFragment list = list(missions);
        // The backend has two missions for this user.
        AppHost.await(() -> list.adapter.getItemCount() == 2);
        layOut(list.mRecyclerViewMissions);
        List<String> screen = AppHost.screen(missions);
        assertTrue(screen.toString(), screen.contains("Invite code hunt"));
        assertTrue(screen.toString(), screen.contains("Go upgraded"));
        assertTrue(screen.toString(), screen.contains("Until Feb 28, 2027"));
        // Juan is upgraded and has more than PHP 1,000: "Go upgraded" is done; no invite code yet.
        assertTrue(screen.toString(), screen.contains("100%"));
        assertTrue(screen.toString(), screen.contains("0%"));
        assertFalse(screen.toString(), screen.contains("No missions right now"));

        // The operators end the missions: pulling to refresh shows the empty state.
        backend.backend.endMissions();
        // Calling the presenter's refresh stands in for the pull gesture.
        list.presenter.refresh();
        AppHost.await(() -> list.adapter.getItemCount() == 0);
        assertEquals(View.VISIBLE, missions.findViewById(R.id.textViewEmptyMissionsTitle).getVisibility());
        // The empty state replaces the list: the title shows and the RecyclerView is gone.
        assertEquals(View.GONE, list.mRecyclerViewMissions.getVisibility());
    }

    @Test
    public void aMissionShowsItsBannerProgressRewardMechanicsAndActions() throws Exception {
        LoginActivity login = AppHost.logInAs(backend, "09171234567", "Passw0rd1");
        MissionsActivity missions = openMissions(login);
        MissionsListFragment list = list(missions);
        AppHost.await(() -> list.adapter.getItemCount() == 2);
        layOut(list.mRecyclerViewMissions);
        // Row 0 is the invite code mission; clicking it adds the details fragment.
        list.mRecyclerViewMissions.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The fragment is read only once it is resumed, so its views are bound.
        AppHost.await(() -> details(missions) != null && details(missions).isResumed());
        MissionDetailsFragment details = details(missions);

        assertEquals("Invite code hunt", details.mTextViewTitle.getText().toString());
        assertEquals("Invite code hunt", String.valueOf(details.mCollapsingToolbarLayoutTitle.getTitle()));
        assertEquals("Dec 1, 2026 to Feb 28, 2027", details.mTextViewDuration.getText().toString());
        assertEquals("Enter the invite code of the friend who invited you.", details.mTextViewDescription.getText().toString());
        assertNotNull(details.mImageViewBanner.getDrawable());
        // Advances the main looper by one second so work posted with a delay has run before the
        // percent and bar are read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("0%", details.mTextViewPercentComplete.getText().toString());
        assertEquals(0, details.mProgressBar.getProgress());
        assertEquals(View.VISIBLE, details.mRewardsCardView.getVisibility());
        assertEquals("PHP 50 cashback", details.mTextViewReward.getText().toString());
        // This mission has a single action, and its name is read from the adapter's list.
        assertEquals(1, details.adapter.getItemCount());
        assertEquals("Enter a friend's invite code", details.adapter.actions.get(0).name);

        // The mechanics' own link and the full-mechanics button both open in the browser.
        AppHost.tapLink(details.mHtmlTextViewMechanicsDescription);
        assertEquals("https://www.wallet.example/missions/invite-code-hunt/terms",
                shadowOf(missions).getNextStartedActivity().getDataString());
        assertEquals("See full mechanics", details.mButtonMechanicsLink.getText().toString());
        details.mButtonMechanicsLink.performClick();
        Intent mechanics = shadowOf(missions).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, mechanics.getAction());
        assertEquals("https://www.wallet.example/missions/invite-code-hunt", mechanics.getDataString());

        // A completed mission without a full-mechanics link: full bar, no button, its actions done.
        MissionsActivity second = openMissions(login);
        MissionsListFragment again = list(second);
        AppHost.await(() -> again.adapter.getItemCount() == 2);
        layOut(again.mRecyclerViewMissions);
        // Row 1 is the upgrade mission, which this user has already completed.
        again.mRecyclerViewMissions.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppHost.await(() -> details(second) != null && details(second).isResumed());
        MissionDetailsFragment done = details(second);
        assertEquals("Go upgraded", done.mTextViewTitle.getText().toString());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(100, done.mProgressBar.getProgress());
        // This mission has no full-mechanics link, so its button is gone.
        assertEquals(View.GONE, done.mButtonMechanicsLink.getVisibility());
        assertEquals(2, done.adapter.getItemCount());
        // The actions list needs its own layout before its rows can be read.
        layOut(done.mRecyclerView);
        TextView action = (TextView) done.mRecyclerView.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Upgrade your account", action.getText().toString());
        // The strike-through flag on the row's paint marks the action as done.
        assertTrue((action.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
    }
}
