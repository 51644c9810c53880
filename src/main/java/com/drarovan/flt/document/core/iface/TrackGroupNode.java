package com.drarovan.flt.document.core.iface;

/**
 * A group of tracks in the track tree, itself inside a parent group unless it is the top. A group
 * is itself a track of its parent group, and its header shows it as a track item.
 */
public interface TrackGroupNode extends Track, TrackItem
{
   /** The group this one is in, or null at the top. */
   TrackGroupNode getParentGroup();
}
