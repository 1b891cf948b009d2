package com.ixmemex.ui.settings.view.dialog.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixmemex.R;

import app.core.common.base.BaseView;
import core.app.common.view.BaseDialogFragment;

/**
 * Asks whether to give up the change of number; yes goes back to the number screen.
 */
public class ConfirmCancelDialogFragment extends BaseDialogFragment {

    /** The hosting activity must implement this; onCreate casts getActivity() to it. */
    public interface Host extends BaseView {
        void popToChangeMin();
    }

    public Host listener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listener = (Host) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_confirm_cancel, container, false);
    }
}
