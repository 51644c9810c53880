/*
 * Project file that hands out one project element through getElement.
 */
package com.drarovan.flt.document.core.iface;

public interface ElementHolder extends ProjectFile {
	ProjectElement getElement();


}
