/*
 * Marker interface adding nothing, so every pan marker is also a clip marker.
 */
package com.drarovan.flt.document.core.iface.clipboard.automation;

public interface AutomationPanMarker extends AutomationClipMarker
{
}
