/*
 * Checks voucher reminders from toggle to notification, and their rescheduling after a reboot. The
 * first test turns a reminder on from an Available row, checks the single alarm and the
 * VoucherStore record, fires the alarm into the receiver the manifest resolves, follows the
 * notification's link back into the vouchers, then turns the reminder off and tries again with
 * notifications disabled. The second test seeds two stored reminders, one future and one past, and
 * checks that the boot receiver queues a job whose work reschedules only the future one, and that
 * the older service leaves the same single alarm.
 */
package com.ixmemex.ui.vouchers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.common.receiver.BootCompletedReceiver;
import com.ixmemex.common.receiver.ScheduledNotificationReceiver;
import com.ixmemex.domain.model.Voucher;
import com.ixmemex.ui.login.view.activity.impl.DeepLinkActivity;
import com.ixmemex.ui.vouchers.view.activity.impl.VouchersActivity;
import com.ixmemex.ui.vouchers.view.fragment.impl.VouchersPageFragment;
import com.ixmemex.ui.vouchers.view.service.impl.VouchersReminderBootSchedulerIntentService;
import com.ixmemex.ui.vouchers.view.service.impl.VouchersReminderBootSchedulerJobIntentService;

import androidx.fragment.app.Fragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.List;

import app.core.ComponentProvider;
import app.core.common.util.AnalyticsEvent;
import app.remote.store.VoucherStore;
import core.app.di.component.AppComponent;

/** A voucher's reminder, and the reminders scheduled again after the device restarts. */
@RunWith(RobolectricTestRunner.class)
public class VoucherRemindersTest {

    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    /**
     * The Robolectric application context, shared by the alarm, package manager and store calls
     * below.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    /** Fires the alarm as the system would, into the receiver the manifest declares for it. */
    private void fire(ShadowAlarmManager.ScheduledAlarm alarm) {
        // The alarm's PendingIntent is unpacked to the broadcast it would send, so the manifest
        // lookup and onReceive get that exact intent.
        Intent broadcast = shadowOf(alarm.operation).getSavedIntent();
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(broadcast, 0);
        // Only the first resolved receiver is checked, and it must be
        // ScheduledNotificationReceiver; onReceive is then called by hand with the same intent.
        assertEquals(ScheduledNotificationReceiver.class.getName(), receivers.get(0).activityInfo.name);
        new ScheduledNotificationReceiver().onReceive(app, broadcast);
    }

