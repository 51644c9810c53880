/*
 * Empty marker sub-interface of AutomationTarget and sibling of AutomationSink.
 */
package com.drarovan.flt.document.core.iface.clipboard.automation;

public interface AutomationSource extends AutomationTarget
{
}
