/*
 * Shows the vouchers tutorial. onCreate tags screen analytics, injects VouchersTutorialPresenter
 * and attaches this fragment, and onViewCreated calls presenter.start once a view exists. The
 * VouchersTutorialView methods swap the tutorial illustration between two drawables and show or
 * hide the reminder group. The binding class reads that group's visibility to tell which step is
 * on screen. The hosting activity must implement TutorialListener, which receives resume notices
 * and the confirm tap.
 */
package com.ixmemex.ui.vouchers.view.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;

import com.ixmemex.R;

import javax.inject.Inject;

import app.core.ComponentProvider;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import core.app.di.component.AppComponent;
import main.app.feature.vouchers.presenter.VouchersTutorialPresenter;
import main.app.feature.vouchers.view.contract.VouchersTutorialView;

public class VouchersTutorialFragment extends BaseFragment implements VouchersTutorialView {

    @BindView(R.id.tutorial_this_graphic_imageview)
    public ImageView mImageViewTutorialGraphic;
    @BindView(R.id.group_vouchers_reminder_tutorial)
    public Group mConstraintGroupReminderTutorial;
    @Inject
    public VouchersTutorialPresenter presenter;

    public TutorialListener host;

    @Override
    public void showFirstStep() {
        // The two steps differ only in the drawable; the reminder group is toggled separately
        // through showReminderGroup and hideReminderGroup.
        mImageViewTutorialGraphic.setImageResource(R.drawable.ill_vouchers_tutorial_1);
    }

    @Override
    public void showSecondStep() {
        mImageViewTutorialGraphic.setImageResource(R.drawable.ill_vouchers_tutorial_2);
    }

    @Override
    public void showReminderGroup() {
        // While this group is VISIBLE, the confirm handler in the binding class reports "welcome
        // 2", so this visibility also marks the current step.
        mConstraintGroupReminderTutorial.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideReminderGroup() {
        mConstraintGroupReminderTutorial.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        screenTrackingEnabled = true;
        analyticsEvent.setScreen(AnalyticsEvent.AnalyticsScreen.SPLASH);
        // Throws ClassCastException if the hosting activity does not implement TutorialListener;
        // onResume and the confirm button depend on this field.
        host = (TutorialListener) getActivity();

        // Supplies the analytics tracker and the presenter
        ((AppComponent.VouchersComponentImpl) ComponentProvider
                .getInstance()
                .getVouchersComponent())
                .injectVouchersTutorialFragment(this);

        // The presenter field is set only by the injection above, so attachView must come after
        // it.
        presenter.attachView(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_vouchers_tutorial, container, false);
    }

    @Override
    public void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        host.onFragmentResumed(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // start waits until onViewCreated, after attachView in onCreate, so it runs only once a
        // view exists.
        presenter.start();
    }

    /**
     * The confirm button in the binding class calls onTutorialConfirmed after its analytics event
     * has been sent.
     */
    public interface TutorialListener extends BaseView {

        void onTutorialConfirmed();
    }
}
