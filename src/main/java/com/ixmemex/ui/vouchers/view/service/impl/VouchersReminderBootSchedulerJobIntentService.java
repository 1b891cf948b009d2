/*
 * Does the same reminder rescheduling as the IntentService variant, but as a JobIntentService that
 * callers start through enqueue. The constructor builds a VouchersReminderBootJobPresenter from
 * the vouchers module of the app's vouchers service component and attaches this service as its
 * view. When work arrives, onHandleWork logs and calls hasCompletedBoot, and the presenter can
 * call back scheduleVoucherReminder through VouchersReminderJobScheduler. Each callback builds a
 * deep-link PendingIntent and a ScheduledNotification and passes it to
 * ScheduledNotificationReceiver.
 */
package com.ixmemex.ui.vouchers.view.service.impl;

import com.ixmemex.R;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.ixmemex.common.receiver.ScheduledNotificationReceiver;
import com.ixmemex.domain.model.$$AutoValue_ScheduledNotification;
import com.ixmemex.domain.model.$$AutoValue_Voucher;
import com.ixmemex.domain.model.$$AutoValue_VoucherNotificationSettings;
import com.ixmemex.domain.model.ScheduledNotification;
import com.ixmemex.domain.model.Voucher;
import com.ixmemex.ui.login.view.activity.impl.DeepLinkActivity;

import app.core.ComponentProvider;
import core.app.ui.vouchers.module.VouchersPresenterModule;
import core.app.ui.vouchers.presenter.VouchersReminderJobPresenter;
import core.app.ui.vouchers.presenter.impl.VouchersReminderBootJobPresenter;
import core.app.ui.vouchers.view.service.VouchersReminderJobScheduler;
import core.app.common.util.Preconditions;
import core.app.di.component.AppComponent;
import core.app.data.source.VouchersModule;
import e.f.c.a.ImageLoader;

public class VouchersReminderBootSchedulerJobIntentService extends JobIntentService implements
    VouchersReminderJobScheduler {

  /**
   * JobIntentService requires one fixed job id per service class, so every enqueue for this class
   * goes through the same id here.
   */
  public static void enqueue(Context context, Intent work) {
    enqueueWork(context, VouchersReminderBootSchedulerJobIntentService.class, 10042, work);
  }

  /**
   * Set once in the constructor and used by onHandleWork without a null check.
   */
  public VouchersReminderJobPresenter presenter;

  public VouchersReminderBootSchedulerJobIntentService() {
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
    VouchersReminderBootJobPresenter bootPresenter =
        new VouchersReminderBootJobPresenter(vouchersModule);
    Preconditions.checkNotNull(bootPresenter,
        "Cannot return null from a non-@Nullable @Provides method");
    presenter = bootPresenter;
    // The presenter gets this service as its scheduler before any work is enqueued to it.
    bootPresenter.attachView(this);
  }

  @Override
  public void scheduleVoucherReminder(Voucher voucher, long startAtInMillis) {
    Context context = getApplicationContext();

    Intent launchApp = new Intent(context, DeepLinkActivity.class);
    // Fields are read from the AutoValue class directly; a Voucher of another class throws
    // ClassCastException.
    $$AutoValue_Voucher autoValueVoucher = ($$AutoValue_Voucher) voucher;
    launchApp.setData(Uri.parse(ImageLoader.buildReminderLink(autoValueVoucher.code,
        autoValueVoucher.campaignName, startAtInMillis)));
    // Request code is the voucher id and the data URI holds the start time, so vouchers and times
    // map to distinct PendingIntents; FLAG_ONE_SHOT allows one send and FLAG_IMMUTABLE blocks
    // changes by the sender.
    PendingIntent pendingIntent = PendingIntent.getActivity(context, autoValueVoucher.id,
        launchApp, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

    $$AutoValue_ScheduledNotification.Builder builder =
        new $$AutoValue_ScheduledNotification.Builder();
    builder.channelId(getString(R.string.vouchers_reminder_channel));
    builder.id(autoValueVoucher.id);
    // Key is id and start time joined by an underscore, e.g. id 7 at 5000 gives "7_5000", keeping
    // reminders at different times apart.
    builder.key(autoValueVoucher.id + "_" + startAtInMillis);
    // time takes the start time in milliseconds as passed in, set directly on the field.
    builder.time = startAtInMillis;
    builder.title(getString(R.string.vouchers_reminder_title));
    // The body text is the message stored in the voucher's notification settings.
    builder.message((($$AutoValue_VoucherNotificationSettings)
        autoValueVoucher.notificationSettings).message);
    builder.pendingIntent(pendingIntent);
    ScheduledNotification scheduledNotification = builder.build();

    // Scheduling itself happens in ScheduledNotificationReceiver, using the application context.
    ScheduledNotificationReceiver.schedule(context, scheduledNotification);
  }

  @Override
  public void onHandleWork(@NonNull Intent intent) {
    Log.d(getClass().getSimpleName(), String.format(">>>Handling boot for rescheduling all notifications at %s",
        System.currentTimeMillis()));
    // Runs on JobIntentService's background thread; the presenter decides which reminders to
    // schedule again.
    presenter.hasCompletedBoot();
  }
}
