/*
 * Marks a lane marker as a scheduled event, adding no members.
 */
package com.drarovan.flt.document.core.iface;

public interface ScheduledEvent extends LaneMarker {
}
