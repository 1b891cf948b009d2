/*
 * Shows one ID or document photo large, choosing the image from the dialog's arguments.
 * onViewCreated uses the "government_id_file" argument when it is there. It falls back to
 * "government_id_url" only when there is no file and the url is not empty, and with neither the
 * image view is left as it is.
 */
package com.ixmemex.ui.ekyc.view.dialog.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixmemex.R;

import java.io.File;

import app.core.common.util.StringUtils;
import core.app.common.view.BaseDialogFragment;
import e.f.c.a.ImageLoader;

/**
 * One ID or document photo, large: the file just captured (argument "government_id_file"), or
 * the one the backend holds (argument "government_id_url") when there is no file.
 */
public class EkycIdDetailDialogFragment extends BaseDialogFragment {

    public ImageView mImageViewGovernmentId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_ekyc_id_detail, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = requireArguments();
        File file = (File) arguments.getSerializable("government_id_file");
        String url = arguments.getString("government_id_url");
        // A file wins even when a url was also passed; both loads use the same placeholder
        // drawable.
        if (file != null) {
            ImageLoader.loadImage(getActivity(), file, mImageViewGovernmentId, R.drawable.image_background);
        } else if (!StringUtils.isEmpty(url)) {
            ImageLoader.loadImage(getActivity(), url, mImageViewGovernmentId, R.drawable.image_background);
        }
    }
}
