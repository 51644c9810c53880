/*
 * Marker interface adding no members beyond those of AutomationSink.
 */
package com.drarovan.flt.document.core.iface.clipboard.automation;

public interface AutomationFadeMarker extends AutomationSink
{
}
