/*
 * A two-button halo that reports the user's accept or reject answer. setup builds the decision
 * layout, registers the halo on mUxBus and clears any pending request. initialize then stores the
 * dialog type, the activity and the listener, and onEvent passes each UserResponseEvent to that
 * listener together with the stored type and activity. teardown unregisters the halo and drops the
 * activity reference.
 */
package com.salesforce.android.sos.ui.nonblocking.views;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.salesforce.android.sos.R;
import com.salesforce.android.sos.dialog.SosDialogPresenter;
import com.salesforce.android.sos.ui.nonblocking.UserResponseEvent;
import com.salesforce.android.sos.util.ActivityReference;

import javax.inject.Provider;

public class DecisionHalo extends Halo {

    @Nullable public SosDialogPresenter.Type mType;
    /**
     * Never null: it holds an empty reference until initialize stores an activity.
     */
    @NonNull public ActivityReference mActivity = ActivityReference.none();
    @Nullable public SosDialogPresenter.OnSelectionListener mOnSelectionListener;

    public Provider<DecisionLayout> mSessionTwoButtonLayout;

    public DecisionHalo(Context context) {
        super(context, false);
        setId(R.id.sos_view_decision_halo);
    }

    @Override
    public int getSizeForState(int state) {
        int parentSize = getParentSize();
        int value;
        switch (state) {
            case 0:
            case 1:
                // A parent of 1000 gives 615 in states 0 and 1 and 950 in any other state; the
                // cast truncates.
                value =  (int)(parentSize * 0.6156);
                break;
            default:
                value = (int)(parentSize * 0.95);
                break;
        }
        return value;
    }

    @Override
    public void setup() {
        // Initialize things
        super.setup();
        initializeButtonLayout();

        // Register to listen for events specific to this halo
        mUxBus.register(this);
        // Because this call passes nulls, onEvent forwards nothing until a real request is stored.
        initialize(null, null, null);
    }

    @Override
    public void teardown() {
        super.teardown();

        // Unregister listeners
        mUxBus.unregister(this);
        mActivity.clear();
    }

    public void initialize(SosDialogPresenter.Type type, Activity activity, SosDialogPresenter.OnSelectionListener listener) {
        mType = type;
        mActivity = ActivityReference.create(activity);
        mOnSelectionListener = listener;

        // If this is a button layout ensure the buttons are reset.
        HaloButtonLayout buttonLayout = mButtonLayout;
        // Every button is unchecked so a reused halo starts each request with no answer selected;
        // the reset is skipped while no layout exists yet.
        if (buttonLayout != null) {
            for(HaloButton button : buttonLayout.mButtons) {
                button.setChecked(false);
            }
        }
    }

    @Override
    public boolean isVisible() {
        return (getVisibility() == VISIBLE) && (isAnimating() || (getCurrentState() == 2));
    }

    @Override
    public void initializeButtonLayout() {
        mButtonLayout = mSessionTwoButtonLayout.get();
        mButtonLayout.setup();
        mButtonLayout.setOwnerHalo(this);
    }

    public void onEvent(UserResponseEvent event) {
        Activity activity = mActivity.get();
        // The answer is dropped unless the type, the listener and a non-null activity are all
        // present, as happens after teardown clears the activity.
        if (mOnSelectionListener != null && mType != null && activity != null) {
            mOnSelectionListener.onSelectionMade(mType, event.isAccepted(), activity);
        }
    }
}
