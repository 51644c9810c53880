package com.drarovan.flt.app;

import com.drarovan.flt.prefs.Preferences;

import unnamed.ChangeListener;

/**
 * Applies the preferences to the application again each time they change.
 */
class PreferencesListener implements ChangeListener {
  final FloatMainApplication owner;

  PreferencesListener(FloatMainApplication owner) {
    this.owner = owner;
  }

  @Override
  public void eventOccurred(Object event) {
    this.owner.applyPreferences((Preferences) event);
  }
}
