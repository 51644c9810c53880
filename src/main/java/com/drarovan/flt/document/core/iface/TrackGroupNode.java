package com.drarovan.flt.document.core.iface;

/**
 * A group of tracks in the track tree, itself inside a parent group unless it is the top.
 */
public interface TrackGroupNode
{
   /** The group this one is in, or null at the top. */
   TrackGroupNode getParentGroup();
}
