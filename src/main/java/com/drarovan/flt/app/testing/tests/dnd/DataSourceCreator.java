/*
 * Named factory for a drag source session. Creators are looked up and ordered by name alone, and
 * subclasses resolve the session against a project.
 */
package com.drarovan.flt.app.testing.tests.dnd;

import java.util.Collection;

import unnamed.Project;
import unnamed.Session;

abstract class DataSourceCreator implements Comparable
{
  private final String name;

  /**
   * Linear scan that returns the first creator whose name is equal, or null. Each element is cast,
   * so the collection may hold only creators.
   */
  public static DataSourceCreator findByName (String name, Collection dataSourceCreators)
  {
    for (Object elem : dataSourceCreators)
    {
      final DataSourceCreator dataSourceCreator = (DataSourceCreator) elem;
      if (dataSourceCreator.getName ().equals (name))
        return dataSourceCreator;
    }
    return null;
  }

  protected DataSourceCreator(String name)
  {
    this.name = name;
  }

  public String getName ()
  {
    return name;
  }

  public int compareName (DataSourceCreator other)
  {
    return name.compareTo (other.name);
  }

  public abstract Session resolve(Project project);

  @Override
  public int compareTo (Object o)
  {
    return compareName ((DataSourceCreator) o);
  }
}
