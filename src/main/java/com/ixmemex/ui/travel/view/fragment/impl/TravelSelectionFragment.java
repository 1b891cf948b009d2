/*
 * Hosts the operator, route and origin/destination pickers as child fragments swapped inside one
 * container, and acts as the view that its presenter drives. onCreate builds the presenter and
 * attaches this view. onViewCreated creates the three children once, then starts the presenter.
 * The presenter then calls back into the show, slide and error methods to change the visible
 * child, and into the getters to read the user's choices straight from the children's widgets and
 * presenters. Back presses, cancel confirmation, purchase results and ticket errors leave through
 * the presenter or through the host activity's Listener.
 */
package com.ixmemex.ui.travel.view.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.ixmemex.R;
import com.ixmemex.domain.model.Operator;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.Route;
import com.ixmemex.domain.model.Stop;
import com.ixmemex.domain.model.TicketPurchaseConfirmation;
import com.ixmemex.ui.travel.view.widget.StepProgressBar;

import java.util.List;

import app.core.ComponentProvider;
import core.app.feature.travel.module.TravelModule;
import e.a.a.z.b.TravelSelectionPresenter;
import e.a.a.z.b.l.TravelSelectionPresenterImpl;
import e.a.a.z.c.b.TravelSelectionView;
import core.app.feature.travel.view.support.TravelError;
import e.a.h.c.BaseFragment2;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import app.core.data.config.AppConfig;
import core.app.di.component.AppComponent;
import core.app.data.repository.TravelRepository;

