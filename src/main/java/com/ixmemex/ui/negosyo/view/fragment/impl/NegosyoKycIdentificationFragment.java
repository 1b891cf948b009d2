/*
 * Collects a government ID type, ID number, a photo of the ID and a photo of the customer. The
 * IdentificationPresenter is created in onCreate and reloaded and restarted on every onResume. It
 * fills the fields, builds the ID-type picker through showIdTypeDialog, and calls back through the
 * required-error methods or onIdentificationComplete. The hosting activity opens the camera, and
 * the preview methods store and display each photo file, which the getters then expose with the
 * field text. The presenter's UpgradePlus survives recreation through the saved-state bundle and
 * is handed to the activity at several points.
 */
package com.ixmemex.ui.negosyo.view.fragment.impl;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

import app.core.ComponentProvider;
import app.core.ui.kyc.presenter.IdentificationPresenter;
import app.core.ui.kyc.presenter.impl.IdentificationPresenterImpl;
import app.core.ui.kyc.view.contract.KycConfirmationAwareFragment;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import core.app.di.component.AppComponent;
import app.core.data.model.IdType;
import e.f.c.a.ImageLoader;

import java.io.File;
import java.util.List;

public class NegosyoKycIdentificationFragment extends BaseFragment implements KycConfirmationAwareFragment {
    public IdentificationPresenter presenter;

    @BindView(R.id.text_view_gov_id)
    public TextView mTextViewGovernmentId;
    @BindView(R.id.edit_text_gov_id_type)
    public EditText mEditTextGovernmentIdType;
    @BindView(R.id.view_gov_id_number)
    public View mViewGovernmentIdNumber;
    @BindView(R.id.edit_text_gov_id_number)
    public EditText mEditTextGovernmentIdNumber;
    @BindView(R.id.group_gov_id_photo_empty)
    public Group mGroupGovernmentIDEmptyContainer;
    @BindView(R.id.group_gov_id_photo)
    public Group mGroupGovernmentIDPhotoContainer;
    @BindView(R.id.image_view_gov_id_photo)
    public ImageView mImageViewGovernmentIDPhoto;

    @BindView(R.id.group_customer_photo_empty)
    public Group mGroupCustomerPhotoEmptyContainer;
    @BindView(R.id.group_customer_photo)
    public Group mGroupCustomerPhotoPreviewContainer;
    @BindView(R.id.image_view_customer_photo_preview)
    public ImageView mImageViewCustomerPhoto;

    /**
     * Both stay null until the matching preview method stores a file.
     */
    public File governmentIdFile;
    public File customerPhotoFile;

    public IdentificationListener listener;
    /**
     * Built only in showIdTypeDialog; the focus and click handlers show it, so the presenter must
     * call showIdTypeDialog before the type field is used.
     */
    public AlertDialog idTypeDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_negosyo_kyc_identification, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenTrackingEnabled = true;
        // The hosting activity must implement IdentificationListener, or this cast throws
        // ClassCastException.
        listener = (IdentificationListener) getActivity();
        AppComponent appComponent = (ComponentProvider.getInstance()
                .getKycActivityComponent().appComponent);
        analyticsTracker = appComponent.analyticsTrackerProvider.get();

        IdentificationPresenterImpl presenterImpl = new IdentificationPresenterImpl(
                AppComponent.getActivityModule2(appComponent),
                AppComponent.getIdentificationDependencies(appComponent));
        Preconditions.checkNotNull(presenterImpl,
                "Cannot return null from a non-@Nullable @Provides method");
        this.presenter = presenterImpl;
        presenter.attachView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration with the activity, loadData and start all run on every resume, not just the
        // first, so each return to this screen reloads the presenter's data.
        listener.onFragmentResumed(this);
        listener.attachFragment(this);

        presenter.loadData();
        presenter.start();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        UpgradePlus upgradePlus = presenter.getUpgradePlus();
        // Written only when present; on restore, getParcelable returns null for a missing key, so
        // setUpgradePlus may still receive null.
        if (upgradePlus != null) {
            outState.putParcelable("upgrade", upgradePlus);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The bundle is null on first creation, so restoring runs only after the fragment has been
        // recreated.
        if (savedInstanceState != null) {
            setUpgradePlus((UpgradePlus) savedInstanceState.getParcelable("upgrade"));
        }
    }

    @Override
    public void onDestroyView() {
        // The activity receives the presenter's current UpgradePlus before the view goes away, so
        // it holds the latest value after this screen is left.
        listener.showUpgradeOffer(presenter.getUpgradePlus());
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Detached before super.onDestroy so the presenter stops calling into the fragment while
        // it is torn down.
        presenter.detachView();

        super.onDestroy();
    }

    @Override
    public void showGovernmentIdPhotoRequiredError() {
        // All four required-error methods share this generic title and differ only in message; the
        // activity shows the dialog.
        String title = getString(R.string.error_dialog_title);
        String message = getString(R.string.phl_kyc_error_no_photo_of_government_id);

        listener.showDialog(title, message);
    }

    @Override
    public void showCustomerPhotoRequiredError() {
        String title = getString(R.string.error_dialog_title);
        String message = getString(R.string.phl_kyc_error_no_photo_of_customer);

        listener.showDialog(title, message);
    }

