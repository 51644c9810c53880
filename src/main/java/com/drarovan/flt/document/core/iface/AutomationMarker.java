package com.drarovan.flt.document.core.iface;

/**
 * Marker interface that adds no members to Automation.
 */
public interface AutomationMarker extends Automation
{

}
