/*
 * Project element with beat count, tempo, division and looping state, a name and label that can be
 * set, and listener registration.
 */
package com.drarovan.flt.document.core.iface;

import unnamed.EventListener;

public interface PlaybackSettings extends ProjectElement {
	int getBeatCount();
	boolean isLooping();
	double getTempo();
	int getDivision();

	String getName();
	void setName(String value);

	void addListener(EventListener listener);
	void removeListener(EventListener listener);

	void setLooping(boolean value);
	void setLabel(String value);

}
