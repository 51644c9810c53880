/*
 * Nameless top of the expected-actions tree whose children are data source nodes, each built from
 * a line by looking up its creator by name.
 */
package com.drarovan.flt.app.testing.tests.dnd;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.List;

class RootNode extends ExpectedNode
{
  public RootNode ()
  {
    super (null);
  }

  @Override
  public String getName ()
  {
    return "";
  }

  @Override
  public void writeTo (Writer out, int indent) throws IOException
  {
    // Replaces the base output so the root writes no line of its own and its children start at the
    // given indent, not one level deeper.
    for (DataSourceNode child : (List<DataSourceNode>) children)
    {
      child.writeTo (out, indent);
      out.write ('\n');
    }
  }

  /**
   * Identity match on the creator instance; null when no child holds it.
   */
  public DataSourceNode findDataSource (DataSourceCreator creator)
  {
    for (DataSourceNode child : (List<DataSourceNode>) children)
    {
      if (child.dataSource == creator)
        return child;
    }
    return null;
  }

  public DataSourceNode parseDataSource (String name, Collection dataSourceCreators, Collection insertionPointCreators) throws IOException
  {
    final DataSourceCreator dataSource = DataSourceCreator.findByName (name, dataSourceCreators);
    if (dataSource == null)
      throw new IOException ("No data source create found with name " + name);

    return new DataSourceNode (this, dataSource);
  }

  @Override
  public ExpectedNode createChild (String name, Collection dataSourceCreators, Collection insertionPointCreators) throws IOException
  {
    return parseDataSource(name, dataSourceCreators, insertionPointCreators);
  }
}
