/*
 * Shows a titleless dialog that lists password tips as bullets. onCreate takes the analytics
 * tracker from the shared fragment component, builds a presenter and attaches this dialog to it,
 * and onDestroy detaches it, so the presenter follows the fragment's whole life rather than its
 * view. The window is stretched to full width in onStart. onViewCreated fills mTextViewTipsList,
 * which BlacklistedPasswordsDialogFragment_ViewBinding assigns and which must be bound before that
 * method reads it.
 */
package com.ixmemex.ui.login.view.dialog.impl;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;

import com.ixmemex.R;

import app.core.ComponentProvider;
import core.app.di.component.AppComponent;
import core.app.feature.login.presenter.BlacklistedPasswordsPresenter;
import core.app.feature.login.presenter.impl.BlacklistedPasswordsPresenterImpl;
import core.app.common.view.BaseDialogFragment;
import core.app.ui.base.DialogView;
import core.app.common.util.Preconditions;
import app.core.common.util.ViewUtils;

public class BlacklistedPasswordsDialogFragment extends BaseDialogFragment implements DialogView {

    public BlacklistedPasswordsPresenter presenter;
    @BindView(R.id.textViewTipsList)
    public TextView mTextViewTipsList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast requires the provider to hold an OtpFragmentComponent at this point; any other
        // component type makes onCreate fail with a ClassCastException.
        AppComponent.OtpFragmentComponent component =
                (AppComponent.OtpFragmentComponent) ComponentProvider.getInstance().getFragmentComponent();
        analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
        // A missing otp module stops creation with a NullPointerException before any presenter is
        // built or attached.
        if (component.otpModule == null) {
            throw null;
        }
        BlacklistedPasswordsPresenterImpl presenterImpl = new BlacklistedPasswordsPresenterImpl();
        Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
        presenter = presenterImpl;
        presenterImpl.attachView(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Window features must be requested before content is added to the dialog window, which
        // happens before onViewCreated. Moving this call later makes it throw.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dialog_blacklist_password, container, false);
    }

    @Override
    public void onDestroy() {
        // Detach runs first so the presenter drops its view before the fragment finishes
        // destroying itself.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment is not shown as a dialog, so the layout is set only
        // when a window exists.
        if (getDialog() != null){
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Unlike the credential dialog, a tap outside this window dismisses it.
        getDialog().setCanceledOnTouchOutside(true);

        CharSequence word15 = getText(R.string.password_tips_bullet_15);
        CharSequence word7 = getText(R.string.password_tips_bullet_7);
        CharSequence word8 = getText(R.string.password_tips_bullet_8);
        // The three tip strings are passed in the order 15, 7, 8, and the leading 15 is passed to
        // buildBulletList as given.
        mTextViewTipsList.setText(ViewUtils.buildBulletList(15, word15, word7, word8));
    }
}
