/*
 * Data source creator that finds a group in the given project by model path and passes it to a
 * factory that builds the session.
 */
package com.drarovan.flt.app.testing.tests.dnd;

import static unnamed.Diagnostics.check;

import com.drarovan.flt.document.core.iface.clipboard.ClipboardBase;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.path.ModelPath;
import com.drarovan.ramona.path.PathLookupException;

import unnamed.Project;
import unnamed.Session;

class PathDataSourceCreator extends DataSourceCreator
{
  final AutoDragAndDropTests tests;
  final ModelPath pathLookup;
  final Class targetClass;
  final DataSourceFactory factory;

  PathDataSourceCreator (AutoDragAndDropTests tests, String name, ModelPath pathLookup, Class targetClass, DataSourceFactory factory)
  {
    super (name);
    this.tests = tests;
    this.pathLookup = pathLookup;
    this.targetClass = targetClass;
    this.factory = factory;
  }

  @Override
  public Session resolve(Project project)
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

    // create the data source
    final Session dataSource = factory.createDataSource(target);

    // check that the clip has the proper project attached
    assert check (dataSource instanceof ClipboardBase);
    // With assertions on, the session must be a ClipboardBase bound to this very project instance.
    assert check (((ClipboardBase) dataSource).getProject() == project);
    return dataSource;
  }
}
