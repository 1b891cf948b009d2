/*
 * Shows the ekyc success screen with the application's reference ID. newInstance puts the ID into
 * the fragment arguments. onCreate builds a presenter that has no dependencies and attaches this
 * fragment to it. onViewCreated passes the stored ID to the presenter, and the presenter writes it
 * back through setReferenceId as HTML text.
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

import app.core.ComponentProvider;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import core.app.common.util.Preconditions;
import mobile.app.feature.ekyc.presenter.EkycSuccessPresenter;
import mobile.app.feature.ekyc.presenter.impl.EkycSuccessPresenterImpl;
import mobile.app.feature.ekyc.view.contract.EkycSuccessView;
import core.app.di.component.AppComponent;

public class EkycSuccessFragment extends BaseFragment implements EkycSuccessView {

  /**
   * Argument key shared by newInstance, which writes the ID, and onViewCreated, which reads it.
   */
  private static final String REFERENCE_ID = "referenceId";

  @BindView(R.id.tv_reference_id)
  public HtmlTextView mHtmlTextViewReferenceId;

  public EkycSuccessPresenter presenter;

  public SuccessListener listener;

  public static EkycSuccessFragment newInstance(String referenceId) {
    Bundle args = new Bundle();
    EkycSuccessFragment fragment = new EkycSuccessFragment();
    args.putString(REFERENCE_ID, referenceId);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The host activity must implement SuccessListener, or this cast throws a ClassCastException.
    listener = (SuccessListener) getActivity();

    // The presenter is assembled by hand from the ekyc component.
    AppComponent.EkycComponentImpl component =
        (AppComponent.EkycComponentImpl) ComponentProvider.getInstance().getEkycComponent();
    analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
    // Fails with a NullPointerException when the component has no ekyc module, even though this
    // presenter takes no constructor arguments.
    if (component.ekycModule == null) {
      throw null;
    }
    EkycSuccessPresenterImpl successPresenter = new EkycSuccessPresenterImpl();
    Preconditions.checkNotNull(successPresenter, "Cannot return null from a non-@Nullable @Provides method");
    presenter = successPresenter;
    successPresenter.attachView(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_ekyc_success, container, false);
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

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    Bundle bundle = getArguments();
    // Fragments created without newInstance have no arguments, and then the presenter never
    // receives an ID. A bundle that lacks the key passes null.
    if (bundle != null) {
      presenter.onReferenceIdReceived(bundle.getString(REFERENCE_ID));
    }
  }

  @Override
  public void setReferenceId(String referenceId) {
    // The ID is formatted into the ekyc_success_reference string resource and shown through
    // setTextHTML, so that resource may contain markup.
    mHtmlTextViewReferenceId.setTextHTML(getString(R.string.ekyc_success_reference, referenceId));
  }

  public interface SuccessListener extends BaseView {
    void returnHome();
  }
}
