/*
 * Third level of the expected-actions tree, with one node per insertion point creator under a data
 * source. It holds action nodes keyed by modifier mask and builds them from "mask=action" lines.
 */
package com.drarovan.flt.app.testing.tests.dnd;

import java.io.IOException;
import java.util.Collection;
import java.util.List;

import unnamed.InsertModifier;
import unnamed.ValueParseException;

class InsertionPointNode extends ExpectedNode
{
  public InsertionPointNode (DataSourceNode parent, InsertionPointCreator creator)
  {
    super (parent);
    this.creator = creator;
  }

  /**
   * Returns the first child whose mask is exactly equal as a whole int, or null; overlapping masks
   * do not match.
   */
  public ActionNode findAction (int modifiers)
  {
    for (ActionNode child : (List<ActionNode>) children)
    {
      if (child.modifiers == modifiers)
        return child;
    }
    return null;
  }

  final InsertionPointCreator creator;

  @Override
  public String getName ()
  {
    return creator.getName ();
  }

  public ActionNode parseAction (String name, Collection dataSourceCreators, Collection insertionPointCreators) throws IOException
  {
    final int end = name.indexOf ('=');
    // Splits at the first '='. A missing '=' gives -1 and a leading one gives 0, so both are
    // rejected; for example "=x" fails.
    if (end <= 0)
      throw new IOException ("end of requested modifiers not found");

    // parse the modifiers
    final String modifiersStr = name.substring (0, end);
    final int modifiers;
    try
    {
      modifiers = InsertModifier.parseMask (modifiersStr);
    }
    catch (ValueParseException ex)
    {
      throw new IOException ("Could not parse requested modifiers " + modifiersStr, ex);
    }

    // Everything after the first '=' is action text, so further '=' characters stay part of it.
    final String actionStr = name.substring (end + 1);
    final ExpectedAction requestedAction;
    try
    {
      requestedAction = ExpectedAction.parse(actionStr);
    }
    catch (ValueParseException ex)
    {
      throw new IOException ((ex));
    }

    return new ActionNode (this, modifiers, requestedAction);
  }

  @Override
  public ExpectedNode createChild (String name, Collection dataSourceCreators, Collection insertionPointCreators) throws IOException
  {
    return parseAction (name, dataSourceCreators, insertionPointCreators);
  }
}
