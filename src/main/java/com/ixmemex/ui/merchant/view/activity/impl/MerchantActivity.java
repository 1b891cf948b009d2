/*
 * Runs the merchant payment flow in the content_main container; the presenter calls the view
 * methods that place payment, confirmation and receipt fragments or show error and message
 * dialogs. onCreate takes the navigator and analytics tracker from the merchant component in
 * ComponentProvider before super.onCreate, attaches a new presenter and initializes it only on a
 * fresh start; onDestroy clears that component and detaches the presenter. onFragmentChanged
 * records the current fragment and sets the toolbar per screen, and onBackPressed asks that
 * fragment first. The merchant comes from the intent extras.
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
import com.ixmemex.ui.merchant.view.fragment.impl.MerchantConfirmationFragment;
import com.ixmemex.ui.merchant.view.fragment.impl.MerchantPaymentFragment;
import com.ixmemex.ui.merchant.view.fragment.impl.MerchantPaymentReceiptFragment;

import core.app.feature.merchant.presenter.MerchantPresenterContract;
import core.app.feature.merchant.presenter.impl.MerchantPresenter;
import core.app.feature.merchant.view.activity.MerchantView;
import app.core.ComponentProvider;
import app.core.common.base.BackPressHandler;
import app.core.common.base.BaseActivity;
import app.core.common.navigation.ActivityNavigator;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import core.app.di.component.AppComponent;
import e.f.c.a.ImageLoader;

public class MerchantActivity extends BaseActivity implements MerchantView,
    MerchantPaymentFragment.MerchantPaymentListener, MerchantConfirmationFragment.ConfirmationHost,
    MerchantPaymentSuccessfulDialogFragment.DialogCloseListener, MerchantPaymentReceiptFragment.ReceiptHost
{
    /**
     * Created in onCreate and attached before initialize, so its first view calls reach this
     * activity.
     */
    public MerchantPresenterContract presenter;
    public ActivityNavigator sessionManager;

    public Fragment currentFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        // Dependencies are injected by hand from the activity component
        AppComponent.MerchantComponentImpl component = ComponentProvider.getInstance().getMerchantComponent();
        core.app.storage.preference.PreferenceStore preferenceStore = component.appComponent.preferenceStoreProvider.get();
        analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
        if (component.merchantModule == null)
        {
            // throw null raises a NullPointerException, failing creation when the component lacks
            // a merchant module.
            throw null;
        }
        MerchantPresenter merchantPresenter = new MerchantPresenter();
        Preconditions.checkNotNull(merchantPresenter, "Cannot return null from a non-@Nullable @Provides method");
        presenter = merchantPresenter;
        sessionManager = component.appComponent.activityNavigatorProvider.get();

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_merchant);

        presenter.attachView(this);

        // After recreation the restored fragments are kept and the presenter is not initialized
        // again.
        if (savedInstanceState == null)
        {
            presenter.initialize();
        }
    }

    @Override
    public void onDestroy()
    {
        // Clears the shared merchant component that onCreate read from.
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
            navigateUp();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onUserInteraction()
    {
        super.onUserInteraction();
        // Every user interaction is passed to the navigator along with this activity.
        sessionManager.trackInteraction(this);
    }

    @Override
    public void onFragmentChanged(Fragment f)
    {
        currentFragment = f;

        // Each fragment type sets the toolbar itself; a fragment of any other type only updates
        // currentFragment.
        if (f instanceof MerchantPaymentFragment)
        {
            setToolbarVisible(true);
            setToolbarTitle(getString(R.string.merchant_payment_title));
            setHomeUpEnabled(true);
            setHomeButtonVisible(true);

            if (getSupportActionBar() != null)
            {
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
            }
        }
        else if (f instanceof MerchantConfirmationFragment)
        {
            setToolbarVisible(true);
            setToolbarTitle(getString(R.string.merchant_confirmation_title));
            setHomeUpEnabled(true);
            setHomeButtonVisible(true);

            if (getSupportActionBar() != null)
            {
                // A null indicator restores the theme's default up icon, so the confirmation
                // screen does not show ic_back.
                getSupportActionBar().setHomeAsUpIndicator(null);
            }
        }
        else if (f instanceof MerchantPaymentReceiptFragment)
        {
            // The receipt screen runs without a toolbar.
            setToolbarVisible(false);
            resetToolbar();
        }
    }

    @Override
    public void onBackRequested()
    {
        // Confirms cancelling: positive finishes the activity, negative only dismisses the dialog.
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
        // The button is looked up only after show, when it exists; without a negative button the
        // colour step is skipped.
        Button negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        if (negativeButton != null)
        {
            negativeButton.setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null));
        }
    }

    @Override
    public void showPaymentFragmentFor(QRMerchant merchant)
    {
        ImageLoader.replaceFragment(this, R.id.content_main, MerchantPaymentFragment.newInstance(merchant));
    }

    @Override
    public void showConfirmation(MerchantPayment merchantPayment)
    {
        // Places the receipt fragment, not the confirmation fragment, in content_main.
        ImageLoader.replaceFragment(this, R.id.content_main, MerchantPaymentReceiptFragment.newInstance(merchantPayment));
    }

    @Override
    public void onPaymentSuccess(MerchantPayment paymentResponse)
    {
        // A successful payment adds the confirmation fragment to content_main with addFragment
        // rather than replaceFragment.
        ImageLoader.addFragment(this, R.id.content_main, MerchantConfirmationFragment.newInstance(paymentResponse));
    }

    @Override
    public void showError(String title, IxmeMexError error)
    {
        ErrorDialogFragment.newInstance(title, error)
            .show(getSupportFragmentManager(), "error_dialog");
    }

    @Override
    public void closeDialog()
    {
        // Closing the dialog finishes the activity.
        finish();
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public QRMerchant getMerchant()
    {
        // The intent must carry extras; without them getExtras returns null and this call throws a
        // NullPointerException, while a missing merchant entry just yields null.
        return getIntent().getExtras().getParcelable("merchant");
    }

    @Override
    public void onBackPressed()
    {
        // Only a fragment implementing BackPressHandler is asked; a null or other fragment, or an
        // unconsumed press, falls through to the default back handling.
        boolean backConsumed = (currentFragment instanceof BackPressHandler)
            && ((BackPressHandler) currentFragment).onBackPressed();

        if (!backConsumed)
        {
            super.onBackPressed();
        }
    }

    @Override
    public AnalyticsEvent.EventSource getScreenType()
    {
        // Tags this flow as P2M for analytics events.
        return AnalyticsEvent.EventSource.P2M;
    }

    @Override
    public boolean handleBackPressed()
    {
        // Always returns false, without consulting the presenter.
        return false;
    }

    @Override
    public void showMessage(String title, String message)
    {
        // Shows a plain title and message through the same error dialog type, leaving the activity
        // open.
        ErrorDialogFragment.newInstance(title, message)
            .show(getSupportFragmentManager(), "error_dialog");
    }
}
