/*
 * Shows a government ID photo in a dialog with the ID number as its text. Both come from the
 * fragment's arguments, read once the view exists: the number as a string and the photo as a File,
 * which ImageLoader loads into the image view with a no-picture drawable as fallback.
 */
package com.ixmemex.ui.upgrade.view.dialog.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixmemex.R;

import java.io.File;

import core.app.common.view.BaseDialogFragment;
import e.f.c.a.ImageLoader;

/**
 * A government ID's photo, large, under the ID's number (argument "government_id_number"): the file
 * just taken (argument "government_id_file"). Close dismisses it.
 */
public class GovernmentIdDetailDialogFragment extends BaseDialogFragment {

    public ImageView mImageViewGovernmentId;
    public TextView mTextViewGovernmentIdName;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_government_id_detail, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws if the dialog was shown without arguments; a missing key gives
        // null text or a null file.
        Bundle arguments = requireArguments();
        mTextViewGovernmentIdName.setText(arguments.getString("government_id_number"));
        ImageLoader.loadImage(getActivity(), (File) arguments.getSerializable("government_id_file"),
                mImageViewGovernmentId, R.drawable.bg_negosyo_kyc_no_pic);
    }
}
