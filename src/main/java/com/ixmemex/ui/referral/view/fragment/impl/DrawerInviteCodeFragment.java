/*
 * Shows the invite-code screen without its "don't have a code" entry. InviteCodeFragment's view
 * setup already attaches the presenter and calls onViewReady. After that setup, this class hides
 * the entry and calls onViewReady a second time.
 */
package com.ixmemex.ui.referral.view.fragment.impl;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.ixmemex.R;

public class DrawerInviteCodeFragment extends InviteCodeFragment {

    @BindView(R.id.textViewDontHaveACode)
    public TextView mTextViewDontHaveACode;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The entry is hidden rather than removed, so the binding still finds it and its click
        // handler stays registered, but no tap can reach it.
        mTextViewDontHaveACode.setVisibility(View.GONE);

        this.presenter.onViewReady();
    }
}
