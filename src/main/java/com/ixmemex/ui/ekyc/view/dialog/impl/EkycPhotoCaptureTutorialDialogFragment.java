package com.ixmemex.ui.ekyc.view.dialog.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixmemex.R;

import core.app.common.view.BaseDialogFragment;

/** How to photograph an ID: flat, well lit, the whole card in the frame. */
public class EkycPhotoCaptureTutorialDialogFragment extends BaseDialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_ekyc_photo_capture_tutorial, container, false);
    }
}