public class TravelSelectionFragment extends BaseFragment2
    implements TravelSelectionView, OperatorSelectionFragment.Callback, RouteSelectionFragment.Callback,
    app.core.common.base.BackPressHandler {

  @BindView(R.id.step_progress_bar_travel)
  public StepProgressBar mStepProgressBar;

  @BindView(R.id.button_next)
  public Button mButtonNext;

  @BindView(R.id.text_view_back)
  public TextView mTextViewBack;

  @BindView(R.id.text_view_view_gallery)
  public TextView mTextViewViewGallery;

  /**
   * Starts at the operators screen and is changed only through setSelectionMode, so whoever reads
   * getSelectionMode sees the last value set.
   */
  public AnalyticsEvent.AnalyticsScreen selectionMode = AnalyticsEvent.AnalyticsScreen.OPERATORS;

  public Listener mListener;
  public TravelSelectionPresenter mPresenter;

  /**
   * These three references outlive the view: onViewCreated creates them only while they are null
   * and onDestroy clears them. A rebuilt view therefore reuses the same child instances.
   */
  public OperatorSelectionFragment mOperatorSelectionFragment;
  public RouteSelectionFragment mRouteSelectionFragment;
  public OriginDestinationSelectionFragment mOriginDestinationSelectionFragment;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The host activity must implement Listener, or this cast throws ClassCastException when the
    // fragment is created.
    mListener = (Listener) getActivity();

    // Builds the presenter from the travel component's dependencies
    AppComponent.TravelComponent te = (AppComponent.TravelComponent) ComponentProvider.getInstance()
        .getTravelComponent();
    analyticsTracker = te.appComponent.analyticsTrackerProvider.get();
    TravelModule travelModule = te.travelModule;
    TravelRepository travelRepository = AppComponent.getTravelRepository(te.appComponent);
    AppConfig appConfig = te.appComponent.appConfigProvider.get();
    io.reactivex.rxjava3.subjects.Subject<IxmeMexError> errorSubject = te.appComponent.errorSubjectProvider.get();
    // A component without a travel module stops creation here with a NullPointerException before
    // any presenter exists.
    if (travelModule == null) {
      throw null;
    }
    TravelSelectionPresenterImpl presenter =
        new TravelSelectionPresenterImpl(travelRepository, appConfig, errorSubject);
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    mPresenter = presenter;
    // The view is attached here but the presenter is not started until onViewCreated, after the
    // child fragments exist.
    presenter.attachView(this);
  }

  @Override
  public void onDestroy() {
    // Detaching first keeps the presenter from calling back into this view while the child
    // references below are being cleared.
    mPresenter.detachView();

    mOperatorSelectionFragment = null;
    mRouteSelectionFragment = null;
    mOriginDestinationSelectionFragment = null;

    super.onDestroy();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

    // Every child fragment is removed when the view goes away, so a rebuilt view begins with an
    // empty container. commitAllowingStateLoss is used because state may already be saved at this
    // point, where a plain commit would throw IllegalStateException.
    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
    List<Fragment> fragments = getChildFragmentManager().getFragments();
    for (Fragment fragment : fragments) {
      transaction.remove(fragment);
    }
    transaction.commitAllowingStateLoss();
  }

  @Override
  public void onResume() {
    super.onResume();

    mListener.onFragmentResumed(this);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    showContentView();

    // All three children are created together, so a check on the operator fragment alone is enough
    // to tell whether any exist.
    if (mOperatorSelectionFragment == null) {
      mOperatorSelectionFragment = new OperatorSelectionFragment();
      mRouteSelectionFragment = new RouteSelectionFragment();
      mOriginDestinationSelectionFragment = new OriginDestinationSelectionFragment();
    }

    // Must run after the children exist, because the show, slide, getter and error methods
    // dereference them without null checks.
    mPresenter.start();
  }

  @Override
  public View createContentView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_travel_selection, container, false);
  }

  @Override
  public View createLoadingView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_page_loading, container, false);
  }

  @Override
  public View createErrorView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.view_error_generic, container, false);
  }

  @Override
  public void sendEvent(AnalyticsEvent event) {
    FragmentActivity activity = getActivity();
    // Every event sent through this view is stamped with this fragment's event source before
    // tracking.
    event.source = getEventSource();
    analyticsTracker.track(activity, event);
  }

  @Override
  public void onRetry() {
    showContentView();
  }

  @Override
  public void onErrorResult(int titleId, String errorMessage, TravelError retryAction) {
    // The presenter's retry action becomes the click handler of the error view.
    showErrorView(titleId, errorMessage, v -> retryAction.retry());
  }

  @Override
  public void showError(IxmeMexError error) {
    // Ticket errors are not shown here; they go to the activity with a fixed title string.
    mListener.onTicketError(getString(R.string.travel_ticket_error_title), error);
  }

  @Override
  public void setCurrentStep(int step) {
    mStepProgressBar.setCurrentStep(step);
  }

  @Override
  public void showOriginDestination() {
    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
    // Replaces the container's current child without animation. The tag is the child's class name,
    // as in getFragmentTag.
    transaction.replace(
        R.id.host_fragment_selection,
        mOriginDestinationSelectionFragment,
        getFragmentTag(mOriginDestinationSelectionFragment))
        .commit();
  }

  @Override
  public void showRouteSelection() {
    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
    transaction.replace(
        R.id.host_fragment_selection,
        mRouteSelectionFragment,
        getFragmentTag(mRouteSelectionFragment))
        .commit();
  }

  @Override
  public void showOperatorSelection() {
    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
    transaction.replace(
        R.id.host_fragment_selection,
        mOperatorSelectionFragment,
        getFragmentTag(mOperatorSelectionFragment))
        .commit();
  }

  @Override
  public void showConfirmation(TicketPurchaseConfirmation confirmation) {
    mListener.onPurchaseConfirmed(confirmation);
  }

  @Override
  public void onDone() {
    requireActivity().finish();
  }

  @Override
  public void slideOriginDestinationBackIn() {
    // Going back uses the left-in and right-out pair; forward moves such as slideRouteIn use the
    // mirrored right-in and left-out pair.
    replaceFragmentWithAnimation(
        R.anim.travel_slide_in_left,
        R.anim.travel_slide_out_right,
        mOriginDestinationSelectionFragment);
  }

  @Override
  public void slideRouteIn() {
    replaceFragmentWithAnimation(
        R.anim.travel_slide_in_right,
        R.anim.travel_slide_out_left,
        mRouteSelectionFragment);
  }

  @Override
  public void slideOperatorIn() {
    replaceFragmentWithAnimation(
        R.anim.travel_slide_in_right,
        R.anim.travel_slide_out_left,
        mOperatorSelectionFragment);
  }

  @Override
  public void slideRouteBackIn() {
    replaceFragmentWithAnimation(
        R.anim.travel_slide_in_left,
        R.anim.travel_slide_out_right,
        mRouteSelectionFragment);
  }

  @Override
  public void selectOperator(Operator operator) {
    // Hands the operator straight to the route child's presenter, so the route fragment must
    // already have its presenter before this is called.
    mRouteSelectionFragment.presenter.selectOperator(operator);
  }

  @Override
  public void setSelectionMode(AnalyticsEvent.AnalyticsScreen value) {
    selectionMode = value;
  }

  @Override
  public AnalyticsEvent.AnalyticsScreen getSelectionMode() {
    return selectionMode;
  }

  @Override
  public Stop getOrigin() {
    // Origin and destination live in the origin/destination child's presenter, not in this
    // fragment.
    return mOriginDestinationSelectionFragment.presenter.getOrigin();
  }

  @Override
  public Stop getDestination() {
    return mOriginDestinationSelectionFragment.presenter.getDestination();
  }

  @Override
  public void setRoute(Route route) {
    // The chosen route is stored in the origin/destination child's presenter for the next step.
    mOriginDestinationSelectionFragment.presenter.setRoute(route);
  }

  @Override
  public void showRouteError() {
    // Marks the route child as invalid by giving its speech bubble an error-coloured stroke and
    // showing its error text. The child must be attached, since its context and resources are read
    // here.
    RouteSelectionFragment fragment = mRouteSelectionFragment;
    fragment
        .mSpeechBubbleView
        .setStroke(
            ContextCompat.getColor(
                fragment.getContext(),
                R.color.color_travel_error),
            fragment
                .getResources()
                .getDimensionPixelSize(R.dimen.dimen_travel_error_stroke));
    fragment.mTextViewError.setVisibility(View.VISIBLE);
  }

  @Override
  public void showOperatorError() {
    OperatorSelectionFragment fragment = mOperatorSelectionFragment;
    fragment
        .mSpeechBubbleView
        .setStroke(
            ContextCompat.getColor(
                fragment.getContext(),
                R.color.color_travel_error),
            fragment
                .getResources()
                .getDimensionPixelSize(R.dimen.dimen_travel_error_stroke));
    fragment.mTextViewError.setVisibility(View.VISIBLE);
  }

  @Override
  public void showOriginDestinationError() {
    OriginDestinationSelectionFragment fragment = mOriginDestinationSelectionFragment;
    fragment
        .mSpeechBubbleView
        .setStroke(
            ContextCompat.getColor(
                fragment.getContext(),
                R.color.color_travel_error),
            fragment
                .getResources()
                .getDimensionPixelSize(R.dimen.dimen_travel_error_stroke));
    fragment.mTextViewError.setVisibility(View.VISIBLE);
  }

  @Override
  public Operator getSelectedOperator() {
    // Reads the choice directly from the child's radio group. A checked item of another type would
    // throw ClassCastException.
    return (Operator) mOperatorSelectionFragment.mRadioGroup.getCheckedItem();
  }

  @Override
  public Route getSelectedRoute() {
    return (Route) mRouteSelectionFragment.mRadioGroup.getCheckedItem();
  }

  /**
   * The custom animations are set before replace so that they apply to this transaction. For
   * example, slideRouteIn passes the right-in and left-out pair.
   */
  public final void replaceFragmentWithAnimation(int enter, int exit, Fragment fragment) {
    getChildFragmentManager()
        .beginTransaction()
        .setCustomAnimations(enter, exit)
        .replace(
            R.id.host_fragment_selection,
            fragment,
            getFragmentTag(fragment))
        .commit();
  }

  /**
   * Each child has a different class, so the simple class name, for example
   * RouteSelectionFragment, gives each one a distinct tag.
   */
  public final String getFragmentTag(Fragment fragment) {
    return fragment.getClass().getSimpleName();
  }

  @Override
  public boolean onBackPressed() {
    // The presenter decides whether the back press is consumed, and its answer is returned
    // unchanged.
    return mPresenter.onBackPressed();
  }

  @Override
  public void showGallery() {
    mTextViewViewGallery.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideGallery() {
    mTextViewViewGallery.setVisibility(View.GONE);
  }

  @Override
  public void showCancelDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    LayoutInflater inflater = LayoutInflater.from(getContext());
    View customView = inflater.inflate(R.layout.dialog_travel_cancel, null);
    builder.setView(customView);
    AlertDialog alertDialog = builder.create();
    // Touching outside does not close the dialog, so the user must pick one of its two buttons.
    alertDialog.setCanceledOnTouchOutside(false);

    View buttonCancel = customView.findViewById(R.id.button_cancel);
    View buttonConfirm = customView.findViewById(R.id.button_confirm);

    buttonCancel.setOnClickListener(v -> alertDialog.dismiss());

    // Confirm closes the dialog before telling the activity that the user wants to exit; cancel
    // only closes it.
    buttonConfirm.setOnClickListener(v -> {
      alertDialog.dismiss();
      mListener.onExitConfirmed();
    });

    alertDialog.show();
  }

  @Override
  public void showBackButton() {
    mTextViewBack.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideBackButton() {
    mTextViewBack.setVisibility(View.GONE);
  }

  /**
   * Must be implemented by the host activity, which onCreate casts to this type.
   */
  public interface Listener extends BaseView {

    void onPhotosAccessRequested();
    void onPurchaseConfirmed(TicketPurchaseConfirmation confirmation);
    void onFaqClicked();
    void onExitConfirmed();
    void onTicketError(String title, IxmeMexError error);
  }
}
