/*
 * Collects a code typed by the user, hands it to the presenter, and reports the outcome to the
 * host activity. Pressing Done on the keyboard and the continue button, which is wired in the
 * binding class, both call presenter.submitAddMoneyCode, and getAddMoneyCode returns the field's
 * current text. showTopUpConfirmation, showError and showWalletNotSupported pass results on to the
 * activity, which must implement TopUpListener and extend BaseActivity.
 */
package com.ixmemex.ui.negosyo.view.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnEditorAction;

import com.ixmemex.R;
import com.ixmemex.domain.model.NegosyoTopUpTransaction;
import com.ixmemex.domain.model.IxmeMexError;

import app.core.ComponentProvider;
import app.core.common.base.BaseActivity;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import core.app.common.util.Preconditions;
import core.app.di.component.AppComponent;
import core.app.domain.repository.NegosyoTopUpRepository;
import core.app.ui.negosyo.presenter.NegosyoTopUpPresenter;
import core.app.ui.negosyo.presenter.impl.NegosyoTopUpPresenterImpl;
import core.app.ui.negosyo.view.contract.NegosyoTopUpView;
import io.reactivex.rxjava3.subjects.Subject;

public class NegosyoTopUpFragment extends BaseFragment implements NegosyoTopUpView {

    @BindView(R.id.edit_text_wallet_number) public EditText mEditTextAddMoneyCode;
    public NegosyoTopUpPresenter presenter;
    public TopUpListener listener;

    @Override
    public void showTopUpConfirmation(NegosyoTopUpTransaction negosyoTopUpTransaction) {
        listener.onTopUpSucceeded(negosyoTopUpTransaction);
    }

    @Override
    public void showError(IxmeMexError ixmeMexError) {
        // Every error gets the wallet-not-supported title; only the error object varies.
        listener.onTopUpFailed(getString(R.string.error_title_wallet_not_supported),
                ixmeMexError);
    }

    @Override
    public void showWalletNotSupported() {
        // The description resource is formatted with a second string resource as its argument,
        // then shown by the activity as a dialog.
        String content = getString(R.string.caught_error_description_wallet_not_supported,
                                   getString(R.string.home_maya));
        listener.showDialog(getString(R.string.error_title_wallet_not_supported), content);
    }

    @OnEditorAction(R.id.edit_text_wallet_number)
    public boolean onAddMoneyCodeFieldEditorAction(int actionId) {
        // Only Done submits; returning false for other actions leaves them to the TextView's
        // default handling, such as moving focus.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            presenter.submitAddMoneyCode();
            return true;
        }
        return false;
    }

    @Override
    public String getAddMoneyCode() {
        // Returns the raw field text without trimming.
        return mEditTextAddMoneyCode.getText().toString();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        screenTrackingEnabled = true;

        // Resolve the presenter's dependencies from the activity component
        AppComponent.KycActivityComponent component =
                (AppComponent.KycActivityComponent) ComponentProvider.getInstance()
                        .getKycActivityComponent();
        analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
        NegosyoTopUpRepository topUpRepository = AppComponent.getNegosyoTopUpRepository(component.appComponent);
        Subject<IxmeMexError> errorSubject = component.appComponent.errorSubjectProvider.get();
        NegosyoTopUpPresenterImpl topUpPresenter = new NegosyoTopUpPresenterImpl(topUpRepository, errorSubject);
        Preconditions.checkNotNull(topUpPresenter,
                "Cannot return null from a non-@Nullable @Provides method");
        presenter = topUpPresenter;

        // The activity must implement TopUpListener and extend BaseActivity, or this cast and the
        // one below throw.
        listener = (TopUpListener) getActivity();
        presenter.attachView(this);
        ((BaseActivity) getActivity()).setToolbarTitle("");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_negosyo_top_up, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after the layout is inflated; the presenter was attached in onCreate, so it can
        // already call back into this view.
        presenter.onViewReady();
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        listener.onFragmentResumed(this);
    }

    public interface TopUpListener extends BaseView {
        void onTopUpSucceeded(NegosyoTopUpTransaction topUpTransaction);
        void onTopUpFailed(String title, IxmeMexError error);
        void showDialog(String title, String content);
    }
}
