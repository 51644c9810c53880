package com.drarovan.flt.document.core.iface;

import com.drarovan.ramona.core.Bounds;
import unnamed.Observable;
import com.drarovan.ramona.core.Sequence;
import com.drarovan.ramona.core.Value;

import unnamed.Color3;
import unnamed.ContextSource;
import unnamed.EventListener;
import unnamed.ParameterOwner;

/**
 * A track tree node with caption, color, lanes, depth, group membership and collapse state.
 */
public interface TrackNode extends ParameterOwner {

	void setCaption(String name);
	Observable getChanges();
	String getCaption();
	Observable getValueChanges();
	Color3 getColor();
	void setColor(Color3 value);
	Sequence getSequence();
	Color3 getDefaultColor();
	Sequence getLanes();

	ContextSource getContextSource();
	boolean isEnabled();
	Value getLevel();
	int getDepth();
	void addListener(EventListener listener);
	void removeListener(EventListener listener);
	GroupTrack getGroup();

	/** The group the track is in, or null at the top: its group membership. */
	default TrackGroupNode getParentGroup() {
		return getGroup();
	}

	void collapse();
	Bounds getRange();
	void expand();
	Bounds getSpan();
	void addObserver(EventListener observer);
	void removeObserver(EventListener observer);

	/** The timeline of the track: its start, length and lanes, into which pasted items are put. */
	unnamed.Timeline getTimeline();

	/** Replaces the track's items with the given ones (the items of a main-track file drop). */
	void setItems(java.util.List items);

	/** The child nodes of the track, to which a drop onto a non-main track adds the dropped items. */
	java.util.List getChildren();

	/** Inserts the named files as items at the index; the completion is told when done. */
	void insertAt(String[] names, int index, unnamed.ClipItem item, unnamed.Completion completion);

	/** Inserts the named files as named children at the index; the completion is told when done. */
	void insertNamed(String[] names, int index, unnamed.ClipItem item, unnamed.Completion completion);
}
