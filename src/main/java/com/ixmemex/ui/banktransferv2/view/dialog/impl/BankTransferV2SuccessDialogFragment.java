/*
 * Shows a non-cancelable receipt dialog after a bank transfer and serves as the passive view of a
 * BankTransferSuccessPresenter. onCreate chooses the presenter from the bank transfer feature
 * flag, casts the activity to TransferSuccessHost and attaches itself. onViewCreated reads a
 * BankTransfer and an optional FavoriteDetails from the arguments Bundle and passes both to
 * presenter.initialize. The presenter then fills each receipt line through the setters and shows
 * or hides the recipient mobile number group. It also reports a chosen favorite or the end of the
 * flow, which this fragment relays to the host.
 */
package com.ixmemex.ui.banktransferv2.view.dialog.impl;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;

import com.ixmemex.R;
import com.ixmemex.domain.model.BankTransfer;
import com.ixmemex.domain.model.FavoriteDetails;

import app.core.ComponentProvider;
import core.app.common.view.BaseDialogFragment;
import core.app.common.util.Preconditions;
import app.core.config.flags.FeatureFlagProvider;
import app.core.feature.banktransfer.presenter.BankTransferSuccessPresenter;
import app.core.feature.banktransfer.presenter.impl.DefaultBankTransferSuccessPresenter;
import app.core.feature.banktransfer.presenter.impl.FlaggedBankTransferSuccessPresenter;
import app.core.feature.banktransfer.view.contract.BankTransferSuccessView;
import core.app.di.component.AppComponent;

public class BankTransferV2SuccessDialogFragment extends BaseDialogFragment implements BankTransferSuccessView
{
	/**
	 * Argument keys, both read in onViewCreated; Bundle.get returns null for a missing key, and
	 * that null passes through the cast unchanged.
	 */
	private static final String ARG_BANK_TRANSFER_RESPONSE = "bank_transfer";
	private static final String ARG_BANK_FAVORITE_TO_UPDATE = "bank_favorite_to_update";

	// region Properties

	@BindView(R.id.text_view_account_type)
	public TextView mTextViewAccountType;
	@BindView(R.id.text_view_account_number)
	public TextView mTextViewAccountNumber;
	@BindView(R.id.text_view_account_name)
	public TextView mTextViewAccountName;
	@BindView(R.id.text_view_amount)
	public TextView mTextViewAmount;
	@BindView(R.id.text_view_transfer_fee)
	public TextView mTextViewTransferFee;
	@BindView(R.id.text_view_reference_id)
	public TextView mTextViewReferenceId;
	@BindView(R.id.text_view_purpose)
	public TextView mTextViewPurpose;
	@BindView (R.id.textview_recipient_mobile_number)
	public TextView mTextViewRecipientMobileNumber;
	@BindView (R.id.group_recipient_mobile_number)
	public Group mGroupRecipientMobileNumber;

	/**
	 * The hosting activity, cast in onCreate; an activity that does not implement
	 * TransferSuccessHost makes that cast throw.
	 */
	public TransferSuccessHost host;
	/**
	 * Chosen once in onCreate and detached in onDestroy.
	 */
	public BankTransferSuccessPresenter presenter;

	// endregion Properties

	// region Methods

	public BankTransferV2SuccessDialogFragment()
	{
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		AppComponent.ChildComponent appComponent = ComponentProvider.getInstance().getActivityComponent();
		analyticsTracker = appComponent.appComponent.analyticsTrackerProvider.get();
		FeatureFlagProvider flagProvider = appComponent.appComponent.getFeatureFlagProvider();

		// The presenter implementation depends on the feature flag
		BankTransferSuccessPresenter successPresenter;
		// Unlike the add-favorite dialog, neither presenter variant here takes a repository.
		if(flagProvider.getConfig().isBankTransferFlagOn())
		{
			successPresenter = new FlaggedBankTransferSuccessPresenter();
		}
		else
		{
			successPresenter = new DefaultBankTransferSuccessPresenter();
		}
		Preconditions.checkNotNull(successPresenter, "Cannot return null from a non-@Nullable @Provides method");
		presenter = successPresenter;
		host = (TransferSuccessHost)getActivity();

		presenter.attachView(this);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.view_dialog_send_transfer_regular_success, container, false);
	}

	@Override
	public void onDestroy()
	{
		presenter.detachView();
		super.onDestroy();
	}

	@Override
	public void onStart()
	{
		super.onStart();

		Dialog dialog = getDialog();
		// A transparent window and a full-width, content-height size let the inflated receipt
		// layout supply all visible background.
		if(dialog != null && dialog.getWindow() != null)
		{
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		}
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		// Neither an outside touch nor the back key closes the receipt; it leaves through the
		// close button and the presenter.
		getDialog().setCanceledOnTouchOutside(false);
		setCancelable(false);
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

		Bundle args = getArguments();
		// Without arguments, initialize is not called and every receipt view keeps its layout
		// default.
		if(args != null)
		{
			BankTransfer details = (BankTransfer) args.get(ARG_BANK_TRANSFER_RESPONSE);
			// The favorite may be missing; whatever Bundle.get returns, null included, goes to the
			// presenter as it is.
			FavoriteDetails pendingFavorite = (FavoriteDetails) args.get(ARG_BANK_FAVORITE_TO_UPDATE);
			presenter.initialize(details, pendingFavorite);
		}
	}

	@Override
	public void setAccountType(String text)
	{
		mTextViewAccountType.setText(text);
	}

	@Override
	public void setAccountNumber(String text)
	{
		mTextViewAccountNumber.setText(text);
	}

	@Override
	public void setAccountName(String text)
	{
		mTextViewAccountName.setText(text);
	}

	@Override
	public void setAmount(String text)
	{
		mTextViewAmount.setText(text);
	}

	@Override
	public void setTransferFee(String text)
	{
		mTextViewTransferFee.setText(text);
	}

	@Override
	public void setReferenceId(String text)
	{
		mTextViewReferenceId.setText(text);
	}

	@Override
	public void setPurpose(String text)
	{
		mTextViewPurpose.setText(text);
	}

	@Override
	public void setRecipientMobileNumber(String text)
	{
		mTextViewRecipientMobileNumber.setText(text);
	}

	@Override
	public void showRecipientMobileNumber()
	{
		// VISIBLE shows the label and the value together, because the Group controls every view it
		// references.
		mGroupRecipientMobileNumber.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideRecipientMobileNumber()
	{
		// GONE takes the whole group out of the layout rather than leaving a blank gap, so the
		// receipt closes up when no mobile number applies.
		mGroupRecipientMobileNumber.setVisibility(View.GONE);
	}

	@Override
	public void onFavoriteDetailsChosen(FavoriteDetails updatedFavorite)
	{
		// Relays the presenter's choice to the host; this method does not dismiss the dialog.
		host.onFavoriteDetailsUpdated(updatedFavorite);
	}

	@Override
	public void onCloseRequested()
	{
		// Ends the flow through the host; closing the dialog itself goes through dismissDialog.
		host.onTransferDone();
	}

	@Override
	public void dismissDialog()
	{
		dismiss();
	}

	public interface TransferSuccessHost
	{
		void onFavoriteDetailsUpdated(FavoriteDetails favoriteDetails);
		void onTransferDone();
	}

	// endregion Methods
}
