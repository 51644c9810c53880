/*
 * Second level of the expected-actions tree, with one node per data source creator and insertion
 * point nodes as children. Lookups from test code compare creators by identity. Parsing from the
 * file resolves a creator by name.
 */
package com.drarovan.flt.app.testing.tests.dnd;

import java.io.IOException;
import java.util.Collection;
import java.util.List;

class DataSourceNode extends ExpectedNode
{
  public DataSourceNode (RootNode parent, DataSourceCreator dataSource)
  {
    super (parent);
    this.dataSource = dataSource;
  }

  /**
   * Matches by reference, so a different creator instance with the same name is not found.
   */
  public InsertionPointNode findInsertionPoint (InsertionPointCreator creator)
  {
    for (InsertionPointNode child : (List<InsertionPointNode>) children)
    {
      if (child.creator == creator)
        return child;
    }
    return null;
  }

  final DataSourceCreator dataSource;

  @Override
  public String getName ()
  {
    return dataSource.getName ();
  }

  public InsertionPointNode parseInsertionPoint (String name, Collection dataSourceCreators, Collection insertionPointCreators) throws IOException
  {
    final InsertionPointCreator creator = InsertionPointCreator.findByName (name, insertionPointCreators);
    // An unknown insertion point name aborts the whole file load with an IOException.
    if (creator == null)
      throw new IOException ("No insertion point creator found with name " + name);

    return new InsertionPointNode (this, creator);
  }

  @Override
  public ExpectedNode createChild (String name, Collection dataSourceCreators, Collection insertionPointCreators) throws IOException
  {
    return parseInsertionPoint (name, dataSourceCreators, insertionPointCreators);
  }
}
