package com.drarovan.flt.document.core.iface;

/**
 * A marker on a lane of the arrangement, seen as a context.
 */
public interface LaneMarker extends com.drarovan.ramona.core.Context2
{
}
