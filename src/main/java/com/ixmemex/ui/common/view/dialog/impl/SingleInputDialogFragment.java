package com.ixmemex.ui.common.view.dialog.impl;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.ixmemex.R;

/**
 * Asks for one text, e.g. an email typed again to confirm it. The answer goes back to the
 * fragment that asked, as request {@link #REQUEST_CODE} with the text as extra "input": OK with
 * the positive button; the neutral button cancels; the negative one closes it so the user can
 * correct the form.
 */
public class SingleInputDialogFragment extends DialogFragment {

    public static final int REQUEST_CODE = 400;
    public static final String EXTRA_INPUT = "input";

    public static SingleInputDialogFragment newInstance(Fragment target, String title, String message,
            String positiveButton, String negativeButton, String neutralButton) {
        SingleInputDialogFragment fragment = new SingleInputDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putString("positive", positiveButton);
        args.putString("negative", negativeButton);
        args.putString("neutral", neutralButton);
        fragment.setArguments(args);
        fragment.setTargetFragment(target, REQUEST_CODE);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        View content = requireActivity().getLayoutInflater().inflate(R.layout.dialog_single_input, null);
        EditText input = content.findViewById(R.id.edittext_input);
        return new AlertDialog.Builder(requireContext())
                .setTitle(args.getString("title"))
                .setMessage(args.getString("message"))
                .setView(content)
                .setPositiveButton(args.getString("positive"), (dialog, which) ->
                        answer(Activity.RESULT_OK, input.getText().toString()))
                .setNegativeButton(args.getString("negative"), null)
                .setNeutralButton(args.getString("neutral"), (dialog, which) ->
                        answer(Activity.RESULT_CANCELED, null))
                .create();
    }

    private void answer(int resultCode, String input) {
        Fragment target = getTargetFragment();
        if (target != null) {
            target.onActivityResult(getTargetRequestCode(), resultCode,
                    input != null ? new Intent().putExtra(EXTRA_INPUT, input) : null);
        }
    }
}
