package com.ixmemex.ui.ekyc.view.dialog.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixmemex.R;

import core.app.common.view.BaseDialogFragment;

/** Tells the user they are in the queue for a video call agent; OK closes it. */
public class EkycInQueueDialogFragment extends BaseDialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_ekyc_in_queue, container, false);
    }
}
