package com.drarovan.flt.document.core.iface;

/**
 * The key that a track finds an automation lane by: the locator of the target that the lane
 * automates.
 */
public interface LaneTargetKey extends unnamed.AutomationTarget
{
}
