/*
 * Empty marker interface over Context2 that adds no methods.
 */
package com.drarovan.flt.document.core.iface.clipboard.automation;

import com.drarovan.ramona.core.Context2;

public interface AutomationNode extends Context2
{
  
}
