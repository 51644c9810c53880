package com.drarovan.flt.document.core.iface.clipboard.automation;

/**
 * An automation action of the clipboard, seen as a context; it adds no members.
 */
public interface AutomationAction extends com.drarovan.ramona.core.Context2
{
}
