/*
 * Runs the dynamic merchant payment flow in the content_main container, with the presenter driving
 * it through the view methods that place payment, confirmation and receipt fragments or show
 * dialogs. onCreate reads the navigator and analytics tracker from the merchant component in
 * ComponentProvider, creates the presenter, attaches it and initializes it only on a fresh start;
 * onDestroy clears that component and detaches the presenter. onFragmentChanged keeps the current
 * fragment and sets the toolbar, and onBackPressed offers each press to that fragment first. The
 * merchant and payment id are read from intent extras.
 */
package com.ixmemex.ui.merchant.view.activity.impl;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.ixmemex.R;
import com.ixmemex.domain.model.MerchantPayment;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.QRMerchant;
import com.ixmemex.ui.common.view.dialog.impl.ErrorDialogFragment;
import com.ixmemex.ui.merchant.view.dialog.impl.MerchantPaymentSuccessfulDialogFragment;
import com.ixmemex.ui.merchant.view.fragment.impl.DynamicMerchantConfirmationFragment;
import com.ixmemex.ui.merchant.view.fragment.impl.DynamicMerchantPaymentFragment;
import com.ixmemex.ui.merchant.view.fragment.impl.MerchantPaymentReceiptFragment;

import core.app.feature.merchant.presenter.DynamicMerchantPresenterContract;
import core.app.feature.merchant.presenter.impl.DynamicMerchantPresenter;
import core.app.feature.merchant.view.activity.DynamicMerchantView;
import app.core.ComponentProvider;
import app.core.common.base.BackPressHandler;
import app.core.common.base.BaseActivity;
import app.core.common.navigation.ActivityNavigator;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import core.app.di.component.AppComponent;
import e.f.c.a.ImageLoader;

