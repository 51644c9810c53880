/*
 * Data source creator that returns the same prebuilt file insertion handler whatever project it is
 * asked for.
 */
package com.drarovan.flt.app.testing.tests.dnd;

import com.drarovan.flt.document.core.iface.clipboard.clip.FileInsertionHandler;

import unnamed.Project;
import unnamed.Session;

class FixedDataSourceCreator extends DataSourceCreator
{
  final ClipDataSourceLoader owner;
  final FileInsertionHandler source;

  FixedDataSourceCreator(ClipDataSourceLoader owner, String name, FileInsertionHandler source)
  {
    super (name);
    this.owner = owner;
    this.source = source;
  }

  @Override
  public Session resolve(Project project)
  {
    // The project is ignored, so every resolve returns this one handler instance.
    return this.source;
  }
}
