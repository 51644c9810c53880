/*
 * Empty marker sub-interface of AutomationNode with no extra members.
 */
package com.drarovan.flt.document.core.iface.clipboard.automation;

public interface AutomationNodeView extends AutomationNode
{

}
