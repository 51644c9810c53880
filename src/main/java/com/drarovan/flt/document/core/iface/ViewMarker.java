/*
 * Declares an empty interface that only extends ElementHolder, adding no members.
 */
package com.drarovan.flt.document.core.iface;

public interface ViewMarker extends ElementHolder
{

}
