/*
 * Updatable source that exposes clip handles named start, end, current, default and step, plus an
 * untyped value list and a listener.
 */
package com.drarovan.flt.document.core.iface;

import java.util.List;

import com.drarovan.ramona.core.ClipHandle;

import unnamed.Updatable;
import unnamed.ValueListener2;

public interface AutomationSource extends Updatable {
	ClipHandle getStartRef();
	ClipHandle getEndRef();
	ClipHandle getCurrent();
	ClipHandle getDefault();
	ValueListener2 getListener();

	List getValues();
	ClipHandle getStep();

}
