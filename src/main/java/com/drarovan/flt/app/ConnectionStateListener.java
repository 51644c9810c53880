/*
 * Reacts to a project's connection state changes by asking the owning session to resynchronize:
 * engine flags when the connection drops, per-engine settings when a connection is first made.
 */
package com.drarovan.flt.app;

import unnamed.ConnectionState;
import unnamed.ValueChangeListener;
import unnamed.ValueChangedEvent;

class ConnectionStateListener implements ValueChangeListener {
  final ProjectEngineSession session;

  ConnectionStateListener(ProjectEngineSession session) {
    this.session = session;
  }

  public void onConnectionStateChanged(ValueChangedEvent event) {
    ConnectionState newState = (ConnectionState)event.getNewValue();
    ConnectionState oldState = (ConnectionState)event.getOldValue();
    // A change into NOT_CONNECTED takes priority, and only a change out of NOT_CONNECTED resyncs
    // per-engine settings, so moves between two other states do nothing.
    if(newState == ConnectionState.NOT_CONNECTED) {
      this.session.syncEngineFlags();
    } else if(oldState == ConnectionState.NOT_CONNECTED) {
      this.session.syncPerEngineSettings();
    }

  }

  public void eventOccurred(Object event) {
    this.onConnectionStateChanged((ValueChangedEvent)event);
  }
}
