/*
 * Reacts to device start-up broadcasts by launching the voucher reminder rescheduling work. It
 * uses a job-based service on Android 8.0 and later and a plain started service on older releases.
 */
package com.ixmemex.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.ixmemex.ui.vouchers.view.service.impl.VouchersReminderBootSchedulerIntentService;
import com.ixmemex.ui.vouchers.view.service.impl.VouchersReminderBootSchedulerJobIntentService;

public class BootCompletedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("BootCompletedReceiver", ">>>Receiving intent with BOOT action. Doing boot procedures");

        // Any other action ends here, so only a normal boot or the quick-boot power-on action
        // triggers rescheduling.
        if (!Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction()) &&
                !"android.intent.action.QUICKBOOT_POWERON".equals(intent.getAction())) {
            return;
        }
        Log.d("BootCompletedReceiver", ">>>Firing up voucher reschedule notification service");
        
        // Android 8.0 restricts starting background services, so on those releases the work is
        // enqueued as a job instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent vouchersIntent = new Intent(context, VouchersReminderBootSchedulerJobIntentService.class);
            VouchersReminderBootSchedulerJobIntentService.enqueue(context, vouchersIntent);
        } else {
            Intent vouchersIntent = new Intent(context, VouchersReminderBootSchedulerIntentService.class);
            context.startService(vouchersIntent);
        }
    }

}
