/*
 * Shows the message that the video call has ended. onCreate builds an
 * EkycVideoCallEndedPresenterImpl and attaches this view after checking the eKYC component.
 * onCreateView turns off outside-touch cancelling and the title bar before inflating the layout.
 * onStart stretches the window to full width.
 */
package com.ixmemex.ui.ekyc.view.dialog.impl;

import com.ixmemex.R;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.core.ComponentProvider;
import core.app.common.view.BaseDialogFragment;
import app.core.common.base.BaseView;
import core.app.common.util.Preconditions;
import core.app.di.component.AppComponent;
import app.core.feature.ekyc.presenter.EkycVideoCallEndedPresenter;
import app.core.feature.ekyc.presenter.impl.EkycVideoCallEndedPresenterImpl;

public class EkycVideoCallEndedDialogFragment
        extends BaseDialogFragment
        implements BaseView {

    public EkycVideoCallEndedPresenter presenter;
    public VideoCallEndedListener listener;

    public EkycVideoCallEndedDialogFragment() { }

    public interface VideoCallEndedListener {
    }

    /** The dialog shows no fragments of its own, so none reports to it. */
    @Override
    public void onFragmentResumed(Fragment fragment) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast expects the provider to return AppComponent.EkycComponentImpl; any other
        // component type throws ClassCastException.
        AppComponent.EkycComponentImpl ekycComponent =
                (AppComponent.EkycComponentImpl) ComponentProvider.getInstance().getEkycComponent();
        // analyticsTracker is not declared in this class, so it is inherited.
        analyticsTracker = ekycComponent.appComponent.analyticsTrackerProvider.get();
        // fail fast when the component has no ekyc module
        if (ekycComponent.ekycModule == null) {
            throw null;
        }
        // Unlike the other eKYC presenters built in these dialogs, this one takes no API service
        // or error subject.
        EkycVideoCallEndedPresenterImpl videoCallEndedPresenter = new EkycVideoCallEndedPresenterImpl();
        Preconditions.checkNotNull(videoCallEndedPresenter, "Cannot return null from a non-@Nullable @Provides method");
        presenter = videoCallEndedPresenter;

        presenter.attachView(this);
    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(false);
        // This is requested before DialogFragment installs the returned view as the dialog
        // content, because window features cannot be requested after content is set.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return inflater.inflate(R.layout.dialog_ekyc_video_call_ended, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();

        // super.onStart() has already shown the dialog, so this layout applies to the live window:
        // the width fills the screen and the height wraps the content.
        if (dialog != null) {
            final int width = ViewGroup.LayoutParams.MATCH_PARENT;
            final int height = ViewGroup.LayoutParams.WRAP_CONTENT;

            dialog.getWindow().setLayout(width, height);
        }
    }
}
