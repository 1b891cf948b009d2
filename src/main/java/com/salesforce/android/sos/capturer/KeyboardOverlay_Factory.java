/*
 * Creates a new KeyboardOverlay on every get() and injects its bitmap at once. The overlay starts
 * with null dimensions, so it stays unready until setKeyboardDimensions gets a rectangle of
 * positive height.
 */
package com.salesforce.android.sos.capturer;

import dagger.MembersInjector;

import dagger.internal.Factory;

public final class KeyboardOverlay_Factory implements Factory<KeyboardOverlay> {
  public final MembersInjector<KeyboardOverlay> membersInjector;

  public KeyboardOverlay_Factory(MembersInjector<KeyboardOverlay> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public KeyboardOverlay get() {
    KeyboardOverlay overlay = new KeyboardOverlay();
    membersInjector.injectMembers(overlay);
    return overlay;
  }

  public static Factory<KeyboardOverlay> create(MembersInjector<KeyboardOverlay> membersInjector) {
    return new KeyboardOverlay_Factory(membersInjector);
  }
}
