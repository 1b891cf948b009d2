package com.ixmemex.ui.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.Intent;
import android.view.View;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.dashboard.view.activity.impl.DashboardActivity;
import com.ixmemex.ui.dashboard.view.fragment.impl.DashboardFragment;
import com.selvarex.addisplay.common.data.request.service.RequestService;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowJobScheduler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubs.adnetwork.AdNetwork;

/**
 * The home carousel's ad slot: the home screen asks the ad network through RequestService, and the
 * ad that comes back becomes a card, whose tap opens where the ad leads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AdCarouselTest.WorkingJobScheduler.class)
public class AdCarouselTest {

    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    private AdNetwork network;

    /** The platform's job scheduler hands each enqueued work item to its service; Robolectric's drops them. */
    @Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
    public static class WorkingJobScheduler extends ShadowJobScheduler.ShadowJobSchedulerImpl {

        static final List<Intent> work = new CopyOnWriteArrayList<>();

        @Override
        @Implementation
        public int enqueue(JobInfo job, JobWorkItem item) {
            work.add(item.getIntent());
            return super.enqueue(job, item);
        }
    }

    @Before
    public void pointTheServiceAtTheStandIn() {
        WorkingJobScheduler.work.clear();
        network = AdNetwork.start();
        RequestService.serverUrl = network.url();
    }

    @After
    public void stopTheStandIn() {
        network.stop();
    }

    /**
     * Runs the queued ad requests, as the job's service does; here on the main thread, because
     * Robolectric's ResultReceiver answers on the sender's thread rather than through its handler.
     */
    private static void runQueuedWork() {
        RequestService service = Robolectric.setupService(RequestService.class);
        for (Intent intent : WorkingJobScheduler.work) {
            service.onHandleWork(intent);
        }
        WorkingJobScheduler.work.clear();
    }

    @Test
    public void theHomeScreensAdSlotIsFilledByTheAdNetwork() throws Exception {
        DashboardActivity home = (DashboardActivity) AppHost.logIn(backend);
        DashboardFragment tab = (DashboardFragment) home.getSupportFragmentManager()
                .findFragmentById(R.id.fl_fragment_container).getChildFragmentManager().getPrimaryNavigationFragment();
        AppHost.await(() -> !WorkingJobScheduler.work.isEmpty());
        Intent request = WorkingJobScheduler.work.get(0);
        assertEquals(100, request.getIntExtra("request type", 0));
        assertEquals("ixmemex-home", request.getStringExtra("key property id"));

        runQueuedWork();
        AppHost.await(() -> tab.justForYouAdapter.adViews.size() == 1);
        assertEquals(network.url() + "/creatives/holiday-promo-300x150.png",
                String.valueOf(tab.justForYouAdapter.adViews.get(0).b.getContentDescription()));
        assertEquals("https://promo.example/holiday", tab.justForYouAdapter.adViews.get(0).getLinkOut());
        assertTrue(tab.justForYouAdapter.adItems.isEmpty());

        // A tap on the card's link opens where the ad leads.
        AppHost.await(() -> tab.justForYouAdapter.adViews.get(0).getParent() != null);
        View card = (View) tab.justForYouAdapter.adViews.get(0).getParent().getParent();
        card.findViewById(R.id.ad_link).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals("https://promo.example/holiday", opened.getDataString());
    }
}
