package com.drarovan.flt.document.core.iface;

/**
 * Marker interface that adds no members to Automation.
 */
public interface AutomationMarker extends Automation
{
    /** The file source of the automation (getAutomation, under the name the editors call). */
    default FileSource getFileSource()
    {
        return getAutomation();
    }

    /** The file source of the automation (getAutomation), as the named-block renderer reads its location. */
    default FileSource getSource()
    {
        return getAutomation();
    }
}
