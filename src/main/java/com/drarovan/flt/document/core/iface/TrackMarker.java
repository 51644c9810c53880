/*
 * Declares an empty interface over SelectionMarker that inherits its getEntries list unchanged.
 */
package com.drarovan.flt.document.core.iface;

public interface TrackMarker extends SelectionMarker
{

}