    @Test
    public void theToggleSchedulesTheReminderAtItsTimeAndItsTapOpensTheVouchers() throws Exception {
        VouchersActivity hub = VouchersHost.openCollection(backend);
        VouchersPageFragment available = VouchersHost.tab(hub, 1);
        Voucher voucher = available.adapter.items.get(0).voucher;
        // The reminder time comes with the voucher's notification settings; it must be over a
        // minute ahead, so the scheduled alarm is not already due.
        long asked = voucher.notificationSettings().reminderTime();
        assertTrue(asked > System.currentTimeMillis() + 60_000L);

        CheckBox toggle = VouchersHost.row(available, 0).findViewById(R.id.checkbox_available_voucher_reminder);
        toggle.performClick();
        AppHost.await(() -> VouchersHost.snackbar(hub) != null);
        assertEquals("We'll remind you the day before your voucher expires.", VouchersHost.snackbar(hub));
        // Exactly one alarm exists, at the voucher's own reminder time, and the store records the
        // reminder under the voucher's id.
        assertEquals(1, alarms().getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().getScheduledAlarms().get(0);
        assertEquals(asked, alarm.getTriggerAtMs());
        assertTrue(new VoucherStore(app).hasReminder(voucher.id()));

        // The alarm goes off: the reminder shows; a tap on it opens the vouchers with its link.
        fire(alarm);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Voucher reminder", shadowOf(posted.get(0)).getContentTitle().toString());
        assertEquals(voucher.notificationSettings().message(), shadowOf(posted.get(0)).getContentText().toString());
        // The notification's content intent is opened to its saved Intent, aimed at
        // DeepLinkActivity with a vouchers link whose query carries the campaign name and the
        // reminder time in milliseconds as a string.
        Intent tap = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(DeepLinkActivity.class.getName(), tap.getComponent().getClassName());
        Uri link = tap.getData();
        assertEquals("vouchers", link.getHost());
        assertEquals("Summer Cashback", link.getQueryParameter("campaign_name"));
        assertEquals(String.valueOf(asked), link.getQueryParameter("reminder_time"));
        // Following the tap intent goes through DeepLinkActivity to a new vouchers hub; tab 0 is
        // shown so its pages exist.
        VouchersActivity opened = VouchersHost.follow(tap);
        VouchersHost.tab(opened, 0);
        // Whichever page loads first handles the link, once.
        List<Fragment> pages = VouchersHost.shown(opened).getChildFragmentManager().getFragments();
        AppHost.await(() -> opened.getIntent().getData() == null && pages.stream().anyMatch(page ->
                "true".equals(((VouchersPageFragment) page).analyticsEvent.attributes
                        .get(AnalyticsEvent.EventKey.FROM_DEEP_LINK.key))));

        // Off again: the alarm goes.
        toggle.performClick();
        AppHost.idle();
        assertTrue(alarms().getScheduledAlarms().isEmpty());
        assertFalse(new VoucherStore(app).hasReminder(voucher.id()));

        // With notifications off no reminder is set.
        shadowOf(notifications).setNotificationsEnabled(false);
        toggle.performClick();
        AppHost.idle();
        assertFalse(toggle.isChecked());
        assertTrue(alarms().getScheduledAlarms().isEmpty());
        assertEquals("Turn on notifications to get voucher reminders.", VouchersHost.snackbar(hub));
    }

    @Test
    public void afterARestartTheKeptRemindersAreScheduledAgain() throws Exception {
        // Reminders kept on the device: one still to come, one whose time passed while it was off.
        VouchersActivity hub = VouchersHost.openCollection(backend);
        VouchersPageFragment available = VouchersHost.tab(hub, 1);
        Voucher first = available.adapter.items.get(0).voucher;
        Voucher second = available.adapter.items.get(1).voucher;
        VoucherStore store = new VoucherStore(app);
        // Records are written straight into VoucherStore; the second gets a time one second in the
        // past.
        store.saveReminder(first, first.notificationSettings().reminderTime());
        store.saveReminder(second, System.currentTimeMillis() - 1000L);

        // The receiver is declared for both boot broadcasts and hands the work to the job.
        for (String action : new String[] {Intent.ACTION_BOOT_COMPLETED, "android.intent.action.QUICKBOOT_POWERON"}) {
            List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(new Intent(action), 0);
            assertEquals(BootCompletedReceiver.class.getName(), receivers.get(0).activityInfo.name);
        }
        new BootCompletedReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        JobScheduler jobs = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // The receiver's work appears as a pending job with id 10042, bound to the job intent
        // service.
        JobInfo job = jobs.getPendingJob(10042);
        assertNotNull(job);
        assertEquals(VouchersReminderBootSchedulerJobIntentService.class.getName(), job.getService().getClassName());

        // The job's work: the reminder to come is scheduled again at its time; the past one is dropped.
        VouchersReminderBootSchedulerJobIntentService service =
                Robolectric.buildService(VouchersReminderBootSchedulerJobIntentService.class).create().get();
        // onHandleWork is called directly on a created service instead of letting the scheduler
        // run the job; the intent it gets is empty.
        service.onHandleWork(new Intent());
        assertEquals(1, alarms().getScheduledAlarms().size());
        assertEquals(first.notificationSettings().reminderTime(), alarms().getScheduledAlarms().get(0).getTriggerAtMs());
        // The past reminder is deleted from the store rather than scheduled.
        assertFalse(store.hasReminder(second.id()));
        // Firing the rescheduled alarm shows its notification still links to the first voucher's
        // campaign.
        fire(alarms().getScheduledAlarms().get(0));
        Notification posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0);
        assertEquals("Summer Cashback", shadowOf(posted.contentIntent).getSavedIntent().getData()
                .getQueryParameter("campaign_name"));

        // Before Android 8 the same work runs as a plain service.
        VouchersReminderBootSchedulerIntentService legacy =
                Robolectric.buildService(VouchersReminderBootSchedulerIntentService.class).create().get();
        // Running the legacy service over the same store still leaves exactly one scheduled alarm.
        legacy.onHandleIntent(new Intent());
        assertEquals(1, alarms().getScheduledAlarms().size());
    }
}
