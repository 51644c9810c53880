/*
 * Leaf of the expected-actions tree that pairs an insert-modifier mask with the expected action.
 * It is written and parsed as one "mask=action" line and refuses any child.
 */
package com.drarovan.flt.app.testing.tests.dnd;

import java.io.IOException;
import java.util.Collection;

import unnamed.InsertModifier;

class ActionNode extends ExpectedNode
{
  final int modifiers;
  ExpectedAction action;

  public ActionNode (InsertionPointNode parent, int modifiers, ExpectedAction action)
  {
    super (parent);
    this.modifiers = modifiers;
    this.action = action;
  }

  @Override
  public String getName ()
  {
    return InsertModifier.maskToString (modifiers) + "=" + action.toString ();
  }

  @Override
  protected String getSortKey ()
  {
    // Zero modifiers sort as the empty string, which compares below any non-empty key, so the
    // unmodified entry comes before its siblings.
    return modifiers == 0 ? "" : InsertModifier.maskToString (modifiers);
  }

  @Override
  public ExpectedNode createChild (String name, Collection dataSourceCreators, Collection insertionPointCreators) throws IOException
  {
    // no children allowed
    throw new IOException ("Expected node cannot contain children");
  }
}
