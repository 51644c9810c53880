/*
 * Describes a clip slot as a context with editable text fields (title, description, note, kind), a
 * timestamp and a model reference that can be read and replaced. It also exposes metadata, a file
 * list parameter, untyped children, a clip handle and an int index. Two pairs of listener methods
 * are offered; each remove call takes the same EventListener type as its add.
 */
package com.drarovan.flt.document.core.iface;

import java.util.List;

import com.drarovan.ramona.core.ClipHandle;
import com.drarovan.ramona.core.Context2;
import unnamed.Observable;

import unnamed.Device2;
import unnamed.EventListener;
import com.drarovan.ramona.core.ModelRef;

public interface ClipSlot extends Context2 {

	/**
	 * Narrows the inherited device node accessor to a Device2.
	 */
	@Override
	Device2 getDeviceNode();
	void setTitle(String value);
	Observable getStateChanges();
	String getDescription();
	void setDescription(String value);
	void addListener(EventListener listener);
	void removeListener(EventListener listener);
	void setNote(String value);
	PresetMetadata getMetadata();

	FileListParameter getFileParameter();

	List getChildren();
	ClipHandle getClipRef();
	int getIndex();

	void setTimestamp(long timestamp);

	ModelRef getModelRef();
	void setModelRef(ModelRef ref);

	void addChangeListener(EventListener listener);
	void removeChangeListener(EventListener listener);


	String getKind();
	void setKind(String name);

}
