/*
 * Hosts the screen where the user names and saves a favorite. The host activity supplies
 * FavoriteDetails, plus an optional biller transaction or transfer recipient, through the factory
 * methods, and the fragment passes them to a presenter it builds itself in onCreate. The presenter
 * drives the screen by calling back the AddFavoriteView methods: these fill the dynamic field
 * list, switch the details and hint texts, and resolve string resources. Navigation, dialogs and
 * errors go to the host activity through AddFavoriteNavigator. attachView in onCreate is paired
 * with detachView in onDestroy.
 */
package com.ixmemex.ui.favorite.view.fragment.impl;

import io.reactivex.rxjava3.subjects.Subject;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.textfield.TextInputLayout;
import com.ixmemex.R;
import com.ixmemex.domain.model.BillerTransaction;
import com.ixmemex.domain.model.FavoriteDetails;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.TransferRecipient;

import app.core.ComponentProvider;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import app.core.data.config.AppConfig;
import app.main.data.receipt.ReceiptRepository;
import app.main.domain.model.FavoriteField;
import app.core.data.repository.FavoriteRepository;
import app.main.feature.favorite.presenter.AddFavoritePresenter;
import app.main.feature.favorite.presenter.impl.AddFavoritePresenterImpl;
import app.main.feature.favorite.presenter.impl.AddFavoritePresenterSecured;
import app.main.feature.favorite.view.adapter.DynamicFieldsAdapter;
import app.main.feature.favorite.view.contract.AddFavoriteView;
import core.app.di.component.AppComponent;

import java.util.List;

public class AddFavoriteFragment extends BaseFragment implements AddFavoriteView {

    /**
     * Created in onCreate rather than injected, and attached to this fragment there.
     */
    public AddFavoritePresenter presenter;

    @BindView(R.id.til_label)
    public TextInputLayout mTextInputLayoutLabel;

    @BindView(R.id.et_label) public EditText mEditTextLabel;

    @BindView(R.id.tv_details)
    public TextView mTextViewDetailsLabel;

    @BindView(R.id.rv_dynamic_fields)
    public RecyclerView mRecyclerViewDynamicFields;

    /**
     * Built in onViewCreated. showDynamicFields dereferences it, so fields pushed before the view
     * exists would throw NullPointerException.
     */
    public DynamicFieldsAdapter adapter;

    /**
     * Handed to DynamicFieldsAdapter. It comes from the same provider as the appConfig given to
     * the presenter.
     */
    public AppConfig configuration;

    /**
     * The host activity, cast in onCreate. Every navigation, dialog and error request goes through
     * it.
     */
    public AddFavoriteNavigator navigator;
    /**
     * Starts empty and is set by setScreenId. Both tap events on this screen read it: retry here
     * and add in the view binding. A tap before setScreenId reports an empty screen.
     */
    public String screenId = "";

