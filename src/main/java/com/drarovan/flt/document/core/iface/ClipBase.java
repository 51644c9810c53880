/*
 * Context for clip-like nodes: their events, reference, change observable, title, play state,
 * value and note target.
 */
package com.drarovan.flt.document.core.iface;

import com.drarovan.ramona.core.Context2;
import unnamed.Observable;
import com.drarovan.ramona.core.Reference;
import com.drarovan.ramona.core.Value;

import unnamed.ClipEvents;
import unnamed.MidiNoteTarget;

public interface ClipBase extends Context2 {
	ClipEvents getEvents();
	Reference getReference();
	Observable getChanges();
	String getTitle();
	boolean isPlaying();
	Value getValue();
	MidiNoteTarget getTarget();
	/**
	 * Tells whether the given content node may be taken by this clip.
	 */
	boolean accepts(ContentNode node);

}
