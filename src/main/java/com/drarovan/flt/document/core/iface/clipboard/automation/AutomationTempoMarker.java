/*
 * Marker interface adding no members beyond those of Context2.
 */
package com.drarovan.flt.document.core.iface.clipboard.automation;

import com.drarovan.ramona.core.Context2;

public interface AutomationTempoMarker extends Context2
{
}
