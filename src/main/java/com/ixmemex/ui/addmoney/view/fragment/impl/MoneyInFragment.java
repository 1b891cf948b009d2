/*
 * Collects a cash-in amount for a chosen load-up partner and passes it to a presenter that decides
 * which screen comes next. onViewCreated reads the partner from the arguments and calls
 * presenter.initialize, which can push limits, a note or hint changes back through the view
 * methods. The amount field is checked against the limits to tint it and enable the continue
 * button, and the keyboard's Done action submits. The presenter reads the typed value back through
 * getAmount. Navigation and error dialogs are delegated to the hosting activity, which must
 * implement MoneyInFragmentHost.
 */
package com.ixmemex.ui.addmoney.view.fragment.impl;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.OnEditorAction;

import com.ixmemex.R;
import com.google.android.material.textfield.TextInputLayout;
import com.ixmemex.domain.model.LoadUpPartner;
import com.ixmemex.domain.model.MoneyInCode;
import com.ixmemex.domain.model.MoneyInTopUpCode;
import com.ixmemex.domain.model.IxmeMexError;

import e.app.feature.addmoney.presenter.MoneyInPresenter;
import e.app.feature.addmoney.presenter.impl.MoneyInPresenterImpl;
import e.app.feature.addmoney.view.fragment.MoneyInView;
import app.core.ComponentProvider;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent.EventSource;
import core.app.common.util.Preconditions;
import e.app.common.text.AmountTextWatcher;
import app.core.data.config.AppConfig;
import core.app.di.component.AppComponent;
import core.app.data.service.AddMoneyService;
import e.f.c.a.ImageLoader;
import io.reactivex.rxjava3.subjects.Subject;

public class MoneyInFragment extends BaseFragment implements MoneyInView {

    @BindView(R.id.text_view_hint)
    public TextView mTextViewHint;
    @BindView(R.id.edit_text_amount)
    public EditText mEditTextAmount;
    @BindView(R.id.text_input_amount)
    public TextInputLayout mTextInputLayoutAmount;
    @BindView(R.id.group_note)
    public Group mGroupNote;
    @BindView(R.id.text_view_note)
    public TextView mTextViewNote;
    @BindView(R.id.button_continue)
    public Button mButtonContinue;

    /**
     * The hosting activity, cast in onCreate; null before then.
     */
    public MoneyInFragmentHost host;
    public MoneyInPresenter presenter;

    /**
     * Partner taken from the arguments; it stays null when there are none.
     */
    public LoadUpPartner loadUpPartner;

    /**
     * Set in onViewCreated and read by the amount watcher's callbacks each time they fire.
     */
    public ColorStateList enabledTintList;
    public ColorStateList disabledTintList;

    /**
     * Reduces the typed text to a plain number string: trim, drop the PHP prefix, spaces and
     * thousands commas, then trim again. For example "PHP 1,500.00 " becomes "1500.00", and an
     * empty field gives an empty string.
     */
    @Override
    public String getAmount() {
        return mEditTextAmount.getText().toString().trim()
            .replace("PHP", "")
            .replace(" ", "")
            .replace(",", "")
            .trim();
    }

    /**
     * The formatted limits go into the hint text. The numeric min and max go to an
     * AmountTextWatcher, whose callbacks tint the field and its hint and enable or disable
     * continue. The callbacks read the tint lists when they run, not when they are created, so the
     * lists only need to exist before the first text change. Each call attaches one more watcher
     * to the field.
     */
    @Override
    public void setAmountLimits(String amountMin, String amountMax, double min, double max) {
        mTextViewHint.setText(getString(R.string.add_money_amount_hint_min_max, amountMin, amountMax));

        final AmountTextWatcher amountWatcher = new AmountTextWatcher(mEditTextAmount, min, max);
        amountWatcher.callback = new AmountTextWatcher.AmountWatcherCallback() {
            @Override public void onAmountValid() {
                ViewCompat.setBackgroundTintList(mEditTextAmount, enabledTintList);
                mTextInputLayoutAmount.setDefaultHintTextColor(enabledTintList);

                mButtonContinue.setEnabled(true);
            }

            @Override public void onAmountInvalid() {
                ViewCompat.setBackgroundTintList(mEditTextAmount, disabledTintList);
                mTextInputLayoutAmount.setDefaultHintTextColor(disabledTintList);

                mButtonContinue.setEnabled(false);
            }
        };
        mEditTextAmount.addTextChangedListener(amountWatcher);
    }

    @Override
    public void setNote(String note) {
        mTextViewNote.setText(note);
    }

