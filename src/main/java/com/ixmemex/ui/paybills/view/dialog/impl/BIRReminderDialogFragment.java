package com.ixmemex.ui.paybills.view.dialog.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.ixmemex.R;

import core.app.common.view.BaseDialogFragment;

/**
 * Reminds the user, before a tax payment, what the BIR form asks for; its close button dismisses it.
 */
public class BIRReminderDialogFragment extends BaseDialogFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_bir_reminder, container, false);
    }
}
