package com.drarovan.ramona.core;

import unnamed.EventListener;

/**
 * Told, as an event, when a track or the list of tracks it is in changes.
 */
public interface TrackObserver extends EventListener {
}
