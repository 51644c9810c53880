/*
 * Visitor over three automation insertion-point kinds. Each overload turns a pasted item and a
 * header context into a Target3. The implementations shown return null when the paste does not
 * apply.
 */
package com.drarovan.flt.document.core.iface.clipboard.automation;

import unnamed.HeaderContext;
import unnamed.Session;
import unnamed.Target3;

public interface AutomationInsertionVisitor extends Session
{
  Target3 createAction( ClipContentAutomationInsertionPoint point, HeaderContext context );

  Target3 createAction( ArrangerAutomationInsertionPoint point, HeaderContext context );

  Target3 createAction( ClipLauncherAutomationSlotInsertionPoint point, HeaderContext context );
}
