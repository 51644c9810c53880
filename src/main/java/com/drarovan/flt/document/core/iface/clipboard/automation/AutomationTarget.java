/*
 * Empty marker between AutomationParameter and the source and sink interfaces.
 */
package com.drarovan.flt.document.core.iface.clipboard.automation;

public interface AutomationTarget extends AutomationParameter
{
 
}
