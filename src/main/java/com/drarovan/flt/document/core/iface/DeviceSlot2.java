/*
 * Marks a track lane as a DeviceSlot2, adding no members.
 */
package com.drarovan.flt.document.core.iface;

public interface DeviceSlot2 extends TrackLane {
}
