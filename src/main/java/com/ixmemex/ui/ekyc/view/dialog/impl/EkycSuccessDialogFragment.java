/*
 * Shows the eKYC success dialog and reports its closing to the host activity. onCreate casts the
 * activity to SuccessDismissListener, builds an EkycSuccessPresenterImpl with the API service and
 * error subject from the eKYC component, and attaches this view. onDestroy detaches the presenter.
 * Once the view exists, outside touches no longer close the dialog, and the back key informs the
 * listener before dismissing.
 */
package com.ixmemex.ui.ekyc.view.dialog.impl;

import com.ixmemex.R;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixmemex.domain.model.IxmeMexError;

import app.core.ComponentProvider;
import core.app.common.view.BaseDialogFragment;
import app.core.common.base.BaseView;
import core.app.common.util.Preconditions;
import app.core.data.service.ApiService;
import core.app.di.component.AppComponent;
import app.core.feature.ekyc.module.EkycModule;
import app.core.feature.ekyc.presenter.EkycSuccessPresenter;
import app.core.feature.ekyc.presenter.impl.EkycSuccessPresenterImpl;

import io.reactivex.rxjava3.subjects.Subject;

public class EkycSuccessDialogFragment extends BaseDialogFragment implements BaseView {

    public EkycSuccessPresenter presenter;
    public SuccessDismissListener listener;


    public EkycSuccessDialogFragment() {
    }

    public interface SuccessDismissListener {
        void onSuccessDismissed();
    }

    /** The dialog shows no fragments of its own, so none reports to it. */
    @Override
    public void onFragmentResumed(Fragment fragment) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The host activity must implement SuccessDismissListener, or this cast throws
        // ClassCastException. The back key handler and the binding's Done button both use this
        // listener.
        listener = (SuccessDismissListener) getActivity();

        AppComponent.EkycComponentImpl ekycComponent =
                (AppComponent.EkycComponentImpl) ComponentProvider.getInstance().getEkycComponent();
        analyticsTracker = ekycComponent.appComponent.analyticsTrackerProvider.get();
        EkycModule ekycModule = ekycComponent.ekycModule;
        // The presenter gets the API service and the shared error subject; the binding's resend
        // button calls presenter.resend().
        ApiService apiService = AppComponent.getApiService(ekycComponent.appComponent);
        Subject<IxmeMexError> errorSubject = ekycComponent.appComponent.errorSubjectProvider.get();
        // fail fast when the component has no ekyc module
        if (ekycModule == null) {
            throw null;
        }

        EkycSuccessPresenterImpl successPresenter = new EkycSuccessPresenterImpl(apiService, errorSubject);
        Preconditions.checkNotNull(successPresenter, "Cannot return null from a non-@Nullable @Provides method");
        presenter = successPresenter;
        presenter.attachView(this);
    }


    @Override
    public void onDestroy() {
        // Detaching before super ends the link that attachView set in onCreate.
        presenter.detachView();

        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_ekyc_success, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // Returning true consumes every key, so the dialog's own back handling never runs. Only
        // the back key closes the dialog, and only after the listener is told.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    listener.onSuccessDismissed();
                    dismiss();
                }
                return true;
            }
        });
    }

}
