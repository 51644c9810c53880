/*
 * Empty marker interface that adds nothing to AutomationAction.
 */
package com.drarovan.flt.document.core.iface.clipboard.automation;

public interface AutomationActionSource extends AutomationAction
{

}
