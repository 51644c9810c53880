/*
 * Marks a content node as a track lane, adding no members.
 */
package com.drarovan.flt.document.core.iface;

public interface TrackLane extends ContentNode {
}
