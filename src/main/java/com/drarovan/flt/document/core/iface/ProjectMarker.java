/*
 * Declares an empty abstract interface over ParameterGroup, adding no members of its own.
 */
package com.drarovan.flt.document.core.iface;

public abstract interface ProjectMarker extends ParameterGroup
{

}
