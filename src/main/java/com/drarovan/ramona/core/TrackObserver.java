package com.drarovan.ramona.core;

import unnamed.EventListener;

/**
 * Told, as an event, when a track or the list of tracks it is in changes: as an observer of the
 * track list, each insert, change or removal of tracks is told as an event with the list.
 */
public interface TrackObserver extends ObjectObserver, unnamed.BooleanValue2 {
	/** The track changed: told as an event with the track. */
	default void trackChanged(unnamed.Track2 track) {
		eventOccurred(track);
	}

	@Override
	default void insertedItems(unnamed.MessageList list, int index, int count) {
		eventOccurred(list);
	}

	@Override
	default void aboutToRemoveItems(unnamed.MessageList list, int index, int count) {
		eventOccurred(list);
	}

	@Override
	default void changedItems(unnamed.MessageList list, int index, int count) {
		eventOccurred(list);
	}
}
