/*
 * Insertion point creator that finds a group in the given project by model path and passes it to a
 * factory that builds the drop target.
 */
package com.drarovan.flt.app.testing.tests.dnd;

import static unnamed.Diagnostics.check;

import com.drarovan.flt.document.core.iface.clipboard.DocumentInsertionPoint;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.path.ModelPath;
import com.drarovan.ramona.path.PathLookupException;

import unnamed.Element2;
import unnamed.Project;

class PathInsertionPointCreator extends InsertionPointCreator
{
  final AutoDragAndDropTests tests;
  final ModelPath pathLookup;
  final Class targetClass;
  final InsertionPointFactory factory;

  PathInsertionPointCreator(AutoDragAndDropTests tests, String name, ModelPath pathLookup, Class targetClass, InsertionPointFactory factory)
  {
    super (name);
    this.tests = tests;
    this.pathLookup = pathLookup;
    this.targetClass = targetClass;
    this.factory = factory;
  }

  @Override
  public Element2 resolve(Project project)
  {
    // lookup the path
    final Group target;
    try
    {
      // The result is cast to Group whatever targetClass names, so a non-group target throws
      // ClassCastException.
      target = (Group) pathLookup.resolveAs (project, targetClass);
    }
    catch (PathLookupException ex)
    {
      // A failed lookup is rethrown unchecked because resolve declares no checked exception.
      throw new IllegalStateException (ex);
    }

    // create the insertion point
    final Element2 insertionPoint = factory.createInsertionPoint(target);
    assert check (DocumentInsertionPoint.getProject (insertionPoint) == project);
    // With assertions on, the element must belong to this project, and any file location it has
    // must lie inside it; a null location passes.
    assert check (DocumentInsertionPoint.getFileLocation (insertionPoint) == null || DocumentInsertionPoint.getFileLocation (insertionPoint).isInProject (project));
    return insertionPoint;
  }
}
