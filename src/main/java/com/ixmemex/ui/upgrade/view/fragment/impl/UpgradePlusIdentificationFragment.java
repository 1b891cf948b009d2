/*
 * Runs one screen of an upgrade flow that collects a government ID type, an ID number and an ID
 * photo, acting as the passive view for a presenter. onCreate casts the hosting activity to the
 * host interface, builds the presenter from the upgrade component's repository and links the
 * presenter back to this fragment; onResume then notifies the host and asks the presenter to start
 * and refresh. The presenter drives the screen through the view methods and reads input back
 * through the getters. Before the photo picker opens, before moving to the next step and when the
 * view is destroyed, the presenter's current UpgradePlus is handed to the host through savePlus so
 * entered data is kept. showGovernmentIdTypeDialog must run before the type field is clicked or
 * focused, because both handlers use identityTypeDialog directly.
 */
package com.ixmemex.ui.upgrade.view.fragment.impl;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.ixmemex.R;
import com.ixmemex.common.adapter.SingleItemSpinnerAdapter;
import com.ixmemex.domain.model.UpgradePlus;

import app.support.view.text.EditTextUtils;
import app.core.ComponentProvider;
import app.core.common.util.AnalyticsEvent;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import app.core.data.repository.UpgradeRepository;
import app.core.feature.upgrade.presenter.UpgradePlusIdentificationPresenter;
import app.core.feature.upgrade.presenter.impl.UpgradePlusIdentificationPresenterImpl;
import app.core.feature.upgrade.view.fragment.UpgradePlusIdentificationView;
import core.app.di.component.AppComponent;
import e.f.c.a.ImageLoader;
import core.app.common.util.Preconditions;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class UpgradePlusIdentificationFragment extends BaseFragment implements UpgradePlusIdentificationView {

  /**
   * Set in onCreate from the hosting activity; a ClassCastException is thrown there if the
   * activity does not implement UpgradePlusIdentificationHost.
   */
  public UpgradePlusIdentificationHost host;
  public UpgradePlusIdentificationPresenter presenter;

  @BindView(R.id.textViewGovernmentId) public TextView mTextViewGovernmentId;
  @BindView(R.id.editTextGovernmentIdType) public EditText mEditTextGovernmentIdType;
  /**
   * Built by showGovernmentIdTypeDialog, shown again on click or focus of the type field, and
   * dismissed in onDestroyView if still open.
   */
  public AlertDialog identityTypeDialog;

  @BindView(R.id.viewGovernmentIdNumber) public View mViewGovernmentIdNumber;
  @BindView(R.id.editTextGovernmentIdNumber) public EditText mEditTextGovernmentIdNumber;

  @BindView(R.id.groupGovernmentIDEmptyContainer) public Group mGroupGovernmentIDEmptyContainer;
  @BindView(R.id.groupGovernmentIDPhotoContainer) public Group mGroupGovernmentIDPhotoContainer;
  @BindView(R.id.imageViewGovernmentIDPhoto) public ImageView mImageViewGovernmentIDPhoto;
  /**
   * Null until showGovernmentIdPhoto stores a file; getGovernmentIdPhoto hands this value to the
   * presenter.
   */
  public File governmentIdPhoto;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    screenTrackingEnabled = true;
    analyticsEvent.setScreen(AnalyticsEvent.AnalyticsScreen.WORK);
    host = (UpgradePlusIdentificationHost) getActivity();

    // Inject the base dependency and build the presenter from the presenter component
    AppComponent.UpgradeComponentImpl component =
        (AppComponent.UpgradeComponentImpl) ComponentProvider.getInstance().getUpgradeComponent();
    analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
    UpgradeRepository upgradeRepository = AppComponent.getUpgradeRepository(component.appComponent);
    UpgradePlusIdentificationPresenterImpl presenterImpl =
        new UpgradePlusIdentificationPresenterImpl(upgradeRepository);
    Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
    presenter = presenterImpl;
    // After this call, presenter callbacks land in this fragment's view methods.
    presenterImpl.setView(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    return inflater.inflate(R.layout.fragment_upgrade_plus_identification, container, false);
  }

  @Override
  public void onResume() {
    super.onResume();
    // The host is notified and attached before the presenter starts, and refreshView then fills
    // the fields again after each resume.
    host.onFragmentResumed(this);
    host.attachView(this);
    presenter.start();
    presenter.refreshView();
  }

  @Override
  public void setGovernmentIdType(String value) {
    mEditTextGovernmentIdType.setText(value);
  }

  @Override
  public void setGovernmentIdNumber(String value) {
    mEditTextGovernmentIdNumber.setText(value);
  }

  /**
   * Mapper passed to SingleItemSpinnerAdapter so each type string is shown unchanged as its own
   * label.
   */
  public static String identity(String value) {
    return value;
  }

  @Override
  public List<String> getGovernmentIdTypes() {
    // Arrays.asList returns a fixed-size list backed by the resource array, so callers cannot add
    // or remove items.
    return Arrays.asList(getResources().getStringArray(R.array.upgrade_plus_government_id_types));
  }

  @OnFocusChange(R.id.editTextGovernmentIdType)
  public void onGovernmentIdNumberFocused(boolean hasFocus) {
    // Opens the type picker when the type field gains focus, unless it is already open; losing
    // focus does nothing.
    if (hasFocus && !identityTypeDialog.isShowing()) {
      identityTypeDialog.show();
    }
  }

  @Override
  public void showGovernmentIdTypeDialog(List<String> governmentIdTypes, int defaultIndex) {
    SingleItemSpinnerAdapter<String> adapter = new SingleItemSpinnerAdapter<>(getActivity(), governmentIdTypes, UpgradePlusIdentificationFragment::identity);
    // On a pick, the chosen label is copied into the type field, the presenter is told, and the
    // dialog closes.
    DialogInterface.OnClickListener listener = (dialogInterface, i) -> {
      mEditTextGovernmentIdType.setText(
          adapter.getItemText(i));
      presenter.onGovernmentIdTypeSelected();
      dialogInterface.dismiss();
    };

    // With a default, the field is prefilled and that row starts checked; for example, types [A,
    // B, C] with defaultIndex 1 set the field to B. A negative index gives a plain list with no
    // checked row. The index must be below the list size or get throws.
    if (defaultIndex >= 0) {
      mEditTextGovernmentIdType.setText(governmentIdTypes.get(defaultIndex));
      identityTypeDialog = new AlertDialog.Builder(getActivity())
          .setSingleChoiceItems(adapter, defaultIndex, listener)
          .create();
    } else {
      identityTypeDialog = new AlertDialog.Builder(getActivity())
          .setAdapter(adapter, listener)
          .create();
    }
    // Single choice mode is set for both branches so only one row can appear checked.
    identityTypeDialog.getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
  }

  @Override
  public void showGovernmentIdNumberField() {
    mViewGovernmentIdNumber.setVisibility(View.VISIBLE);
    mEditTextGovernmentIdNumber.setVisibility(View.VISIBLE);
  }

  @Override
  public void onDestroyView() {
    // The presenter's data is saved before the view goes away, and an open dialog is dismissed so
    // it does not outlive the view.
    host.savePlus(presenter.getUpgradePlus());
    if (identityTypeDialog != null && identityTypeDialog.isShowing()) {
      identityTypeDialog.dismiss();
    }
    super.onDestroyView();
  }

  @Override
  public void onDestroy() {
    // The presenter is released here rather than in onDestroyView because it is created in
    // onCreate and survives view recreation.
    presenter.destroy();
    super.onDestroy();
  }

  @Override
  public String getGovernmentIdType() {
    return EditTextUtils.getText(mEditTextGovernmentIdType);
  }

  @Override
  public File getGovernmentIdPhoto() {
    return governmentIdPhoto;
  }

  @Override
  public String getGovernmentIdNumber() {
    return EditTextUtils.getText(mEditTextGovernmentIdNumber);
  }

  @OnClick({ R.id.buttonTakeIdPicture, R.id.buttonTakeIdPictureCamera, R.id.buttonTakeIdPictureGallery, R.id.buttonTakeIdPictureRetry })
  public void onTakeIdPicture() {
    // State is saved first because the picker takes the user away from this screen.
    host.savePlus(presenter.getUpgradePlus());
    host.openIdPicturePicker();
  }

  @Override
  public void showGovernmentIdPhotoHint() {
    mTextViewGovernmentId.setText(getString(R.string.upgrade_plus_identification_photo_hint));
  }

  @Override
  public void showGovernmentIdPlaceholder() {
    mTextViewGovernmentId.setText(getString(R.string.upgrade_plus_identification_photo_placeholder));
  }

  @Override
  public void showGovernmentIdPictureError() {
    host.showErrorDialog3(getString(R.string.ekyc_error_title),
        getString(R.string.upgrade_plus_identification_error_id_number));
  }

  @Override
  public void showGovernmentIdPhotoError() {
    host.showErrorDialog3(getString(R.string.ekyc_error_title),
        getString(R.string.upgrade_plus_identification_error_photo));
  }

  @Override
  public void showGovernmentIdPhoto(File governmentIdPhoto) {
    // The file is kept for getGovernmentIdPhoto, and the empty-state group is swapped for the
    // photo group before the image loads, with details_placeholder as its placeholder.
    this.governmentIdPhoto = governmentIdPhoto;
    mGroupGovernmentIDEmptyContainer.setVisibility(View.GONE);
    mGroupGovernmentIDPhotoContainer.setVisibility(View.VISIBLE);
    ImageLoader.loadImage(
        getActivity(),
        governmentIdPhoto,
        mImageViewGovernmentIDPhoto,
        R.drawable.details_placeholder
    );
  }

  @Override
  public void submitUpgradePlus(UpgradePlus plus) {
    presenter.setUpgradePlus(plus);
  }

  @Override
  public void proceedToNextStep() {
    // Saving comes before onUpgradeProceed so the host holds the latest data when it moves on.
    host.savePlus(presenter.getUpgradePlus());
    host.onUpgradeProceed();
  }

  /**
   * Callbacks that the hosting activity must provide: navigation, photo picking, error dialogs and
   * storage of the UpgradePlus between steps.
   */
  public interface UpgradePlusIdentificationHost extends BaseView {
    void onUpgradeProceed();
    void openIdPicturePicker();
    void showErrorDialog3(String title, String message);
    void savePlus(UpgradePlus plus);
    void attachView(Fragment view);
  }
}
