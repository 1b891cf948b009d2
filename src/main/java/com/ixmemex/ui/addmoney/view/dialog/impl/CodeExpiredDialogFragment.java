/*
 * Tells the user a code has expired, and offers to generate a new one or cancel, forwarding the
 * choice to an ExpiredListener before closing. newInstance stores the code type. onCreate builds
 * and attaches the presenter. onViewCreated blocks outside-touch dismissal, passes the code type
 * to the presenter, and reports touches in the dialog to the activity as user interaction. The
 * caller must assign listener before either action is clicked.
 */
package com.ixmemex.ui.addmoney.view.dialog.impl;

import com.ixmemex.R;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import core.app.ui.addmoney.presenter.CodeExpiredPresenter;
import core.app.ui.addmoney.presenter.impl.CodeExpiredPresenterImpl;
import core.app.ui.addmoney.view.dialog.CodeExpiredView;

public class CodeExpiredDialogFragment extends BaseDialogFragment implements CodeExpiredView {
    /**
     * The caller sets the public listener field to receive the user's choice.
     */
    public interface ExpiredListener {
        void onGenerateClicked();
        void onCancelClicked();
    }

    public CodeExpiredPresenter presenter;

    @BindView(R.id.text_view_expired_title)
    public TextView mTextViewTitle;

    @BindView(R.id.text_view_expired_generate)
    public TextView mTextViewGenerate;

    @BindView(R.id.text_view_expired_spiel)
    public TextView mTextViewSpiel;

    public ExpiredListener listener;

    /**
     * The code type rides in the arguments so that it survives recreation. For example,
     * newInstance("x") stores {codeType: "x"}.
     */
    public static CodeExpiredDialogFragment newInstance(String type) {
        CodeExpiredDialogFragment fragment = new CodeExpiredDialogFragment();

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
        CodeExpiredPresenterImpl presenterImpl = new CodeExpiredPresenterImpl();
        Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
        presenter = presenterImpl;

        presenterImpl.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_code_expired, container, false);
    }

    @Override
    public void onDestroy() {
        // Detaching stops presenter callbacks once the fragment is destroyed.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if(dialog != null) {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the generate or cancel actions, or the back key, close the dialog.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        if (getArguments() != null) {
            // A missing key gives null, and null is passed on to the presenter.
            presenter.setCodeType(getArguments().getString("codeType"));
        }

        // This listener is on the dialog's root view, so it fires only for touches that no child
        // consumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The dialog draws in its own window, so these touches would not otherwise reach
                // the activity's onUserInteraction.
                getActivity().onUserInteraction();
                // Returning false leaves the event to the view's normal handling. The listener
                // only reports the touch.
                return false;
            }
        });
    }

    /**
     * The listener runs before dismiss, and a listener that was never set throws
     * NullPointerException here.
     */
    void onGenerateClicked() {
        listener.onGenerateClicked();

        dismiss();
    }

    void onCancelClicked() {
        listener.onCancelClicked();

        dismiss();
    }


    /* CodeExpiredView */

    @Override
    public void showMessage() {
        // getText keeps any styling defined in the string resources, whereas getString would drop
        // it.
        mTextViewTitle.setText(getText(R.string.add_money_code_expired_title));
        mTextViewGenerate.setText(getText(R.string.add_money_generate_new_code));
        mTextViewSpiel.setText(getText(R.string.add_money_code_expired_spiel));
    }
}