    @Override
    public void hideNote() {
        mGroupNote.setVisibility(View.GONE);
    }

    @Override
    public void hideHint() {
        mTextViewHint.setVisibility(View.GONE);
    }

    /**
     * Sends the host to its barcode screen with the code and partner unchanged.
     */
    @Override
    public void navigateToMoneyInReview(MoneyInCode moneyInCode, LoadUpPartner loadUpPartner) {
        host.showMoneyInBarcode(moneyInCode, loadUpPartner);
    }

    @Override
    public void navigateToTopUpCode(MoneyInTopUpCode moneyInTopUpCode, LoadUpPartner loadUpPartner) {
        host.showMoneyInCodeV2(moneyInTopUpCode, loadUpPartner);
    }

    @Override
    public void navigateToMoneyInCode(MoneyInCode moneyInCode, LoadUpPartner loadUpPartner) {
        host.showMoneyInCode(moneyInCode, loadUpPartner);
    }

    /**
     * Puts the formatted min and max into a titled dialog shown by the host.
     */
    @Override
    public void showAmountError(String amountMin, String amountMax) {
        String title = getString(R.string.add_money_amount_error_title);
        String message = getString(R.string.add_money_amount_error_message, amountMin, amountMax);
        host.showErrorDialogWithTitle(title, message);
    }

    @Override
    public void showIxmeMexError(IxmeMexError ixmeMexError) {
        String title = getString(R.string.add_money_cash_in_error_title);
        host.showErrorDialog(title, ixmeMexError);
    }

    /**
     * Only the Done action submits. Returning true marks it handled, and any other action returns
     * false so the default keyboard handling runs.
     */
    @OnEditorAction(R.id.edit_text_amount)
    public boolean onAmountEditorAction(int actionId) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            presenter.submitAmount();

            return true;
        }
        return false;
    }

    /**
     * Builds the presenter from the add-money component's API service, app config and error
     * subject, and attaches this view before onViewCreated calls initialize. Throws
     * ClassCastException unless the activity implements MoneyInFragmentHost.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        screenTrackingEnabled = true;

        host = (MoneyInFragmentHost) getActivity();

        // Presenter dependencies are taken from the add-money component.
        AppComponent.AddMoneyComponentImpl addMoneyComponent = (AppComponent.AddMoneyComponentImpl) ComponentProvider.getInstance().getAddMoneyComponent();
        analyticsTracker = addMoneyComponent.appComponent.analyticsTrackerProvider.get();
        AddMoneyService apiService = AppComponent.getAddMoneyService(addMoneyComponent.appComponent);
        AppConfig appConfig = addMoneyComponent.appComponent.appConfigProvider.get();
        Subject<IxmeMexError> errorSubject = addMoneyComponent.appComponent.errorSubjectProvider.get();
        MoneyInPresenterImpl presenterImpl = new MoneyInPresenterImpl(apiService, appConfig, errorSubject);
        Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
        presenter = presenterImpl;

        presenterImpl.attachView(this);
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_money_in, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            // The partner key here is "loadup_partner"; without arguments, initialize is never
            // called.
            loadUpPartner = arguments.getParcelable("loadup_partner");

            presenter.initialize(loadUpPartner);
        }

        // The valid tint comes from ImageLoader.resolveColor, given the theme's colorPrimary and a
        // valid-amount color resource; the invalid tint is a plain color resource. They are set
        // after initialize, which works because the watcher callbacks read them only when they
        // fire.
        enabledTintList = ColorStateList.valueOf(
            ImageLoader.resolveColor(getContext(), androidx.appcompat.R.attr.colorPrimary, R.color.bills_amount_valid));
        disabledTintList = getResources().getColorStateList(R.color.bills_amount_invalid);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Tells the host this fragment is in front on every resume.
        host.onFragmentResumed(this);
    }

    /**
     * Activity-side actions: two error dialog forms and the three destinations the navigate
     * methods lead to.
     */
    public interface MoneyInFragmentHost extends BaseView {
        void showErrorDialogWithTitle(String title, String message);
        void showErrorDialog(String title, IxmeMexError ixmeMexError);

        void showMoneyInBarcode(MoneyInCode moneyInCode, LoadUpPartner loadUpPartner);
        void showMoneyInCodeV2(MoneyInTopUpCode moneyInTopUpCode, LoadUpPartner loadUpPartner);
        void showMoneyInCode(MoneyInCode moneyInCode, LoadUpPartner loadUpPartner);
    }
    /**
     * Same event source as the code screen, so both report under MONEY_IN.
     */
    @Override
    public EventSource getEventSource() {
        return EventSource.MONEY_IN;
    }
}