public class DynamicMerchantActivity extends BaseActivity implements DynamicMerchantView,
    DynamicMerchantPaymentFragment.PaymentHost, DynamicMerchantConfirmationFragment.DynamicConfirmationHost,
    MerchantPaymentSuccessfulDialogFragment.DialogCloseListener, MerchantPaymentReceiptFragment.ReceiptHost
{
    /**
     * Built fresh in onCreate; its handleBack answer chooses between the success dialog and the
     * receipt and also answers both back queries below.
     */
    public DynamicMerchantPresenterContract presenter;
    public ActivityNavigator sessionManager;

    /**
     * Last fragment reported through onFragmentChanged; onBackPressed offers the back press to it
     * first.
     */
    public Fragment currentFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        // Dependencies are injected by hand from the activity component
        AppComponent.MerchantComponentImpl component = ComponentProvider.getInstance().getMerchantComponent();
        core.app.storage.preference.PreferenceStore preferenceStore = component.appComponent.preferenceStoreProvider.get();
        analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
        // throw null raises a NullPointerException, so creation fails when the component has no
        // merchant module.
        if (component.merchantModule == null)
        {
            throw null;
        }
        DynamicMerchantPresenter dynamicMerchantPresenter = new DynamicMerchantPresenter();
        Preconditions.checkNotNull(dynamicMerchantPresenter, "Cannot return null from a non-@Nullable @Provides method");
        presenter = dynamicMerchantPresenter;
        sessionManager = component.appComponent.activityNavigatorProvider.get();

        // Every dependency, including the analyticsTracker field, is assigned before
        // super.onCreate runs.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_merchant);

        // Attached before initialize so the presenter's first view calls reach this activity.
        presenter.attachView(this);

        // Only a fresh start initializes the presenter; after recreation the fragments restored by
        // the fragment manager are kept as they are.
        if (savedInstanceState == null)
        {
            presenter.initialize();
        }
    }

    @Override
    public void onDestroy()
    {
        // Clears the shared merchant component that onCreate read its dependencies from.
        ComponentProvider.getInstance().merchantComponent = null;
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home)
        {
            // The toolbar's up arrow is handled by navigateUp and the event is consumed here.
            navigateUp();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onUserInteraction()
    {
        super.onUserInteraction();
        // Each user interaction is reported to the navigator together with this activity.
        sessionManager.trackInteraction(this);
    }

    @Override
    public void onFragmentChanged(Fragment f)
    {
        currentFragment = f;

        // Every fragment first gets a visible toolbar with the back arrow; the receipt branch then
        // hides it again.
        setToolbarVisible(true);
        setHomeUpEnabled(true);
        setHomeButtonVisible(true);

        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        }

        if (f instanceof DynamicMerchantPaymentFragment)
        {
            setToolbarTitle(getString(R.string.merchant_payment_title));
        }
        else if (f instanceof DynamicMerchantConfirmationFragment)
        {
            setToolbarTitle(getString(R.string.merchant_confirmation_title));
        }
        else if (f instanceof MerchantPaymentReceiptFragment)
        {
            setToolbarVisible(false);
            resetToolbar();
        }
    }

    @Override
    public void onBack()
    {
        // Asks before cancelling: the positive button finishes the activity and the negative one
        // only dismisses the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.transaction_cancel_title))
            .setMessage(R.string.transaction_cancel_attribute)
            .setPositiveButton(R.string.confirm_off_us_transfer_positive, new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int id)
                {
                    finish();
                }
            })
            .setNegativeButton(R.string.confirm_off_us_transfer_negative, new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int id)
                {
                    // Do nothing
                }
            });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // The colour is set after show, since the dialog's buttons can be looked up only once it
        // is shown; the null check skips the step when there is no negative button.
        Button negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        if (negativeButton != null)
        {
            negativeButton.setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null));
        }
    }

    @Override
    public void showPaymentFragmentFor(QRMerchant merchant)
    {
        ImageLoader.replaceFragment(this, R.id.content_main, DynamicMerchantPaymentFragment.newInstance(merchant));
    }

    @Override
    public void showConfirmation(MerchantPayment merchantPayment)
    {
        // Puts the receipt fragment for the payment, not a confirmation fragment, into
        // content_main.
        ImageLoader.replaceFragment(this, R.id.content_main, MerchantPaymentReceiptFragment.newInstance(merchantPayment));
    }

    @Override
    public void showPayment(MerchantPayment merchantPayment)
    {
        // When the presenter answers true, the receipt fragment is never added.
        if (presenter.handleBack())
        {
            // A payment started from a web page ends in the success dialog, whose close returns there.
            MerchantPaymentSuccessfulDialogFragment.newInstance(merchantPayment)
                .show(getSupportFragmentManager(), "payment_successful_dialog");
            return;
        }
        ImageLoader.addFragment(this, R.id.content_main, MerchantPaymentReceiptFragment.newInstance(merchantPayment));
    }

    @Override
    public void showPaymentFragment(String page)
    {
        // Stays false when the intent has no extras or no is_from_webview entry; the presenter
        // gets the flag before the payment screen appears.
        boolean fromWebview = false;

        if (getIntent().getExtras() != null)
        {
            fromWebview = getIntent().getExtras().getBoolean("is_from_webview");
        }

        presenter.setFromWebView(fromWebview);
        ImageLoader.replaceFragment(this, R.id.content_main, DynamicMerchantPaymentFragment.newInstanceById(page));
    }

    @Override
    public void onMerchantLoaded(MerchantPayment paymentResponse)
    {
        // The confirmation fragment goes into content_main through addFragment, while the payment
        // screens use replaceFragment.
        ImageLoader.addFragment(this,
            R.id.content_main,
            DynamicMerchantConfirmationFragment.newInstance(paymentResponse));
    }

    @Override
    public void showError(String title, IxmeMexError error)
    {
        // This error dialog leaves the activity open; showErrorDialog below finishes it instead.
        ErrorDialogFragment.newInstance(title, error)
            .show(getSupportFragmentManager(), "error_dialog");
    }

    @Override
    public void closeDialog()
    {
        // Closing the dialog ends the whole activity.
        finish();
    }

    @Override
    public void showErrorDialog(String error, IxmeMexError ixmeMexError)
    {
        ErrorDialogFragment dialog = ErrorDialogFragment.newInstance(error, ixmeMexError);
        // Finishing is tied to the dialog's listener, so the activity closes only when that
        // listener fires.
        dialog.listener = this::finish;
        dialog.show(getSupportFragmentManager(), "error_dialog");
    }

    @Override
    public boolean handleBack()
    {
        // Both back queries return the presenter's answer, so they always agree.
        return presenter.handleBack();
    }

    @Override
    public boolean handleBackPressed()
    {
        // The receipt asks as the confirmation does: a payment from a web page ends back there.
        return presenter.handleBack();
    }

    @Override
    public void onBackPressed()
    {
        // Short-circuits: a null or non-handler fragment is never asked, and any unconsumed press
        // falls through to the default back handling.
        boolean backConsumed = (currentFragment instanceof BackPressHandler)
            && ((BackPressHandler) currentFragment).onBackPressed();

        if (!backConsumed)
        {
            super.onBackPressed();
        }
    }

    @Override
    public QRMerchant getMerchant()
    {
        // Null when the intent has no extras; otherwise the merchant parcelable, which is also
        // null if the entry is absent.
        return getIntent().getExtras() == null ? null  :
            getIntent().getExtras().getParcelable("merchant");
    }

    @Override
    public AnalyticsEvent.EventSource getScreenType()
    {
        // Tags this flow as DYNAMIC_P2M for analytics events.
        return AnalyticsEvent.EventSource.DYNAMIC_P2M;
    }

    @Override
    public String getPaymentId()
    {
        // Same rule as getMerchant: null without extras or without a payment_id entry.
        return getIntent().getExtras() == null ? null  :
            getIntent().getExtras().getString("payment_id");
    }
}