    /**
     * Every factory stores the details under "favorite_details", the key onViewCreated reads. This
     * one stores nothing else, so getBillerTransaction and getTransferRecipient return null.
     */
    public static AddFavoriteFragment newInstance(@NonNull FavoriteDetails details) {
        Bundle args = new Bundle();
        args.putParcelable("favorite_details", details);

        AddFavoriteFragment fragment = new AddFavoriteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Also stores the transaction under "biller_transaction", which getBillerTransaction reads
     * back. A null transaction reads back the same as an absent one.
     */
    public static AddFavoriteFragment newBillerInstance(
            @NonNull FavoriteDetails details,
            @Nullable BillerTransaction billerTransaction) {
        Bundle args = new Bundle();
        args.putParcelable("favorite_details", details);
        args.putParcelable("biller_transaction", billerTransaction);

        AddFavoriteFragment fragment = new AddFavoriteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Also stores the recipient under "transfer_recipient", which getTransferRecipient reads back.
     * A null recipient reads back as null.
     */
    public static AddFavoriteFragment newTransferInstance(
            @NonNull FavoriteDetails details,
            @Nullable TransferRecipient transferRecipient) {
        Bundle args = new Bundle();
        args.putParcelable("favorite_details", details);
        args.putParcelable("transfer_recipient", transferRecipient);

        AddFavoriteFragment fragment = new AddFavoriteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenTrackingEnabled = true;
        // Dependencies are pulled by hand from the pay-bills component's app component. The cast
        // throws ClassCastException if getPayBillsComponent returns any other implementation.
        AppComponent.PayBillsComponentImpl injector =
                (AppComponent.PayBillsComponentImpl) ComponentProvider.getInstance()
                        .getPayBillsComponent();

        analyticsTracker = injector.appComponent.analyticsTrackerProvider.get();
        configuration = injector.appComponent.appConfigProvider.get();
        FavoriteRepository favoriteRepository = AppComponent.getFavoriteRepository(injector.appComponent);
        ReceiptRepository receiptRepository = injector.appComponent.receiptRepositoryProvider.get();
        Subject<IxmeMexError> errors = injector.appComponent.errorSubjectProvider.get();
        AppConfig appConfig = injector.appComponent.appConfigProvider.get();

        // The presenter variant is chosen by a configuration toggle
        AddFavoritePresenter addFavoritePresenter;
        if (appConfig.getFeatureFlags().isSecuredFlowEnabled()) {
            addFavoritePresenter = new AddFavoritePresenterSecured(favoriteRepository, receiptRepository, errors,
                    appConfig);
        } else {
            addFavoritePresenter = new AddFavoritePresenterImpl(favoriteRepository, receiptRepository, errors,
                    appConfig);
        }
        Preconditions.checkNotNull(addFavoritePresenter, "Cannot return null from a non-@Nullable @Provides method");
        this.presenter = addFavoritePresenter;

        // The host activity must implement AddFavoriteNavigator, otherwise this cast throws
        // ClassCastException.
        this.navigator = ((AddFavoriteNavigator) getActivity());
        // Attaching here means the presenter holds this view before onCreateView has run.
        this.presenter.attachView(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_add_favorite, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter is created and set before the details reach the presenter at the end of this
        // method, so a showDynamicFields call triggered by setFavoriteDetails finds it in place.
        // mRecyclerViewDynamicFields must already be bound at this point, or these calls throw
        // NullPointerException.
        this.adapter = new DynamicFieldsAdapter(this.configuration);
        this.mRecyclerViewDynamicFields.setAdapter(this.adapter);
        this.mRecyclerViewDynamicFields.setLayoutManager(new LinearLayoutManager(getContext(),
                RecyclerView.VERTICAL, false));

        Bundle arguments = getArguments();
        // With no arguments, or no details in them, setFavoriteDetails is skipped entirely.
        if (arguments == null ||
                arguments.getParcelable("favorite_details") == null) {
            return;
        }

        presenter.setFavoriteDetails(arguments.getParcelable("favorite_details"));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Tells the host which fragment is now in front, using the navigator set in onCreate.
        this.navigator.onFragmentResumed(this);
    }

    @Override
    public void onDestroy() {
        // Detaches before super.onDestroy, which ends the pairing with attachView in onCreate.
        this.presenter.detachView();

        super.onDestroy();
    }

    @Nullable
    @Override
    public BillerTransaction getBillerTransaction() {
        // Returns null when there are no arguments. It also returns null when the fragment was
        // made by newInstance or newTransferInstance, because neither stores a biller transaction.
        return (getArguments() != null) ? getArguments().getParcelable(
                "biller_transaction") : null;
    }

    @Nullable
    @Override
    public TransferRecipient getTransferRecipient() {
        // Returns null when there are no arguments. It also returns null when the fragment was
        // made by newInstance or newBillerInstance, because neither stores a recipient.
        return (getArguments() != null) ? getArguments().getParcelable(
                "transfer_recipient") : null;
    }

    @Override
    public void showDynamicFields(List<FavoriteField> fields) {
        this.adapter.submitList(fields);
    }

    @Override
    public void showDetailsTitle() {
        // The three showDetails methods write to one TextView, so whichever the presenter calls
        // last is what shows.
        this.mTextViewDetailsLabel.setText(R.string.label_details);
    }

    @Override
    public void showDetailsSubtitle() {
        this.mTextViewDetailsLabel.setText(R.string.label_details_words);
    }

    @Override
    public void showDetailsNote() {
        this.mTextViewDetailsLabel.setText(R.string.label_details_note_words);
    }

    @Override
    public void showEditLabelHint() {
        this.mTextInputLayoutLabel.setHint(getString(R.string.label_favorite_name));
    }

    @Override
    public void showLabelHint() {
        this.mTextInputLayoutLabel.setHint(getString(R.string.label_favorite_name));
    }

    @Override
    public void showLabelError() {
        // The error text is shown through the layout's hint, replacing the name hint set by
        // showEditLabelHint or showLabelHint.
        this.mTextInputLayoutLabel.setHint(getString(
                R.string.label_error_enter_nickname));
    }

    @Override
    public void onFinish() {
        // Success ends the flow through the host, and the fragment does nothing more itself.
        navigator.finishWithSuccess();
    }

    @Override
    public void showRetryDialog(String message) {
        String title = getString(R.string.header_error);
        String buttonText = getString(R.string.label_retry);
        // onRetryClicked matches View.OnClickListener, so the dialog button calls it directly.
        // That logs the tap and asks the presenter to retry.
        navigator.showConfirmDialog(title, message, buttonText, this::onRetryClicked);
    }

    @Override
    public void showIxmeMexError(IxmeMexError error) {
        this.navigator.showError(error);
    }

    @Override
    public void setScreenId(String screenId) {
        // Writes the id into the base fragment's analyticsEvent attributes under the SCREEN key.
        // It also keeps a copy for the tap events built in onRetryClicked and in the add-button
        // handler.
        this.analyticsEvent.attributes.put(AnalyticsEvent.EventKey.SCREEN.key, screenId);
        this.screenId = screenId;
    }

    @Override
    public String getTitleText() {
        // This getter and those below resolve string resources for the presenter through the view
        // contract. Each calls getString, which throws IllegalStateException if the fragment is
        // not attached to a context.
        return getString(R.string.header_add_favorite);
    }

    @Override
    public String getHintText() {
        return getString(R.string.hint_medium);
    }

    @Override
    public String getFavoriteLabel() {
        return getString(R.string.label_favorite_nickname);
    }

    @Override
    public String getSuccessMessage() {
        return getString(R.string.message_favorite);
    }

    @Override
    public String getCancelText() {
        return getString(R.string.label_cancel);
    }

    @Override
    public String getDoneText() {
        return getString(R.string.label_done);
    }

    @Override
    public String getBackText() {
        return getString(R.string.label_back_to_transaction);
    }

    @Override
    public String getErrorTitle() {
        return getString(R.string.header_transaction_failed);
    }

    @Override
    public String getLabelPlaceholder() {
        return getString(R.string.placeholder_name_favorite);
    }

    @Override
    public String getLabelHelperText() {
        return getString(R.string.helper_name_favorite);
    }

    @Override
    public String getSaveButtonText() {
        return getString(R.string.label_save);
    }

    @Override
    public String getRetryMessage() {
        return getString(R.string.message_retry);
    }

    @Override
    public String getRetryTitle() {
        return getString(R.string.label_account_exists);
    }

    /**
     * Builds a user-initiated TAP event labelled RETRY with the current screenId and tracks it,
     * then calls presenter.retry. Because tracking runs first, the tap is logged even if retry
     * throws.
     */
    public void onRetryClicked(View view) {
        AnalyticsEvent event = new AnalyticsEvent();
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.RETRY);
        event.attributes.put(AnalyticsEvent.EventKey.SCREEN.key, screenId);
        trackEvent(event);

        this.presenter.retry();
    }

    /**
     * Contract the host activity must implement, since onCreate casts getActivity to it.
     * onFragmentResumed, called from onResume, comes from BaseView.
     */
    public interface AddFavoriteNavigator extends BaseView {

        void finishWithSuccess();

        void showError(IxmeMexError error);

        /**
         * Called by the back button in the view binding.
         */
        void close();

        void showConfirmDialog(String title, String message, String buttonText,
                View.OnClickListener listener);
    }
}
