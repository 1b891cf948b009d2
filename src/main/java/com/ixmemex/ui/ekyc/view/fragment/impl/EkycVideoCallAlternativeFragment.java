/*
 * Shows the alternative to a live video call: a validation code plus call-later and call-us
 * buttons, whose clicks reach the host activity through Listener. onCreate casts the activity to
 * Listener, takes the analytics tracker, document store and error subject from the eKYC component,
 * builds the presenter and attaches this view. onViewCreated then signals onViewReady, and from
 * there the presenter drives the screen through the loading, content, error and validation-code
 * callbacks. onDestroy detaches the view again.
 */
package com.ixmemex.ui.ekyc.view.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.ixmemex.R;
import com.ixmemex.common.widget.HtmlTextView;
import com.ixmemex.domain.model.IxmeMexError;

import app.core.ComponentProvider;
import app.core.feature.ekyc.presenter.EkycVideoCallAlternativePresenter;
import app.core.feature.ekyc.presenter.impl.EkycVideoCallAlternativePresenterImpl;
import app.core.feature.ekyc.view.contract.EkycVideoCallAlternativeView;
import e.a.h.c.BaseFragment2;
import app.core.common.base.BaseView;
import core.app.common.util.Preconditions;
import core.app.di.component.AppComponent;
import app.core.data.repository.EkycDocumentStore;
import io.reactivex.rxjava3.subjects.Subject;

public class EkycVideoCallAlternativeFragment extends BaseFragment2
    implements EkycVideoCallAlternativeView {

  public interface Listener extends BaseView {
    void onCallLater();

    void onCallUs();
  }

  @BindView(R.id.tv_validation_code)
  public HtmlTextView mTextViewValidationCode;

  public Listener listener;
  public EkycVideoCallAlternativePresenter presenter;

  @Override
  public View createErrorView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(
          R.layout.error_connection_issues_ekyc, container, false);
  }

  @Override
  public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(
          R.layout.fragment_ekyc_video_call_alternative, container, false);
  }

  @Override
  public View createLoadingView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(
          R.layout.loading, container, false);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The cast throws ClassCastException if the host activity does not implement Listener;
    // onResume and the binding class's click handlers both rely on this field.
    this.listener = (Listener) getActivity();

    // Injects the dependencies and builds the presenter
    AppComponent.EkycComponentImpl component =
          (AppComponent.EkycComponentImpl) ComponentProvider.getInstance().getEkycComponent();
    analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
    EkycDocumentStore documentStore = AppComponent.provideEkycDocumentStore(component.appComponent);
    Subject<IxmeMexError> errorSubject = component.appComponent.errorSubjectProvider.get();
    EkycVideoCallAlternativePresenterImpl presenterImpl =
          new EkycVideoCallAlternativePresenterImpl(documentStore, errorSubject);
    Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");

    this.presenter = presenterImpl;
    presenterImpl.attachView(this);
  }

  @Override
  public void onDestroy() {
    // Pairs with attachView in onCreate, giving one attach and one detach per fragment instance.
    presenter.detachView();
    super.onDestroy();
  }

  @Override
  public void onViewCreated(
        @NonNull View view,
        @Nullable Bundle savedInstanceState) {

    super.onViewCreated(view, savedInstanceState);

    presenter.onViewReady();
  }

  @Override
  public void onResume() {
    super.onResume();

    // Passes this fragment to the host activity each time it resumes.
    listener.onFragmentResumed(this);
  }

  @Override
  public void showConnectionError() {
    // Both error variants point the error view's retry action at presenter.retry; this one passes
    // code 100 with an empty message, while showCustomError passes code 200 with the presenter's
    // text.
    showErrorView(
          100,
          "",
          view -> presenter.retry()
    );
  }

  @Override
  public void showLoading() {
    showLoadingView();
  }

  @Override
  public void hideLoading() {
    showContentView();
  }

  @Override
  public void showCustomError(String errorMessage) {
    showErrorView(
          200,
          errorMessage,
          view -> presenter.retry()
    );
  }

  @Override
  public void showValidationCode(String code) {
    // The code is substituted into the validation_code string resource, and the result is set
    // through setTextHTML rather than plain setText.
    mTextViewValidationCode.setTextHTML(
          getString(
                R.string.validation_code,
                code
          )
    );
  }
}
