/*
 * Loads, queries and updates a tab-indented text file of expected drag-and-drop results. In memory
 * it is a tree with data source, insertion point and "modifiers=action" levels. The constructor
 * parses the file through getOrCreateChild and rewrites it in sorted form. Lookups descend the
 * levels by creator identity and exact mask. setAction and removeAction change the tree and
 * immediately rewrite the whole file, logging rather than throwing when the write fails.
 */
package com.drarovan.flt.app.testing.tests.dnd;

import static unnamed.Diagnostics.check;
import static unnamed.Diagnostics.log;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.drarovan.base.io.FileUtils2;

import unnamed.CacheFile;

class ExpectedActions
{
  private final RootNode root = new RootNode ();

  ExpectedActions (CacheFile file, Collection dataSourceCreators, Collection insertionPointCreators) throws IOException
  {
    this.file = file;

    // Stack of open ancestors: index i holds the parent for a line indented by i tabs, so the root
    // sits at index 0.
    final List<ExpectedNode> parents = new ArrayList<> ();
    parents.add (root);

    // Without a file the tree stays empty and nothing is written here; the first change through
    // setAction creates the file.
    if (file.exists ())
    {
      // A repeated line under the same parent reuses the existing child through getOrCreateChild
      // instead of adding a duplicate.
      for (String line : (List<String>) FileUtils2.readLines(file, "UTF8"))
      {
        // ignore empty lines
        if (line.isEmpty ())
          continue;

        // compute the current indention
        int indention;
        // Only leading tabs count as indention; a leading space becomes part of the node text. For
        // example "\t\tx" gives 2.
        for (indention = 0; indention < line.length() && line.charAt (indention) == '\t'; ++indention){}

        // get the remaining content
        final String node = line.substring (indention);

        // ignore lines without content
        if (node.isEmpty ())
          continue;

        // A line may be at most one level deeper than the previous one. With the stack [root, A],
        // indention 0 or 1 is accepted and 2 fails.
        if (indention >= parents.size ())
          throw new IOException ("Invalid indention level for line " + line);

        // pop elements
        while (parents.size () - 1 > indention)
          parents.remove (parents.size () - 1);
        // Popping leaves exactly indention + 1 entries, so the last is this line's parent. After a
        // depth-2 line the stack holds four entries; a following depth-0 line pops three, leaving
        // only the root.
        assert check (parents.size () - 1 == indention);

        // get the parent
        final ExpectedNode parent = parents.get (indention);

        // get the child
        final ExpectedNode child = parent.getOrCreateChild (node, dataSourceCreators, insertionPointCreators);

        // add the child
        parents.add (child);
      }

      // sort the result and save it
      save();
    }
  }

  public ExpectedAction getAction (DataSourceCreator dataSourceCreator, InsertionPointCreator insertionPointCreator, int insertModifiers)
  {
    final ActionNode node = findAction (dataSourceCreator, insertionPointCreator, insertModifiers);
    if (node == null)
      return null;

    return node.action;
  }

  /**
   * Descends root, data source, insertion point, then action, and returns null at the first
   * missing level.
   */
  private ActionNode findAction (DataSourceCreator dataSourceCreator, InsertionPointCreator insertionPointCreator, int insertModifiers)
  {
    final DataSourceNode dataSourceNode = root.findDataSource(dataSourceCreator);
    if (dataSourceNode == null)
      return null;

    final InsertionPointNode insertionPointNode = dataSourceNode.findInsertionPoint(insertionPointCreator);
    if (insertionPointNode == null)
      return null;

    return insertionPointNode.findAction(insertModifiers);
  }

  /**
   * Only the action node is removed; emptied insertion point and data source nodes stay and are
   * still written. Nothing is saved when no matching action exists.
   */
  public void removeAction (DataSourceCreator dataSourceCreator, InsertionPointCreator insertionPointCreator, int insertModifiers)
  {
    final DataSourceNode dataSourceNode = root.findDataSource(dataSourceCreator);
    if (dataSourceNode == null)
      return;

    final InsertionPointNode insertionPointNode = dataSourceNode.findInsertionPoint(insertionPointCreator);
    if (insertionPointNode == null)
      return;

    final ActionNode actionNode = insertionPointNode.findAction(insertModifiers);
    if (actionNode == null)
      return;

    insertionPointNode.children.remove(actionNode);

    try
    {
      save ();
    }
    catch (IOException e)
    {
      // A failed write is only logged, so the tree and the file differ until a later save
      // succeeds.
      log.error ("Could not remove entry from expected actions file " + file, e);
    }
  }

  /**
   * Creates whichever levels are missing and updates an existing action. The save flag collects
   * whether any step changed the tree, so an unchanged call writes nothing.
   */
  public void setAction (DataSourceCreator dataSourceCreator, InsertionPointCreator insertionPointCreator, int insertModifiers, ExpectedAction action)
  {
    assert check (dataSourceCreator != null);
    assert check (insertionPointCreator != null);
    assert check (action != null);
    boolean save = false;

    DataSourceNode dataSourceNode = root.findDataSource(dataSourceCreator);
    if (dataSourceNode == null)
    {
      dataSourceNode = (DataSourceNode) root.addChild (new DataSourceNode (root, dataSourceCreator));
      save = true;
    }

    InsertionPointNode insertionPointNode = dataSourceNode.findInsertionPoint(insertionPointCreator);
    if (insertionPointNode == null)
    {
      insertionPointNode = (InsertionPointNode) dataSourceNode.addChild (new InsertionPointNode (dataSourceNode, insertionPointCreator));
      save = true;
    }

    ActionNode actionNode = insertionPointNode.findAction (insertModifiers);
    if (actionNode == null)
    {
      actionNode = new ActionNode (insertionPointNode, insertModifiers, action);
      insertionPointNode.addChild (actionNode);
      save = true;
    }

    // an existing node may hold a different action
    if (actionNode.action != action)
    {
      actionNode.action = action;
      save = true;
    }

    if (save)
    {
      try
      {
        save ();
      }
      catch (IOException e)
      {
        log.error ("Could not update expected actions file " + file, e);
      }
    }
  }

  /**
   * Serialises the whole tree as UTF-8 each time; children are already sorted because addChild
   * inserts at their sorted position.
   */
  private void save () throws IOException
  {
    final Writer writer = new OutputStreamWriter (file.getOutputStream (), "UTF8");
    try
    {
      root.writeTo (writer, 0);
    }
    finally
    {
      writer.close ();
    }
  }

  private final CacheFile file;
}
