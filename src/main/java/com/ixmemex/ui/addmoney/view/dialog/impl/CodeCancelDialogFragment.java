/*
 * Asks the user to confirm cancelling a code, and forwards the yes or no answer to a
 * ConfirmListener before closing. newInstance stores the code type in the arguments. onCreate
 * builds and attaches the presenter. onViewCreated blocks dismissal by outside touch and passes
 * the code type to the presenter, which can then call showMessage. The caller must assign listener
 * before either button is pressed.
 */
package com.ixmemex.ui.addmoney.view.dialog.impl;

import com.ixmemex.R;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import app.core.ComponentProvider;
import core.app.common.util.Preconditions;
import core.app.common.view.BaseDialogFragment;
import core.app.di.component.AppComponent;
import core.app.ui.addmoney.presenter.CodeCancelPresenter;
import core.app.ui.addmoney.presenter.impl.CodeCancelPresenterImpl;
import core.app.ui.addmoney.view.dialog.CodeCancelView;

public class CodeCancelDialogFragment extends BaseDialogFragment implements CodeCancelView {
    /**
     * Whoever shows the dialog sets the public listener field to receive the answer.
     */
    public interface ConfirmListener {
        void onYesClicked();
        void onNoClicked();
    }

    /**
     * Created and attached in onCreate, and detached in onDestroy.
     */
    public CodeCancelPresenter presenter;

    @BindView(R.id.text_view_cancel_spiel)
    public TextView mTextViewSpiel;

    public ConfirmListener listener;

    /**
     * A no-argument public constructor lets the system recreate the fragment. Input travels
     * through the arguments bundle instead.
     */
    public CodeCancelDialogFragment() {}

    /**
     * For example, newInstance("x") leaves the bundle {codeType: "x"}. A null type is stored as
     * null and reaches the presenter as null.
     */
    public static CodeCancelDialogFragment newInstance(String type) {
        CodeCancelDialogFragment fragment = new CodeCancelDialogFragment();

        Bundle args = new Bundle();
        args.putString("codeType", type);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // late dependency injection
        AppComponent.AddMoneyComponentImpl addMoneyComponentBuilder =
                (AppComponent.AddMoneyComponentImpl) ComponentProvider.getInstance().getAddMoneyComponent();
        analyticsTracker = addMoneyComponentBuilder.appComponent.analyticsTrackerProvider.get();
        if (addMoneyComponentBuilder.addMoneyModule == null) {
            throw null;
        }
        CodeCancelPresenterImpl presenterImpl = new CodeCancelPresenterImpl();
        Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
        presenter = presenterImpl;

        presenterImpl.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_code_cancel, container, false);
    }

    @Override
    public void onDestroy() {
        // Detaching keeps the presenter from calling showMessage on a destroyed fragment.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        // With no dialog, as when the fragment is embedded, the layout is left alone.
        if(dialog != null) {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // An outside touch no longer closes the dialog, so the user answers with the buttons or
        // the back key.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        if (getArguments() != null) {
            // Reads null if the key is missing.
            String codeType = getArguments().getString("codeType");
            presenter.setCodeType(codeType);
        }
    }

    /**
     * The listener runs before dismiss. If listener was never assigned, this line throws
     * NullPointerException.
     */
    void onYesClicked() {
        listener.onYesClicked();

        dismiss();
    }

    void onNoClicked() {
        listener.onNoClicked();

        dismiss();
    }


    /* CodeCancelView */

    @Override
    public void showMessage() {
        // The message is fixed. The code type given to the presenter does not change the text
        // here.
        mTextViewSpiel.setText(getString(R.string.add_money_cancel_code_spiel));
    }
}