    @Override
    public void showIdNumberRequiredError() {
        String title = getString(R.string.error_dialog_title);
        String message = getString(R.string.phl_kyc_error_no_id_number);

        listener.showDialog(title, message);
    }

    @Override
    public void showIdTypeRequiredError() {
        String title = getString(R.string.error_dialog_title);
        String message = getString(R.string.phl_kyc_error_government_id_type_required);

        listener.showDialog(title, message);
    }

    @OnFocusChange(R.id.edit_text_gov_id_type)
    public void onGovernmentIdNumberFocused(boolean focused) {
        // Focusing the type field opens the picker, and the isShowing check keeps a repeated focus
        // event from showing an already visible dialog again.
        if (focused && !idTypeDialog.isShowing()) {
            idTypeDialog.show();
        }
    }

    /** The ID type field, tapped: its choices open (a focus change opens them too). */
    public void onGovernmentIdNumberClick() {
        if (!idTypeDialog.isShowing()) {
            idTypeDialog.show();
        }
    }

    public void onNextClick() {
        presenter.onNextClick();
    }

    @OnClick({R.id.text_view_gov_id_photo_empty, R.id.image_view_gov_id_photo_empty, R.id.view_gov_id_photo_empty})
    public void onTakeIdPicture() {
        // The UpgradePlus goes to the activity before the camera request. The ID photo and
        // customer photo use different request codes, 106 and 107.
        listener.showUpgradeOffer(presenter.getUpgradePlus());
        listener.openCamera(106);
    }

    @OnClick({R.id.text_view_customer_photo_empty, R.id.image_view_customer_photo_empty, R.id.view_customer_photo_empty})
    public void onTakeCustomerPhoto() {
        listener.showUpgradeOffer(presenter.getUpgradePlus());
        listener.openCamera(107);
    }

    @Override
    public void showCustomerPhotoPreview(File file) {
        // The file is stored before loading so the getter returns it, and the empty placeholder
        // group is swapped for the preview group.
        this.customerPhotoFile = file;
        mGroupCustomerPhotoEmptyContainer.setVisibility(View.GONE);
        mGroupCustomerPhotoPreviewContainer.setVisibility(View.VISIBLE);

        ImageLoader.loadImage(getActivity(), file, mImageViewCustomerPhoto, R.drawable.bg_negosyo_kyc_no_pic);
    }

    @Override
    public void showGovernmentIdPhotoPreview(File file) {
        this.governmentIdFile = file;
        mGroupGovernmentIDEmptyContainer.setVisibility(View.GONE);
        mGroupGovernmentIDPhotoContainer.setVisibility(View.VISIBLE);
        ImageLoader.loadImage(getActivity(), file, mImageViewGovernmentIDPhoto, R.drawable.bg_negosyo_kyc_no_pic);
    }

    @Override
    public void showIdTypeDialog(List<IdType> idTypes) {
        // Each IdType is shown by its label. Picking row `which` writes that row's label text, not
        // the IdType itself, into the type field, so getIdType returns label text.
        final SingleItemSpinnerAdapter<IdType> singleAdapter = new SingleItemSpinnerAdapter<>(getActivity(), idTypes,
                IdType::getLabel);

        DialogInterface.OnClickListener onClickListener = (dialog, which) -> {
            mEditTextGovernmentIdType.setText(singleAdapter.getItemText(which));
            dialog.dismiss();
        };

        // Each call builds a new dialog that replaces the one in idTypeDialog.
        idTypeDialog = new AlertDialog.Builder(getActivity())
                .setAdapter(singleAdapter, onClickListener)
                .create();

        idTypeDialog.getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    }

    @Override
    public void setIdNumber(String idNumber) {
        mEditTextGovernmentIdNumber.setText(idNumber);
    }

    @Override
    public void setIdType(String idType) {
        mEditTextGovernmentIdType.setText(idType);
    }

    @Override
    public String getIdNumber() {
        // Returns the text as typed; an empty field gives an empty string.
        return mEditTextGovernmentIdNumber.getText().toString();
    }

    @Override
    public String getIdType() {
        return mEditTextGovernmentIdType.getText().toString();
    }

    @Override
    public File getGovernmentIdFile() {
        return this.governmentIdFile;
    }

    @Override
    public File getCustomerPhotoFile() {
        return this.customerPhotoFile;
    }

    @Override
    public AnalyticsEvent.AnalyticsScreen getAnalyticsScreen() {
        return AnalyticsEvent.AnalyticsScreen.IDENTIFICATION;
    }

    @Override
    public void setUpgradePlus(UpgradePlus upgradePlus) {
        presenter.setUpgradePlus(upgradePlus);
    }

    @Override
    public void onIdentificationComplete() {
        // The UpgradePlus reaches the activity before onIdentificationDone, so it is already there
        // when the activity moves on.
        listener.showUpgradeOffer(presenter.getUpgradePlus());
        listener.onIdentificationDone();
    }

    /**
     * Contract the hosting activity must implement: dialogs, camera requests, upgrade hand-off and
     * completion all go through it.
     */
    public interface IdentificationListener extends BaseView {
        void attachFragment(Fragment fragment);

        void showUpgradeOffer(UpgradePlus upgradePlus);

        void showDialog(String title, String message);

        void onIdentificationDone();

        void openCamera(int requestCode);
    }
}
