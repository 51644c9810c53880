/*
 * Named factory for a drop target element, looked up and ordered by name alone and resolved
 * against a project by subclasses.
 */
package com.drarovan.flt.app.testing.tests.dnd;

import java.util.Collection;

import unnamed.Element2;
import unnamed.Project;

abstract class InsertionPointCreator implements Comparable
{
  private final String name;

  /**
   * Returns the first creator with an equal name, or null. Each element is cast, so the collection
   * may hold only creators.
   */
  public static InsertionPointCreator findByName (String name, Collection insertionPointCreators)
  {
    for (Object elem : insertionPointCreators)
    {
      final InsertionPointCreator insertionPointCreator = (InsertionPointCreator) elem;
      if (insertionPointCreator.getName ().equals (name))
        return insertionPointCreator;
    }
    return null;
  }

  protected InsertionPointCreator(String name)
  {
    this.name = name;
  }

  public String getName ()
  {
    return name;
  }

  public int compareName (InsertionPointCreator other)
  {
    return name.compareTo (other.name);
  }

  public abstract Element2 resolve(Project project);

  @Override
  public int compareTo (Object o)
  {
    return compareName ((InsertionPointCreator) o);
  }
}
