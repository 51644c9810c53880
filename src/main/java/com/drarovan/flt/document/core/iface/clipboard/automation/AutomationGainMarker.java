/*
 * Marker interface adding nothing, so every gain marker is also a time marker.
 */
package com.drarovan.flt.document.core.iface.clipboard.automation;

public interface AutomationGainMarker extends AutomationTimeMarker
{
}
