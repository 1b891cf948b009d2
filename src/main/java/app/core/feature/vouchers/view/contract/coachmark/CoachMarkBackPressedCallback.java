package app.core.feature.vouchers.view.contract.coachmark;

import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;

import com.ixmemex.ui.vouchers.view.fragment.impl.VouchersPageFragment;

import app.core.feature.vouchers.view.widget.VouchersCoachMarkView;

/**
 * Closes the vouchers coach mark on back, instead of leaving the screen; once closed it lets back
 * through again.
 */
public class CoachMarkBackPressedCallback extends OnBackPressedCallback {

    private final VouchersPageFragment fragment;
    private final ViewGroup decorView;
    private final VouchersCoachMarkView coachMarkView;

    public CoachMarkBackPressedCallback(VouchersPageFragment fragment, boolean enabled, ViewGroup decorView,
            VouchersCoachMarkView coachMarkView) {
        super(enabled);
        this.fragment = fragment;
        this.decorView = decorView;
        this.coachMarkView = coachMarkView;
    }

    @Override
    public void handleOnBackPressed() {
        dismiss();
    }

    /** Takes the coach mark off the screen, once. */
    public void dismiss() {
        if (!isEnabled()) {
            return;
        }
        setEnabled(false);
        remove();
        decorView.removeView(coachMarkView);
        VouchersPageFragment.trackTooltipClose(fragment);
    }
}
