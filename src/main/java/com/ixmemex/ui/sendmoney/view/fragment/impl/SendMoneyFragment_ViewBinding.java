/*
 * Binds the send-money fragment's views and wires their input handlers, implementing butterknife's
 * Unbinder. The constructor looks up each view by id in the inflated source and stores it in the
 * matching fragment field. For the interactive views it also attaches a listener that calls the
 * fragment's presenter, navigator or analytics tracker. It keeps its own reference to every view
 * that got a listener, so unbind can detach those listeners after clearing the fragment's fields.
 * The binding is built once the layout is inflated and may be unbound once only, because a second
 * unbind throws.
 */
package com.ixmemex.ui.sendmoney.view.fragment.impl;

import com.ixmemex.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.ixmemex.common.widget.ForcedAutoCompleteTextView;
import com.ixmemex.common.widget.HtmlTextView;

import app.core.common.util.AnalyticsEvent;
import app.core.common.util.AnalyticsTracker;

public class SendMoneyFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind; a null value here is how unbind detects
     * a repeated call.
     */
    public SendMoneyFragment fragment;

    /**
     * Each of these view fields holds a view that was given a listener in the constructor, so
     * unbind can remove that listener. They are kept apart from the fragment's own fields because
     * unbind nulls those first, and the refresh button has no fragment field at all.
     */
    public View clearRecipientView;

    public View showAllContactsView;

    public View amountFocusView;

    public View ixmeMexRadioView;

    public View smartMoneyRadioView;

    public View continueButtonView;

    public View signatureCloseView;

    public View viewAllFavoritesView;

    public View refreshFavoritesView;

    /**
     * Runs on the UI thread, with source being a root that contains every id below. Each required
     * lookup throws IllegalStateException naming the field when its id is missing or has the wrong
     * type, so a layout change that drops or retypes one of these views fails here rather than at
     * first use.
     */
    @UiThread
    public SendMoneyFragment_ViewBinding(SendMoneyFragment fragment, View source) {
        this.fragment = fragment;
        fragment.mTextViewBalance = Utils.findRequiredViewAsType(source, R.id.textViewBalance,
                "field 'mTextViewBalance'", TextView.class);
        fragment.mGroupLimitedSendingBanner = Utils.findRequiredViewAsType(source,
                R.id.groupLimitedSendingBanner, "field 'mGroupLimitedSendingBanner'", Group.class);
        fragment.mTextViewLimitedSendingBanner = Utils.findRequiredViewAsType(source,
                R.id.textViewLimitedSendingBanner, "field 'mTextViewLimitedSendingBanner'",
                HtmlTextView.class);
        fragment.mConstraintLayoutBalanceContainer = Utils.findRequiredViewAsType(source,
                R.id.constraintLayoutBalanceContainer, "field 'mConstraintLayoutBalanceContainer'",
                ConstraintLayout.class);
        fragment.mTextInputLayoutRecipient = Utils.findRequiredViewAsType(source,
                R.id.textInputLayoutRecipient, "field 'mTextInputLayoutRecipient'",
                TextInputLayout.class);
        fragment.mAutoCompleteTextViewRecipient = Utils.findRequiredViewAsType(source,
                R.id.autoCompleteTextViewRecipient, "field 'mAutoCompleteTextViewRecipient'",
                ForcedAutoCompleteTextView.class);
        // Reused for every view that needs both a field and a listener: it is found once, cast
        // into the fragment field, remembered on this binding, and then given its handler.
        View view;
        view = Utils.findRequiredView(source, R.id.imageViewClearRecipient,
                "field 'mImageViewClearRecipient' and method 'onClearRecipientClicked'");
        fragment.mImageViewClearRecipient = Utils.castView(view, R.id.imageViewClearRecipient,
                "field 'mImageViewClearRecipient'", ImageView.class);
        this.clearRecipientView = view;
        // The debouncing listener ignores rapid repeat taps. This handler empties the recipient
        // box directly, without going through the presenter.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.mAutoCompleteTextViewRecipient.setText("");
            }
        });
        view = Utils.findRequiredView(source, R.id.imageViewShowAllContacts,
                "field 'mImageViewShowAllContacts' and method 'onShowAllContactsClicked'");
        fragment.mImageViewShowAllContacts = Utils.castView(view, R.id.imageViewShowAllContacts,
                "field 'mImageViewShowAllContacts'", ImageView.class);
        this.showAllContactsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The suggestion count and whether the recipient box lacks focus are read at tap
                // time and passed to the presenter, which decides how to show contacts. For
                // example, 0 suggestions with an unfocused box gives showAllContacts(0, true).
                int count = fragment.recipientSuggestionAdapter.getCount();
                boolean notFocused = !fragment.mAutoCompleteTextViewRecipient.hasFocus();
                fragment.presenter.showAllContacts(count, notFocused);
            }
        });
        view = Utils.findRequiredView(source, R.id.editTextAmount,
                "field 'mEditTextAmount' and method 'onAmountFocusChange'");
        fragment.mEditTextAmount = Utils.castView(view, R.id.editTextAmount,
                "field 'mEditTextAmount'", EditText.class);
        this.amountFocusView = view;
        // This is a focus listener rather than a click listener, so it fires both when the field
        // gains focus and when it loses it. The presenter hears every change before the toolbar
        // elevation is updated.
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                fragment.presenter.onAmountFocusChanged(p1);
                // Flatten the toolbar while the amount is being edited
                if (p1) {
                    fragment.setActionBarElevation(0.0F);
                } else {
                    // When the field loses focus, the elevation is set back to whatever value the
                    // fragment reports from getActionBarElevation.
                    fragment.setActionBarElevation(fragment.getActionBarElevation());
                }
            }
        });
        fragment.mEditTextMessage = Utils.findRequiredViewAsType(source,
                R.id.editTextMessage, "field 'mEditTextMessage'", EditText.class);
        fragment.mTextViewTransferFeeMayApply = Utils.findRequiredViewAsType(source,
                R.id.textViewTransferFeeMayApply, "field 'mTextViewTransferFeeMayApply'",
                TextView.class);
        fragment.mConstraintLayoutAccountTypeContainer = Utils.findRequiredViewAsType(source,
                R.id.constraintLayoutAccountTypeContainer, "field 'mConstraintLayoutAccountTypeContainer'",
                ConstraintLayout.class);
        fragment.mTextViewAccountTypeTitle = Utils.findRequiredViewAsType(source,
                R.id.textViewAccountTypeTitle, "field 'mTextViewAccountTypeTitle'",
                TextView.class);
        view = Utils.findRequiredView(source, R.id.radioButtonIxmeMex,
                "field 'mRadioButtonIxmeMex' and method 'onRadioButtonIxmeMexClicked'");
        fragment.mRadioButtonIxmeMex = Utils.castView(view, R.id.radioButtonIxmeMex,
                "field 'mRadioButtonIxmeMex'", RadioButton.class);
        this.ixmeMexRadioView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.presenter.onIxmeMexAccountSelected();
            }
        });
        view = Utils.findRequiredView(source, R.id.radioButtonSmartMoney,
                "field 'mRadioButtonSmartMoney' and method 'onRadioButtonSmartMoneyClicked'");
        fragment.mRadioButtonSmartMoney = Utils.castView(view, R.id.radioButtonSmartMoney,
                "field 'mRadioButtonSmartMoney'", RadioButton.class);
        this.smartMoneyRadioView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.presenter.onSmartMoneyAccountSelected();
            }
        });
        fragment.mGroupSmartMoneyAccountType = Utils.findRequiredViewAsType(source,
                R.id.groupSmartMoneyAccountType, "field 'mGroupSmartMoneyAccountType'",
                Group.class);
        fragment.mTextViewSmartMoneyType = Utils.findRequiredViewAsType(source,
                R.id.textViewSmartMoneyType, "field 'mTextViewSmartMoneyType'", TextView.class);
        fragment.mGroupIxmemexAccountType = Utils.findRequiredViewAsType(source,
                R.id.groupIxmeMexAccountType, "field 'mGroupIxmemexAccountType'", Group.class);
        fragment.mGroupSignature = Utils.findRequiredViewAsType(source, R.id.groupSignature,
                "field 'mGroupSignature'", Group.class);
        fragment.mTextViewSignatureName = Utils.findRequiredViewAsType(source,
                R.id.textViewSignatureName, "field 'mTextViewSignatureName'", TextView.class);
        fragment.mTextInputLayoutAmount = Utils.findRequiredViewAsType(source,
                R.id.textInputLayoutAmount, "field 'mTextInputLayoutAmount'", TextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.buttonContinue,
                "field 'mButtonContinue' and method 'onButtonContinueClicked'");
        fragment.mButtonContinue = Utils.castView(view, R.id.buttonContinue,
                "field 'mButtonContinue'", Button.class);
        this.continueButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Before anything else, the tap is logged as a user-initiated TAP event labelled
                // CONTINUE, using the fragment's event source.
                AnalyticsTracker tracker = fragment.analyticsTracker;
                FragmentActivity activity = fragment.getActivity();
                AnalyticsEvent event = AnalyticsEvent.create(fragment.getEventSource());
                event.action = AnalyticsEvent.EventAction.TAP;
                event.userInitiated = true;
                event.setLabel(AnalyticsEvent.EventLabel.CONTINUE);
                tracker.track(activity, event);
                // Validation is switched on before the presenter handles continue, so any checks
                // triggered during that call already see it enabled. Until the first continue tap
                // it keeps whatever value the fragment gave it.
                fragment.validationEnabled = true;
                fragment.presenter.onContinueClicked();
            }
        });
        fragment.mTextInputLayoutMessage = Utils.findRequiredViewAsType(source,
                R.id.textInputLayoutMessage, "field 'mTextInputLayoutMessage'",
                TextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.imageSignatureClose,
                "field 'mImageSignatureClose' and method 'onIncludeSignatureCloseClicked'");
        fragment.mImageSignatureClose = Utils.castView(view, R.id.imageSignatureClose,
                "field 'mImageSignatureClose'", ImageView.class);
        this.signatureCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.presenter.onSignatureCloseClicked();
            }
        });
        fragment.mViewGroupMyFavorites = Utils.findRequiredViewAsType(source,
                R.id.viewGroupMyFavorites, "field 'mViewGroupMyFavorites'", ViewGroup.class);
        fragment.mTextViewMyFavoritesLabel = Utils.findRequiredViewAsType(source,
                R.id.textViewMyFavoritesLabel, "field 'mTextViewMyFavoritesLabel'", TextView.class);
        view = Utils.findRequiredView(source, R.id.textViewViewAllFavorites,
                "field 'mTextViewViewAllFavorites' and method 'onViewAllFavoritesClick'");
        fragment.mTextViewViewAllFavorites = Utils.castView(view, R.id.textViewViewAllFavorites,
                "field 'mTextViewViewAllFavorites'", TextView.class);
        this.viewAllFavoritesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Opens the full favourites list through the navigator alone; the presenter is not
                // told.
                fragment.navigator.openAllFavorites();
            }
        });
        fragment.mTextViewEmptyFavorites = Utils.findRequiredViewAsType(source,
                R.id.textViewEmptyFavorites, "field 'mTextViewEmptyFavorites'", TextView.class);
        // These three views are bound as plain View with no type check, so any view kind at these
        // ids is accepted.
        fragment.mViewFavoritesMaintenance = Utils.findRequiredView(source,
                R.id.viewFavoritesMaintenance, "field 'mViewFavoritesMaintenance'");
        fragment.mCardViewFavoritesError = Utils.findRequiredView(source,
                R.id.cardViewFavoritesError,
                "field 'mCardViewFavoritesError'");
        fragment.mRecyclerViewFavorites = Utils.findRequiredViewAsType(source,
                R.id.recyclerViewFavorites, "field 'mRecyclerViewFavorites'", RecyclerView.class);
        fragment.mViewLoadingFavorites = Utils.findRequiredView(source,
                R.id.viewFavoritesLoading, "field 'mViewLoadingFavorites'");
        // The refresh button has no fragment field. Only this binding holds it, which is what lets
        // unbind clear its listener.
        view = Utils.findRequiredView(source, R.id.buttonRefreshFavorites,
                "method 'onRefreshFavoritesClick'");
        this.refreshFavoritesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.presenter.onRefreshFavorites();
            }
        });
        // Looks up the two radio buttons a second time by the same ids and collects them in a
        // list. Since required lookups throw on a missing view, the null filtering never drops an
        // entry here, and the list always holds both buttons with IxmeMex first.
        fragment.mViewRadioButtons = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.radioButtonIxmeMex,
                        "field 'mViewRadioButtons'", RadioButton.class),
                Utils.findRequiredViewAsType(source, R.id.radioButtonSmartMoney,
                        "field 'mViewRadioButtons'", RadioButton.class));
    }

    /**
     * Throws IllegalStateException if already unbound, since the fragment reference is the only
     * marker of a live binding. Otherwise it drops that reference, nulls every view field the
     * constructor set on the fragment, then removes each listener and forgets its view.
     */
    @Override
    @CallSuper
    public void unbind() {
        SendMoneyFragment fragment = this.fragment;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared before anything else, so a repeated call is caught by the check above even if
        // this call stops partway through.
        this.fragment = null;
        fragment.mTextViewBalance = null;
        fragment.mGroupLimitedSendingBanner = null;
        fragment.mTextViewLimitedSendingBanner = null;
        fragment.mConstraintLayoutBalanceContainer = null;
        fragment.mTextInputLayoutRecipient = null;
        fragment.mAutoCompleteTextViewRecipient = null;
        fragment.mImageViewClearRecipient = null;
        fragment.mImageViewShowAllContacts = null;
        fragment.mEditTextAmount = null;
        fragment.mEditTextMessage = null;
        fragment.mTextViewTransferFeeMayApply = null;
        fragment.mConstraintLayoutAccountTypeContainer = null;
        fragment.mTextViewAccountTypeTitle = null;
        fragment.mRadioButtonIxmeMex = null;
        fragment.mRadioButtonSmartMoney = null;
        fragment.mGroupSmartMoneyAccountType = null;
        fragment.mTextViewSmartMoneyType = null;
        fragment.mGroupIxmemexAccountType = null;
        fragment.mGroupSignature = null;
        fragment.mTextViewSignatureName = null;
        fragment.mTextInputLayoutAmount = null;
        fragment.mButtonContinue = null;
        fragment.mTextInputLayoutMessage = null;
        fragment.mImageSignatureClose = null;
        fragment.mViewGroupMyFavorites = null;
        fragment.mTextViewMyFavoritesLabel = null;
        fragment.mTextViewViewAllFavorites = null;
        fragment.mTextViewEmptyFavorites = null;
        fragment.mViewFavoritesMaintenance = null;
        fragment.mCardViewFavoritesError = null;
        fragment.mRecyclerViewFavorites = null;
        fragment.mViewLoadingFavorites = null;
        fragment.mViewRadioButtons = null;

        // Listeners are removed from the views, not just dropped. The views can outlive the
        // binding, and the handlers capture the fragment, so otherwise they would keep calling its
        // presenter and navigator after its fields were nulled.
        this.clearRecipientView.setOnClickListener(null);
        this.clearRecipientView = null;
        this.showAllContactsView.setOnClickListener(null);
        this.showAllContactsView = null;
        // The amount field was given a focus listener rather than a click listener, so that is the
        // listener removed here.
        this.amountFocusView.setOnFocusChangeListener(null);
        this.amountFocusView = null;
        this.ixmeMexRadioView.setOnClickListener(null);
        this.ixmeMexRadioView = null;
        this.smartMoneyRadioView.setOnClickListener(null);
        this.smartMoneyRadioView = null;
        this.continueButtonView.setOnClickListener(null);
        this.continueButtonView = null;
        this.signatureCloseView.setOnClickListener(null);
        this.signatureCloseView = null;
        this.viewAllFavoritesView.setOnClickListener(null);
        this.viewAllFavoritesView = null;
        this.refreshFavoritesView.setOnClickListener(null);
        this.refreshFavoritesView = null;
    }
}
