/*
 * Binds AvailableLoansDetailsFragment's view fields to views in its layout and installs three
 * debounced click handlers. Two toggle buttons each expand or collapse a Group of detail views,
 * animate the change across the container and swap the button's arrow drawable to match. The
 * get-money button logs a tap event and then hands control to the presenter. The handlers read the
 * target's fields only at click time, so the groups and the container can be bound after the
 * listeners are set. unbind clears every field and listener and may run only once.
 */
package com.ixmemex.ui.loans.view.fragment.impl;

import android.os.Build;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

import app.core.common.util.AnalyticsEvent;

public class AvailableLoansDetailsFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    public AvailableLoansDetailsFragment target;

    /**
     * Raw button views kept only so unbind can detach their listeners; the fragment holds the same
     * toggle views as Button fields.
     */
    public View loanDetailsToggle;
    public View personalDetailsToggle;
    public View getMoneyButton;

    @UiThread
    public AvailableLoansDetailsFragment_ViewBinding(final AvailableLoansDetailsFragment target, View source) {
        this.target = target;

        // Binding layout views
        target.mImageViewBillerLogo =
            Utils.findRequiredViewAsType(source,
                R.id.fragment_available_loans_details_imageview_biller_logo,
                "field 'mImageViewBillerLogo'",
                ImageView.class);
        target.mTextViewBillerName =
            Utils.findRequiredViewAsType(source,
                R.id.fragment_available_loans_details_textview_biller_name,
                "field 'mTextViewBillerName'",
                TextView.class);
        target.mTextViewLoanAmountCurrency =
            Utils.findRequiredViewAsType(source,
                R.id.fragment_available_loans_details_textview_loan_amount_currency,
                "field 'mTextViewLoanAmountCurrency'",
                TextView.class);
        target.mTextViewLoanAmountValue =
            Utils.findRequiredViewAsType(source,
                R.id.fragment_available_loans_details_textview_loan_amount_value,
                "field 'mTextViewLoanAmountValue'",
                TextView.class);
        target.mTextViewRepaymentAmount =
            Utils.findRequiredViewAsType(source,
                R.id.fragment_available_loans_details_textview_repayment_amount_value,
                "field 'mTextViewRepaymentAmount'",
                TextView.class);
        target.mTextViewInterest =
            Utils.findRequiredViewAsType(source,
                R.id.fragment_available_loans_details_textview_interest_value,
                "field 'mTextViewInterest'",
                TextView.class);
        target.mTextViewLoanTerm =
                Utils.findRequiredViewAsType(source,
                        R.id.fragment_available_loans_details_textview_loan_term_value,
                        "field 'mTextViewLoanTerm'",
                        TextView.class);
        target.mTextViewServiceFee =
            Utils.findRequiredViewAsType(source,
                R.id.fragment_available_loans_details_textview_service_fee_value,
                "field 'mTextViewServiceFee'",
                TextView.class);
        target.mTextViewAmountToBeReceived =
            Utils.findRequiredViewAsType(source,
                R.id.fragment_available_loans_details_textview_amount_to_be_received_value,
                "field 'mTextViewAmountToBeReceived'",
                TextView.class);
        // The toggle is found once as a plain View and then cast to Button for the field; the same
        // object is kept uncast here for its listener and for unbind.
        View toggleLoanDetailsView =
            Utils.findRequiredView(source,
                R.id.fragment_available_loans_details_button_toggle_loan_details,
                "field 'mButtonToggleLoanDetails' and method 'onToggleLoanDetails'");
        target.mButtonToggleLoanDetails =
            Utils.castView(
                toggleLoanDetailsView,
                R.id.fragment_available_loans_details_button_toggle_loan_details,
                "field 'mButtonToggleLoanDetails'",
                Button.class);
        loanDetailsToggle = toggleLoanDetailsView;
        loanDetailsToggle.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    // Transitions exist only from API 19, so on older devices the visibility
                    // changes at once without animation.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        // Has to run before the visibility change, because it records the
                        // container's current layout and animates from it to the new one.
                        TransitionManager.beginDelayedTransition(target.mViewGroupContainer);
                    }
                    // Only GONE counts as collapsed; a VISIBLE or INVISIBLE group is hidden with
                    // GONE on the next tap.
                    if (target.mViewGroupLoanDetails.getVisibility() == View.GONE) {
                        // The up arrow is set when the group expands and the down arrow when it
                        // collapses, so the icon follows the new state.
                        target.mButtonToggleLoanDetails.setBackground(
                            target.getResources().getDrawable(R.drawable.ic_arrow_dropup_darkgrey)
                        );
                        target.mViewGroupLoanDetails.setVisibility(View.VISIBLE);
                    } else {
                        target.mButtonToggleLoanDetails.setBackground(
                            target.getResources().getDrawable(R.drawable.ic_arrow_dropdown_darkgrey)
                        );
                        target.mViewGroupLoanDetails.setVisibility(View.GONE);
                    }
                }
            });
        View togglePersonalDetailsView =
            Utils.findRequiredView(source,
                R.id.fragment_available_loans_details_button_toggle_personal_details,
                "field 'mButtonTogglePersonalDetails' and method 'onTogglePersonalDetails'");
        target.mButtonTogglePersonalDetails =
            Utils.castView(
                togglePersonalDetailsView,
                R.id.fragment_available_loans_details_button_toggle_personal_details,
                "field 'mButtonTogglePersonalDetails'",
                Button.class);
        personalDetailsToggle = togglePersonalDetailsView;
        personalDetailsToggle.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    // Same logic as the loan toggle, applied to the personal details group and its
                    // button.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        TransitionManager.beginDelayedTransition(target.mViewGroupContainer);
                    }
                    if (target.mViewGroupPersonalDetails.getVisibility() == View.GONE) {
                        target.mButtonTogglePersonalDetails.setBackground(
                            target.getResources().getDrawable(R.drawable.ic_arrow_dropup_darkgrey)
                        );
                        target.mViewGroupPersonalDetails.setVisibility(View.VISIBLE);
                    } else {
                        target.mButtonTogglePersonalDetails.setBackground(
                            target.getResources().getDrawable(R.drawable.ic_arrow_dropdown_darkgrey)
                        );
                        target.mViewGroupPersonalDetails.setVisibility(View.GONE);
                    }
                }
            });
        // Bound after the toggle listeners above; this works because those listeners read these
        // fields only when clicked, after the constructor has finished.
        target.mViewGroupLoanDetails =
            Utils.findRequiredViewAsType(source,
                R.id.fragment_available_loans_details_group_loan_details,
                "field 'mViewGroupLoanDetails'",
                Group.class);
        target.mViewGroupPersonalDetails =
            Utils.findRequiredViewAsType(source,
                R.id.fragment_available_loans_details_group_personal_details,
                "field 'mViewGroupPersonalDetails'",
                Group.class);
        target.mViewGroupContainer =
            Utils.findRequiredViewAsType(source,
                R.id.fragment_available_loans_details_viewgroup_container,
                "field 'mViewGroupContainer'",
                ViewGroup.class);
        target.mTextViewLoanShareInformation =
            Utils.findRequiredViewAsType(source,
                R.id.fragment_available_loans_details_textview_loan_share_information,
                "field 'mTextViewLoanShareInformation'",
                TextView.class);

        getMoneyButton =
            Utils.findRequiredView(source,
                R.id.fragment_available_loans_details_button_get_money,
                "method 'onGetMoneyClick'");
        // Logs the tap through the fragment's trackEvent before handing the click to the
        // presenter, which must already exist from onCreate.
        getMoneyButton.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    AnalyticsEvent event = new AnalyticsEvent();
                    event.action = AnalyticsEvent.EventAction.TAP;
                    event.userInitiated = true;
                    event.setLabel(AnalyticsEvent.EventLabel.GET_MONEY);
                    target.trackEvent(event);
                    target.presenter.onGetMoneyClicked();
                }
            });
    }

    @Override
    @CallSuper
    public void unbind() {
        AvailableLoansDetailsFragment target = this.target;
        // target is cleared right after this check, so any later unbind throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageViewBillerLogo = null;
        target.mTextViewBillerName = null;
        target.mTextViewLoanAmountCurrency = null;
        target.mTextViewLoanAmountValue = null;
        target.mTextViewRepaymentAmount = null;
        target.mTextViewInterest = null;
        target.mTextViewLoanTerm = null;
        target.mTextViewServiceFee = null;
        target.mTextViewAmountToBeReceived = null;
        target.mButtonToggleLoanDetails = null;
        target.mButtonTogglePersonalDetails = null;
        target.mViewGroupLoanDetails = null;
        target.mViewGroupPersonalDetails = null;
        target.mViewGroupContainer = null;
        target.mTextViewLoanShareInformation = null;

        // Removing the listeners drops the anonymous handlers, each of which holds the fragment
        // through target, from the button views.
        loanDetailsToggle.setOnClickListener(null);
        loanDetailsToggle = null;

        personalDetailsToggle.setOnClickListener(null);
        personalDetailsToggle = null;

        getMoneyButton.setOnClickListener(null);
        getMoneyButton = null;
    }
}
