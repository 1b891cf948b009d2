package com.salesforce.android.sos.ui.nonblocking.views;

import android.content.Context;

import com.salesforce.android.sos.R;

import javax.inject.Provider;

/**
 * The halo shown while the user holds the session.
 */
public class PausedSessionHalo extends Halo {

    public Provider<PausedSessionLayout> mPausedSessionLayout;

    public PausedSessionHalo(Context context) {
        super(context,true);
        setId(R.id.sos_pause_view);
    }

    @Override
    public int getSizeForState(int state) {
        int parentSize = getParentSize();
        int value;
        switch (state) {
            case 0:
            case 1:
                value =  (int)(parentSize * 0.6156);
                break;
            default:
                value = (int)(parentSize * 0.95);
                break;
        }
        return value;
    }

    @Override
    public void initializeButtonLayout() {
        mButtonLayout = mPausedSessionLayout.get();
        mButtonLayout.setup();
        mButtonLayout.setOwnerHalo(this);
    }

    @Override
    public boolean isVisible() {
        return (getVisibility() == VISIBLE) && (isAnimating() || (getCurrentState() == 2));
    }

    @Override
    public void setup() {
        // Initialize things
        super.setup();
        initializeButtonLayout();
    }

    @Override
    public void setHaloState(int state) {
        if (state == 2 && mButtonLayout != null) {
            // If this is a button layout ensure the buttons are reset.
            for(HaloButton button : mButtonLayout.mButtons) {
                button.setChecked(false);
            }
        }
        super.setHaloState(state);
    }
}
