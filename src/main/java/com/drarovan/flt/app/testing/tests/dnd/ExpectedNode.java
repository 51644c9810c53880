/*
 * Base of the expected-actions tree. Each node knows its parent, keeps its children sorted by sort
 * key, and writes itself as tab-indented text with one name per line. Subclasses supply the name
 * and build children from text through createChild. getOrCreateChild calls createChild only when
 * no existing child has that name.
 */
package com.drarovan.flt.app.testing.tests.dnd;

import static unnamed.Diagnostics.check;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

abstract class ExpectedNode
{
  private final ExpectedNode parent;

  public ExpectedNode (ExpectedNode parent)
  {
    this.parent = parent;
  }

  public ExpectedNode getParent ()
  {
    return parent;
  }

  @Override
  public String toString ()
  {
    final StringWriter w = new StringWriter ();
    try
    {
      writeTo (w, 0);
    }
    catch (IOException ex)
    {
      throw new IllegalStateException (ex);
    }

    return w.toString ();
  }

  public abstract String getName ();

  protected String getSortKey ()
  {
    return getName ();
  }
  public ExpectedNode findChild (String key)
  {
    for (ExpectedNode child : (List<ExpectedNode>) children)
    {
      if (child.getName().equals(key))
        return child;
    }
    return null;
  }

  public final ExpectedNode getOrCreateChild (String key, Collection dataSourceCreators, Collection insertionPointCreators) throws IOException
  {
    final ExpectedNode foundChild = findChild (key);
    if (foundChild != null)
      return foundChild;

    final ExpectedNode newChild = createChild (key, dataSourceCreators, insertionPointCreators);
    // The parsed child must print back to the same text; otherwise findChild would miss it on the
    // next equal line and a duplicate would be created.
    assert check (newChild.getName ().equals (key));

    addChild (newChild);
    return newChild;
  }

  public ExpectedNode addChild (ExpectedNode child)
  {
    // check preconditions
    assert check (child != null);
    assert check (child.getParent () == this);
    assert check (findChild (child.getName ()) == null);

    // add the new child directly at the right position
    int insertionIndex = Collections.binarySearch (children, child, (a,b) -> ((ExpectedNode)a).getSortKey ().compareTo (((ExpectedNode)b).getSortKey ()));
    // binarySearch returns -(insertion point) - 1 for an absent key, so -3 becomes index 2. An
    // equal sort key returns that sibling's index, and the new child goes before it.
    if (insertionIndex < 0)
      insertionIndex = - insertionIndex - 1;

    children.add (insertionIndex, child);

    return child;
  }

  protected abstract ExpectedNode createChild (String key, Collection dataSourceCreators, Collection insertionPointCreators) throws IOException;

  /**
   * A node with children ends with its last child's newline, and the caller adds another, so blank
   * lines follow each group. The loader skips empty lines, so the output still parses.
   */
  public void writeTo (Writer out, int indent) throws IOException
  {
    // write the current indention and name
    for (int i = 0; i < indent; ++i)
      out.write ('\t');
    out.write (getName ());

    // check if there are children
    if (!children.isEmpty ())
    {
      out.write ('\n');
      for (ExpectedNode child : (List<ExpectedNode>)children)
      {
        child.writeTo(out, indent + 1);
        out.write ('\n');
      }
    }
  }

  /**
   * Raw list that each subclass casts to its own child type. It stays sorted only while children
   * are added through addChild.
   */
  protected final List children = new ArrayList ();
}
