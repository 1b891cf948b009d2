package core.app.features.addmoney.ui.view.task;

import android.os.Handler;
import android.os.Looper;

import com.ixmemex.ui.addmoney.view.fragment.impl.MoneyInCodeFragment;
import com.ixmemex.ui.addmoney.view.fragment.impl.MoneyInCodeV2Fragment;

import java.util.TimerTask;

/**
 * Runs when a cash-in code expires: the code screen then shows its expired dialog, on the main
 * thread, as the timer's own thread may not touch the screen.
 */
public class ExpiryTimerTask extends TimerTask {

    private final Runnable showExpiredDialog;

    public ExpiryTimerTask(MoneyInCodeFragment fragment) {
        showExpiredDialog = () -> {
            if (fragment.isAdded()) {
                fragment.showExpiredDialog();
            }
        };
    }

    public ExpiryTimerTask(MoneyInCodeV2Fragment fragment) {
        showExpiredDialog = () -> {
            if (fragment.isAdded()) {
                fragment.showExpiredDialog();
            }
        };
    }

    @Override
    public void run() {
        new Handler(Looper.getMainLooper()).post(showExpiredDialog);
    }
}
