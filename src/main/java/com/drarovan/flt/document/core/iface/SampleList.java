/*
 * Project file that offers an untyped item list and a clip handle.
 */
package com.drarovan.flt.document.core.iface;

import java.util.List;

import com.drarovan.ramona.core.ClipHandle;

public interface SampleList extends ProjectFile {
	List getItems();
	ClipHandle getRef();

}
