/*
 * Declares an empty interface that only extends ParameterSet, with no own members.
 */
package com.drarovan.flt.document.core.iface;

public interface TimelineMarker extends ParameterSet
{

}
