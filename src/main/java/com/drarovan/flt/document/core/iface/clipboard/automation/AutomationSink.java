/*
 * Empty marker sub-interface of AutomationTarget and sibling of AutomationSource.
 */
package com.drarovan.flt.document.core.iface.clipboard.automation;

public interface AutomationSink extends AutomationTarget
{

}
