package com.drarovan.flt.document.core.iface;

/**
 * What an automation lane is placed on: the locator of the target it automates, once remapped to
 * the track the lane is copied to.
 */
public interface LaneTarget
{
}
