/*
 * Shows a non-cancelable dialog that offers to save transfer details as a favorite, and serves as
 * the passive view for an AddFavoritePresenter. onCreate picks the presenter variant from the bank
 * transfer feature flag, casts the hosting activity to FavoriteDialogHost and attaches itself.
 * onViewCreated builds the field list and passes the FavoriteDetails argument to
 * presenter.initialize. From then on the presenter drives the screen through the AddFavoriteView
 * callbacks, while errors, retry prompts and the skip path go to the host activity. The visibility
 * of mViewContainer records whether the dialog is hidden behind an error, and onStart reads it to
 * keep the dialog hidden.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixmemex.R;
import com.ixmemex.domain.model.FavoriteDetails;
import com.ixmemex.ui.common.view.dialog.impl.ErrorDialogFragment;

import app.core.ComponentProvider;
import core.app.common.view.BaseDialogFragment;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import app.core.config.flags.FeatureFlagProvider;
import app.main.domain.model.FavoriteField;
import app.core.data.repository.FavoriteRepository;
import app.core.feature.banktransfer.presenter.AddFavoritePresenter;
import app.core.feature.banktransfer.presenter.impl.DefaultAddFavoritePresenter;
import app.core.feature.banktransfer.presenter.impl.FlaggedAddFavoritePresenter;
import app.core.feature.banktransfer.view.adapter.FavoriteFieldsAdapter;
import app.core.feature.banktransfer.view.contract.AddFavoriteView;
import core.app.di.component.AppComponent;

import java.util.List;

public class AddFavoriteDialogFragment extends BaseDialogFragment implements AddFavoriteView
{
	/**
	 * Bundle key under which newInstance stores the FavoriteDetails and from which onViewCreated
	 * reads them back.
	 */
	private static final String ARG_BANK_FAVORITE = "favorite_details";

	// region Properties

	@BindView (R.id.viewDialogContainer)
	public View mViewContainer;
	@BindView (R.id.edittext_name)
	public EditText mEditTextLabel;
	@BindView (R.id.textview_name)
	public TextView mTextViewMainField;
	@BindView (R.id.imageview_expand)
	public ImageView mImageViewExpand;
	@BindView (R.id.recyclerview_dynamic_fields)
	public RecyclerView mRecyclerViewDynamicFields;

	/**
	 * Chosen in onCreate from the feature flag, attached there and detached in onDestroy, so one
	 * presenter serves the whole fragment lifetime.
	 */
	public AddFavoritePresenter presenter;
	/**
	 * The hosting activity, cast in onCreate; if the activity does not implement
	 * FavoriteDialogHost, that cast throws a ClassCastException.
	 */
	public FavoriteDialogHost host;
	public FeatureFlagProvider featureFlagsProvider;
	/**
	 * Created in onViewCreated. showFields, expandDetails, collapseDetails and isExpanded all
	 * touch its list or expanded flag directly, so none of them may run before the view exists.
	 */
	public FavoriteFieldsAdapter fieldsAdapter;

	// endregion Properties

	// region Methods
	public AddFavoriteDialogFragment()
	{
	}

	/**
	 * Use this instead of the empty constructor. The details go into the arguments Bundle, which
	 * the framework keeps when it re-creates the fragment, and onViewCreated reads them from
	 * there.
	 */
	public static AddFavoriteDialogFragment newInstance(FavoriteDetails details)
	{
		Bundle args = new Bundle();
		args.putParcelable(ARG_BANK_FAVORITE, details);

		AddFavoriteDialogFragment fragment = new AddFavoriteDialogFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Turns on screen tracking in the base class; getAnalyticsScreen below names the screen as
		// ADD_TO_FAVORITE.
		screenTrackingEnabled = true;
		AppComponent.ChildComponent appComponent = ComponentProvider.getInstance().getActivityComponent();
		analyticsTracker = appComponent.appComponent.analyticsTrackerProvider.get();
		featureFlagsProvider = appComponent.appComponent.getFeatureFlagProvider();
		FavoriteRepository repository = AppComponent.getFavoriteRepository(appComponent.appComponent);
		FeatureFlagProvider flagProvider = appComponent.appComponent.getFeatureFlagProvider();

		// The presenter implementation depends on the feature flag
		AddFavoritePresenter addFavoritePresenter;
		// Both branches receive the same repository, so only the presenter's own behaviour differs
		// between flag states.
		if(flagProvider.getConfig().isBankTransferFlagOn())
		{
			addFavoritePresenter = new FlaggedAddFavoritePresenter(repository);
		}
		else
		{
			addFavoritePresenter = new DefaultAddFavoritePresenter(repository);
		}
		Preconditions.checkNotNull(addFavoritePresenter, "Cannot return null from a non-@Nullable @Provides method");
		presenter = addFavoritePresenter;
		host = (FavoriteDialogHost)getActivity();

		// The view is attached here, before onCreateView. The bound widgets and fieldsAdapter only
		// exist after onViewCreated, which is where initialize is called.
		presenter.attachView(this);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.view_dialog_bank_transfer_add_favorite, container, false);
	}

	@Override
	public void onDestroy()
	{
		// Detaches before the superclass teardown so the presenter lets go of this fragment while
		// it is still intact.
		presenter.detachView();
		super.onDestroy();
	}

	@Override
	public void onStart()
	{
		super.onStart();

		Dialog dialog = getDialog();
		// A transparent window background and a full-width, content-height layout leave only the
		// inflated layout's own background visible, stretched across the screen.
		if(dialog != null && dialog.getWindow() != null)
		{
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		}

		// INVISIBLE is the marker that hideDialog leaves. DialogFragment shows its dialog again on
		// start, so when that marker is set the dialog is hidden again until the pending error is
		// answered.
		if(mViewContainer.getVisibility() == View.INVISIBLE)
		{
			onStartWhileHidden();
		}
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		// Neither the back key nor an outside touch closes the dialog. It closes only through the
		// presenter or the not-now button.
		setCancelable(false);
		getDialog().setCanceledOnTouchOutside(false);
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

		mRecyclerViewDynamicFields.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
		fieldsAdapter = new FavoriteFieldsAdapter(featureFlagsProvider);
		mRecyclerViewDynamicFields.setAdapter(fieldsAdapter);

		Bundle args = getArguments();
		// Without arguments, initialize is not called and the field list stays empty.
		if(args != null)
		{
			FavoriteDetails favoriteDetails = (FavoriteDetails) args.get(ARG_BANK_FAVORITE);
			presenter.initialize(favoriteDetails);
		}
	}

	@Override
	public void showNetworkError()
	{
		host.showError(getString(R.string.send_money_receipt_error_generic));
	}

	@Override
	public void showFields(List<FavoriteField> fields)
	{
		// Replaces the adapter's list contents in place instead of swapping in a new list, then
		// redraws every row.
		fieldsAdapter.fields.clear();
		fieldsAdapter.fields.addAll(fields);
		fieldsAdapter.notifyDataSetChanged();
	}

	@Override
	public String getTitleText()
	{
		return getString(R.string.bank_transfer_favorite_add_title);
	}

	@Override
	public String getPositiveButtonText()
	{
		return getString(R.string.bank_transfer_favorite_add_button);
	}

	@Override
	public void showDialog()
	{
		Dialog dialog = getDialog();
		if(dialog != null)
		{
			// Showing the window and restoring VISIBLE together clear the hidden marker that
			// onStart checks.
			getDialog().show();
			mViewContainer.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void hideDialog()
	{
		Dialog dialog = getDialog();
		if(dialog != null)
		{
			// Hiding keeps the fragment alive so it can be shown again after an error. The
			// INVISIBLE state is what onStart later checks.
			getDialog().hide();
			mViewContainer.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void dismissDialog()
	{
		dismiss();
	}

	@Override
	public void onCancelRequested()
	{
		// Only informs the host and does not dismiss; the not-now button does both.
		host.onAddFavoriteSkipped();
	}

	@Override
	public AnalyticsEvent.AnalyticsScreen getAnalyticsScreen()
	{
		return AnalyticsEvent.AnalyticsScreen.ADD_TO_FAVORITE;
	}

	@Override
	public void collapseDetails()
	{
		// Rows are redrawn from the flag and the arrow turns to 90 degrees over 250 ms.
		// expandDetails turns it to 270, the mirror position.
		fieldsAdapter.expanded = false;
		fieldsAdapter.notifyDataSetChanged();
		mImageViewExpand.animate().rotation(90).setDuration(250).start();
	}

	@Override
	public void expandDetails()
	{
		fieldsAdapter.expanded = true;
		fieldsAdapter.notifyDataSetChanged();
		mImageViewExpand.animate().rotation(270).setDuration(250).start();
	}

	@Override
	public boolean isExpanded()
	{
		// The adapter's flag is the only record of the expanded state, so the presenter reads it
		// back from here.
		return fieldsAdapter.expanded;
	}

	@Override
	public void setMainFieldText(String mainFieldText)
	{
		mTextViewMainField.setText(mainFieldText);
	}

	@Override
	public String getHeaderText()
	{
		return getString(R.string.bank_transfer_favorite_add_header);
	}

	@Override
	public String getLabelHint()
	{
		return getString(R.string.label_mobile_number);
	}

	@Override
	public void showErrorMessage()
	{
		host.showError(getString(R.string.send_money_receipt_error_unknown));
	}

	@Override
	public void showRequestError()
	{
		host.showError(getString(R.string.send_money_receipt_error_load));
	}

	@Override
	public void showErrorDialog(String mainMessage)
	{
		String title = getString(R.string.dialog_error_favorites_add_title);

		// Dismissing the error dialog returns control to the presenter through onDismissRequested.
		host.showErrorDialogWithListener(
			title,
			mainMessage,
			() -> presenter.onDismissRequested()
		);
	}

	@Override
	public void showErrorWithRetry(String mainMessage)
	{
		String title = getString(R.string.dialog_error_favorites_add_title);
		String actionText = getString(R.string.common_retry_action);

		// Retry goes through onRetryClicked, which logs a tap and then calls presenter.onRetry.
		// Dismissing takes the same onDismissRequested path as showErrorDialog.
		host.showConfirmDialog(
			title,
			mainMessage,
			actionText,
			this::onRetryClicked,
			() -> presenter.onDismissRequested()
		);
	}

	public void onRetryClicked(View view)
	{
		// The event source comes from the base class. The tap is tracked before presenter.onRetry
		// runs, so it is recorded whatever the retry does.
		AnalyticsEvent event = AnalyticsEvent.create(getEventSource());
		event.action = AnalyticsEvent.EventAction.TAP;
		event.userInitiated = true;
		event.setLabel(AnalyticsEvent.EventLabel.RETRY);
		trackEvent(event);

		presenter.onRetry();
	}

	/** Started again while hidden behind an error: it stays hidden until the error is answered. */
	public void onStartWhileHidden()
	{
		hideDialog();
	}

	// endregion Methods

	public interface FavoriteDialogHost
	{
		/**
		 * Short error message, used for network, unknown and load failures, each with its own
		 * string.
		 */
		void showError(String message);
		void showErrorDialogWithListener(String title, String message, ErrorDialogFragment.ErrorDialogListener cancelListener);
		void showConfirmDialog(String title, String message, String actionText, View.OnClickListener retryTappedListener, ErrorDialogFragment.ErrorDialogListener errorDialogListener);
		/**
		 * Called both by onCancelRequested and by the not-now button.
		 */
		void onAddFavoriteSkipped();
	}
}
