/*
 * Shows the receipt for a redeemed voucher. onCreate sets up screen analytics, injects
 * VouchersReceiptPresenter and attaches this fragment to it. onViewCreated then hands the
 * VoucherRedeemTransaction parcelled under "voucher_redeem" to presenter.loadVoucher. The
 * VouchersReceiptView methods are the presenter-facing surface: each writes one value into a bound
 * view or switches between the voucher and promo groups. The hosting activity must implement
 * ReceiptListener, which is told on each resume and is called by the back-to-home button that
 * VouchersReceiptFragment_ViewBinding wires up along with share and copy.
 */
package com.ixmemex.ui.vouchers.view.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;

import com.ixmemex.R;
import com.ixmemex.domain.model.VoucherRedeemTransaction;

import javax.inject.Inject;

import app.core.ComponentProvider;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import app.core.ui.util.ScreenshotHelper;
import app.core.ui.util.SnackbarUtils;
import core.app.di.component.AppComponent;
import main.app.feature.vouchers.presenter.VouchersReceiptPresenter;
import main.app.feature.vouchers.view.contract.VouchersReceiptView;

import java.io.File;

public class VouchersReceiptFragment extends BaseFragment implements VouchersReceiptView {

    @BindView(R.id.voucher_success_imageview)
    public ImageView mSuccessImageView;
    @BindView(R.id.voucher_amount_textview)
    public TextView mTextViewAmount;
    @BindView(R.id.voucher_name_textview)
    public TextView mTextViewVoucherName;
    @BindView(R.id.voucher_campaign_name_textview)
    public TextView mTextViewCampaignName;
    @BindView(R.id.voucher_code_textview)
    public TextView mTextViewVoucherCode;
    @BindView(R.id.voucher_date_textview)
    public TextView mTextViewDate;
    @BindView(R.id.voucher_ref_id_textview)
    public TextView mTextViewReferenceId;
    /**
     * Visibility of the three groups is switched together by showVoucherDetails and
     * showPromoDetails: the monetary and name groups are shown as a pair, and the promo group is
     * the alternative.
     */
    @BindView(R.id.group_voucher_monetary)
    public Group mGroupVoucherMonetary;
    @BindView(R.id.group_voucher_name)
    public Group mGroupVoucherName;
    @BindView(R.id.group_voucher_promo)
    public Group mGroupVoucherPromo;
    /**
     * Both the view slid by playSuccessAnimation and the layout captured as the image when the
     * receipt is shared.
     */
    @BindView(R.id.voucher_scroll_container)
    public ConstraintLayout mScrollContainerLayout;
    /**
     * Handed to ScreenshotHelper as its backgroundView when the receipt is shared.
     */
    @BindView(R.id.voucher_image_background)
    public ImageView mImageLayoutBackground;
    @BindView(R.id.voucher_card) public ConstraintLayout mContainerLayout;
    /**
     * Set only by the component injection in onCreate, so it is null before that call.
     */
    @Inject
    public VouchersReceiptPresenter presenter;

    /**
     * The hosting activity, cast in onCreate; read in onResume and by the back-to-home click
     * handler in the binding class.
     */
    public ReceiptListener host;

    @Override
    public void showVoucherName(String voucherName) {
        // One name feeds both text views, so both show the same value.
        mTextViewVoucherName.setText(voucherName);
        mTextViewCampaignName.setText(voucherName);
    }

    @Override
    public void playSuccessAnimation() {
        SnackbarUtils.animate(mScrollContainerLayout, getSlideDistance(), 0f, mSuccessImageView);
    }

    @Override
    public void showVoucherDetails() {
        // GONE rather than INVISIBLE, so hidden groups take no space; both toggle methods set all
        // three groups on each call, so the last call decides the layout whatever the earlier
        // state was.
        mGroupVoucherPromo.setVisibility(View.GONE);
        mGroupVoucherName.setVisibility(View.VISIBLE);
        mGroupVoucherMonetary.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPromoDetails() {
        mGroupVoucherPromo.setVisibility(View.VISIBLE);
        mGroupVoucherName.setVisibility(View.GONE);
        mGroupVoucherMonetary.setVisibility(View.GONE);
    }

    @Override
    public void setDate(String voucherExpiry) {
        mTextViewDate.setText(voucherExpiry);
    }

    @Override
    public void setVoucherCode(String voucherCode) {
        mTextViewVoucherCode.setText(voucherCode);
    }

    @Override
    public void setAmount(String amount) {
        mTextViewAmount.setText(amount);
    }

    @Override
    public AnalyticsEvent.EventSource getEventSource() {
        // Fixed as RECEIPT for every analytics event raised from this screen.
        return AnalyticsEvent.EventSource.RECEIPT;
    }

    @Override
    public void setReferenceId(String referenceId) {
        mTextViewReferenceId.setText(referenceId);
    }

    /**
     * Callback for the ScreenshotHelper set up by the share button; it receives the captured image
     * file and passes it with the "Share Receipt" title.
     */
    public void shareReceipt(File file) {
        ScreenshotHelper.shareFile(getActivity(), "Share Receipt", file);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Enables screen tracking in the base class and tags its screen event with "vouchers", the
        // same value the binding class puts on its tap events.
        screenTrackingEnabled = true;
        analyticsEvent.attributes.put(AnalyticsEvent.EventKey.SCREEN.key, "vouchers");
        // Throws ClassCastException if the hosting activity does not implement ReceiptListener;
        // onResume and the back button both depend on this field.
        host = (ReceiptListener) getActivity();

        // Supplies the analytics tracker and the presenter
        ((AppComponent.VouchersComponentImpl) ComponentProvider
                .getInstance()
                .getVouchersComponent())
                .injectVouchersReceiptFragment(this);

        // The presenter field is set only by the injection above, so attachView must come after
        // it.
        presenter.attachView(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_vouchers_receipt, container, false);
    }

    @Override
    public void onDestroy() {
        // Pairs with attachView in onCreate, so the presenter lives exactly as long as the
        // fragment.
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses host from onCreate, which the lifecycle always runs before onResume.
        host.onFragmentResumed(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // With no arguments, loadVoucher is never called and the views keep their layout defaults.
        // If the arguments lack "voucher_redeem", getParcelable returns null and that null is
        // passed on.
        if (bundle != null) {
            VoucherRedeemTransaction voucherRedeem = bundle.getParcelable("voucher_redeem");
            presenter.loadVoucher(voucherRedeem);
        }
    }

    /**
     * Contract the hosting activity must implement. The binding class's back-to-home button calls
     * navigateToHome, and onFragmentResumed comes in through BaseView.
     */
    public interface ReceiptListener extends BaseView {

        void navigateToHome();
    }
}
