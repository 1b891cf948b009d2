/*
 * Wires the benefits fragment's next button to listener.proceed, which the fragment sets in
 * onCreate, and removes that wiring in unbind.
 */
package com.ixmemex.ui.upgrade.view.fragment.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class UpgradePlusBenefitsFragment_ViewBinding implements Unbinder {

    public UpgradePlusBenefitsFragment target;

    public View nextButtonView;

    @UiThread
    public UpgradePlusBenefitsFragment_ViewBinding(final UpgradePlusBenefitsFragment target,
                                                   View source) {
        this.target = target;

        // Throws if the layout has no button_next_benefits view.
        View nextButton = Utils.findRequiredView(source, R.id.button_next_benefits, "method 'onNextButtonClicked'");
        nextButtonView = nextButton;
        nextButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.listener.proceed();
            }
        });
    }

    /**
     * Clearing target first makes a second call throw; removing the click listener drops the
     * button's reference to the fragment.
     */
    @CallSuper
    @Override
    public void unbind() {
        UpgradePlusBenefitsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        this.nextButtonView.setOnClickListener(null);
        this.nextButtonView = null;
    }
}
