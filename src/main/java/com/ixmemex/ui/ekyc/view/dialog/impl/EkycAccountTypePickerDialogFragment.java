/*
 * Shows a list of eKYC account types in a dialog. newInstance stores the list in the arguments.
 * onCreate reads it back, builds the presenter from the eKYC component and attaches this view.
 * onViewCreated creates the vertical list and its adapter, then passes the list to the presenter;
 * the presenter's showAccountTypes callback fills the adapter. onDestroy detaches the presenter.
 */
package com.ixmemex.ui.ekyc.view.dialog.impl;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixmemex.R;
import com.ixmemex.domain.model.EkycAccountType;
import com.ixmemex.domain.model.EkycAccountTypeAdapterItem;
import com.ixmemex.domain.model.IxmeMexError;

import app.core.ComponentProvider;
import core.app.common.view.BaseDialogFragment;
import core.app.common.util.Preconditions;
import core.app.di.component.AppComponent;
import com.ixmemex.ui.ekyc.view.adapter.EkycAccountTypeAdapter;
import app.core.feature.ekyc.module.EkycModule;
import app.core.feature.ekyc.presenter.EkycAccountTypePickerPresenter;
import app.core.feature.ekyc.presenter.impl.EkycAccountTypePickerPresenterImpl;
import app.core.feature.ekyc.ui.contract.EkycAccountTypePickerView;

import io.reactivex.rxjava3.subjects.Subject;

import java.util.ArrayList;
import java.util.List;

public class EkycAccountTypePickerDialogFragment
        extends BaseDialogFragment
        implements EkycAccountTypePickerView, EkycAccountTypeAdapter.Listener {

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;

    public EkycAccountTypeAdapter adapter;

    public List<EkycAccountTypeAdapterItem> accountTypes;
    public EkycAccountTypePickerPresenter presenter;

    public AccountTypeSelectListener listener;

    public EkycAccountTypePickerDialogFragment() { }

    /**
     * Use this factory rather than the bare constructor, because onCreate reads the list from the
     * arguments.
     */
    public static EkycAccountTypePickerDialogFragment newInstance(
            @NonNull ArrayList<EkycAccountTypeAdapterItem>
                    accountTypes) {

        Bundle args = new Bundle();
        // This key must match the one read in onCreate.
        args.putParcelableArrayList("ekycs_account_types", accountTypes);

        EkycAccountTypePickerDialogFragment fragment =
                new EkycAccountTypePickerDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast assumes the provider returns this concrete component; any other implementation
        // throws ClassCastException.
        AppComponent.EkycComponentImpl ekycComponent =
                (AppComponent.EkycComponentImpl) ComponentProvider.getInstance().getEkycComponent();
        // analyticsTracker is not declared in this class, so it is inherited from the base dialog
        // fragment.
        analyticsTracker = ekycComponent.appComponent.analyticsTrackerProvider.get();
        EkycModule ekycModule = ekycComponent.ekycModule;
        Subject<IxmeMexError> errorSubject = ekycComponent.appComponent.errorSubjectProvider.get();
        // fail fast when the component has no ekyc module
        if (ekycModule == null) {
            throw null;
        }

        EkycAccountTypePickerPresenterImpl pickerPresenter =
                new EkycAccountTypePickerPresenterImpl(errorSubject);
        Preconditions.checkNotNull(pickerPresenter, "Cannot return null from a non-@Nullable @Provides method");
        presenter = pickerPresenter;
        // getArguments() is null when the fragment was built without newInstance, and this line
        // then throws.
        accountTypes = getArguments().getParcelableArrayList("ekycs_account_types");
        presenter.attachView(this);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This assumes the fragment is shown as a dialog. The title feature must be requested
        // before the dialog's content is set.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return inflater.inflate(R.layout.dialog_ekyc_account_type_picker, container, false);
    }

    @Override
    public void onDestroy() {
        // Pairs with attachView in onCreate.
        presenter.detachView();

        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();

        // onStart runs after onCreateView, so the outside-touch setting made here is the one in
        // effect while the dialog is shown.
        if ((dialog != null) && (dialog.getWindow() != null)) {
            final int width = ViewGroup.LayoutParams.MATCH_PARENT;
            final int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);
            dialog.setCanceledOnTouchOutside(true);

        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity(),
                RecyclerView.VERTICAL, false);
        adapter = new EkycAccountTypeAdapter(getActivity(), this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(adapter);
        // This must stay after the adapter is created above, because showAccountTypes writes into
        // adapter, which is null until then.
        presenter.setAccountTypes(accountTypes);

    }

    @Override
    public void showAccountTypes(List<EkycAccountTypeAdapterItem> accoutTypes) {

        adapter.setItems(accoutTypes);
    }

    /**
     * Implemented by whoever holds the listener field; each call passes both the dialog and the
     * picked type.
     */
    public interface AccountTypeSelectListener {
        void onAccountTypeSelected(EkycAccountTypePickerDialogFragment fragment,
                                   EkycAccountType accoutType);
    }
}
