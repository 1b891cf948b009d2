/*
 * Sizes and shows the halo of session controls, choosing a three- or four-button layout from
 * whether two-way video is usable. setup registers the view on the UX event bus and teardown
 * unregisters it, so the two onEvent handlers run only between those calls. A user lifecycle event
 * with connection state 4097 rebuilds the button layout. An AV status event re-applies the current
 * state so that a changed selection can change the size. getSizeForState and isVisible both read
 * mButtonLayout, which stays null until initializeButtonLayout has run.
 */
package com.salesforce.android.sos.ui.nonblocking.views;

import android.content.Context;
import android.view.View;

import com.salesforce.android.sos.R;
import com.salesforce.android.sos.camera.CameraValidator;
import com.salesforce.android.sos.ui.nonblocking.AVStatusEvent;
import com.salesforce.android.sos.ui.nonblocking.UserLifecycleEvent;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public class SessionControlHalo extends Halo {

  /**
   * Set by member injection after construction, so it is still null inside the constructor.
   */
  public EventBus mUxBus;
  public CameraValidator mCameraValidator;

  /**
   * These hold providers rather than layouts, and each initializeButtonLayout call asks one of
   * them for the layout it installs.
   */
  public Provider<SessionControlThreeLayout> mSessionThreeButtonLayout;
  public Provider<SessionControlFourLayout> mSessionFourButtonLayout;

  public SessionControlHalo(Context context) {
    super(context, true);
    setId(R.id.sos_view_session_control_halo);
  }

  @Override
  public int getSizeForState(int state) {
    // Each size is a fraction of the parent size: for a parent of 1000, state 0 gives 615, state 1
    // with a selected button gives 699, and the default gives 950.
    int screenMinWidth = getParentSize();
    switch (state) {
      case 0:
        return (int) (screenMinWidth * .6156);
      case 1:
        if(mButtonLayout != null) {
          if(mButtonLayout.isAnyButtonSelected()) {
            return (int) (screenMinWidth * 0.6991999999999999); // Selected, expand
          }
          return (int) (screenMinWidth * .6156);
        }
      // State 1 with no button layout yet falls through to here, as does any state other than 0
      // and 1.
      default:
        return (int) (screenMinWidth * .95);
    }
  }

  @Override
  public void initializeButtonLayout() {
    boolean is2WayVideoEnabled = mCameraValidator.isTwoWayVideoUsable();
    // The provider is picked anew on every call, so a later call can switch between the four- and
    // three-button layout if video usability has changed.
    Provider<? extends HaloButtonLayout> buttonLayoutProvider = is2WayVideoEnabled ? mSessionFourButtonLayout : mSessionThreeButtonLayout;
    HaloButtonLayout layout = buttonLayoutProvider.get();
    this.mButtonLayout = layout;
    layout.setup();
    layout.setOwnerHalo(this);
  }

  @Override
  public void setup() {
    super.setup();
    mUxBus.register(this);
  }

  @Override
  public void teardown() {
    super.teardown();
    mUxBus.unregister(this);
  }

  @Override
  public boolean isVisible() {
    // The halo counts as expanded while animating, in state 2, or in state 1 with a selected
    // button, so a VISIBLE halo idle in state 0 reports false.
    boolean expanded = isAnimating() ||
                getCurrentState() == 2 ||
                (getCurrentState() == 1 &&
                    (mButtonLayout != null &&
                     mButtonLayout.isAnyButtonSelected()));
    return getVisibility() == View.VISIBLE && expanded;
  }

  /**
   * The bus calls this for each posted UserLifecycleEvent once setup has registered this view.
   */
  public void onEvent(UserLifecycleEvent event){
    if(event.getConnectionState() == 4097){
      initializeButtonLayout();
    }
  }

  public void onEvent(AVStatusEvent event){
    // Check if the selection affects the halo size
    setHaloState(getCurrentState());
  }

  @Override
  public void setHaloState(int state) {
    // Entering state 2 resets the pause button
    if(state == 2){
      // Guards the case where state 2 is entered before initializeButtonLayout has run.
      if(mButtonLayout != null){
        mButtonLayout.setButtonCheckedState(R.id.sos_halo_pause, false);
      }
    }
    super.setHaloState(state);
  }

}
