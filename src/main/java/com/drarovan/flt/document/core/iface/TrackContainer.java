package com.drarovan.flt.document.core.iface;

/**
 * What holds tracks and their devices: a group, or the container of a group.
 */
public interface TrackContainer
{
}
