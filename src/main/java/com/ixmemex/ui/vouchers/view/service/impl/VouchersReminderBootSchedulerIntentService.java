/*
 * Runs as an IntentService that asks a boot presenter to reschedule voucher reminders, and turns
 * each voucher reminder it is asked for into a scheduled notification. The constructor builds a
 * VouchersReminderBootPresenter from the vouchers module in the app's vouchers service component
 * and attaches this service as its view. Through the VouchersReminderScheduler interface the
 * presenter can then call scheduleVoucherReminder for a voucher and start time. onHandleIntent
 * only logs and calls hasCompletedBoot, so the presenter must be in place before the first intent
 * is handled.
 */
package com.ixmemex.ui.vouchers.view.service.impl;

import com.ixmemex.R;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.ixmemex.common.receiver.ScheduledNotificationReceiver;
import com.ixmemex.domain.model.$$AutoValue_ScheduledNotification;
import com.ixmemex.domain.model.$$AutoValue_Voucher;
import com.ixmemex.domain.model.$$AutoValue_VoucherNotificationSettings;
import com.ixmemex.domain.model.ScheduledNotification;
import com.ixmemex.domain.model.Voucher;
import com.ixmemex.ui.login.view.activity.impl.DeepLinkActivity;

import app.core.ComponentProvider;
import core.app.ui.vouchers.module.VouchersPresenterModule;
import core.app.ui.vouchers.presenter.VouchersReminderPresenter;
import core.app.ui.vouchers.presenter.impl.VouchersReminderBootPresenter;
import core.app.ui.vouchers.view.service.VouchersReminderScheduler;
import core.app.common.util.Preconditions;
import core.app.di.component.AppComponent;
import core.app.data.source.VouchersModule;
import e.f.c.a.ImageLoader;

public class VouchersReminderBootSchedulerIntentService extends IntentService implements
    VouchersReminderScheduler {

  /**
   * Set once in the constructor; onHandleIntent calls it without a null check.
   */
  public VouchersReminderPresenter presenter;

  public VouchersReminderBootSchedulerIntentService() {
    // IntentService uses this name for its worker thread.
    super(VouchersReminderBootSchedulerIntentService.class.getSimpleName());

    // Builds the presenter from the vouchers service component and attaches this service to it.
    AppComponent.VouchersServiceComponentImpl component =
        (AppComponent.VouchersServiceComponentImpl) ComponentProvider.getAppComponent()
            .getVouchersServiceComponent();
    VouchersPresenterModule module = component.vouchersPresenterModule;
    VouchersModule vouchersModule = AppComponent.getVouchersModule(component.appComponent);
    // A missing presenter module stops construction here, before any presenter is built.
    if (module == null) {
      throw new NullPointerException();
    }
    VouchersReminderBootPresenter bootPresenter = new VouchersReminderBootPresenter(vouchersModule);
    Preconditions.checkNotNull(bootPresenter,
        "Cannot return null from a non-@Nullable @Provides method");
    presenter = bootPresenter;
    // Attaching in the constructor means the presenter can already reach this service as its
    // scheduler when onHandleIntent runs on the worker thread.
    bootPresenter.attachView(this);
  }

  @Override
  public void scheduleVoucherReminder(Voucher voucher, long startAtInMillis) {
    Context context = getApplicationContext();

    Intent launchApp = new Intent(context, DeepLinkActivity.class);
    // The fields are read straight from the AutoValue class, so a Voucher of any other class fails
    // here with a ClassCastException.
    $$AutoValue_Voucher autoValueVoucher = ($$AutoValue_Voucher) voucher;
    launchApp.setData(Uri.parse(ImageLoader.buildReminderLink(autoValueVoucher.code,
        autoValueVoucher.campaignName, startAtInMillis)));
    // The voucher id is the request code and the data URI carries the start time, so reminders for
    // different vouchers or times get distinct PendingIntents; FLAG_ONE_SHOT lets it be sent once
    // and FLAG_IMMUTABLE keeps the intent from being filled in by the sender.
    PendingIntent pendingIntent = PendingIntent.getActivity(context, autoValueVoucher.id,
        launchApp, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

    $$AutoValue_ScheduledNotification.Builder builder =
        new $$AutoValue_ScheduledNotification.Builder();
    builder.channelId(getString(R.string.vouchers_reminder_channel));
    builder.id(autoValueVoucher.id);
    // The key joins id and start time, e.g. id 42 at 90000 gives "42_90000", so two reminders for
    // one voucher at different times get different keys.
    builder.key(autoValueVoucher.id + "_" + startAtInMillis);
    // time is set as a field rather than through a builder method and takes the start time in
    // milliseconds unchanged.
    builder.time = startAtInMillis;
    builder.title(getString(R.string.vouchers_reminder_title));
    // The message comes from the voucher's notification settings, also cast to their AutoValue
    // class.
    builder.message((($$AutoValue_VoucherNotificationSettings)
        autoValueVoucher.notificationSettings).message);
    builder.pendingIntent(pendingIntent);
    ScheduledNotification scheduledNotification = builder.build();

    // The actual scheduling is left to ScheduledNotificationReceiver, given the application
    // context rather than the service.
    ScheduledNotificationReceiver.schedule(context, scheduledNotification);
  }

  @Override
  public void onHandleIntent(Intent intent) {
    Log.d(getClass().getSimpleName(), String.format(">>>Handling boot for rescheduling all notifications at %s",
        System.currentTimeMillis()));
    // All rescheduling decisions belong to the presenter; this call runs on the IntentService
    // worker thread.
    presenter.hasCompletedBoot();
  }
}
