package com.drarovan.flt.document.core.iface.clipboard.automation;

/**
 * An automation send of the clipboard, seen as a context; it adds no members.
 */
public interface Brush extends com.drarovan.ramona.core.Context2
{
}
