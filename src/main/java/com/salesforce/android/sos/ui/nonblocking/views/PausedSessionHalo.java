package com.salesforce.android.sos.ui.nonblocking.views;

import android.content.Context;

import com.salesforce.android.sos.R;

import javax.inject.Provider;

/**
 * The halo shown while the user holds the session: the cancel halo's sizes and states, with the
 * paused layout's buttons.
 */
public class PausedSessionHalo extends CancelSessionHalo {

    public Provider<PausedSessionLayout> mPausedSessionLayout;

    public PausedSessionHalo(Context context) {
        super(context);
        setId(R.id.sos_pause_view);
    }

    @Override
    public void initializeButtonLayout() {
        mButtonLayout = mPausedSessionLayout.get();
        mButtonLayout.setup();
        mButtonLayout.setOwnerHalo(this);
    }
}
