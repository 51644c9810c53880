/*
 * Registers a data source for each path visited during a traversal. Each path is resolved inside
 * the cache file and its local file is wrapped as a single clip in a file insertion handler. The
 * result is added to the test's shared list of data source creators under the file's name.
 */
package com.drarovan.flt.app.testing.tests.dnd;

import java.io.File;
import java.io.IOException;
import java.util.Collections;

import com.drarovan.flt.document.core.iface.clipboard.clip.FileInsertionHandler;
import com.drarovan.flt.document.file.LocalFileLocation;

import unnamed.CacheFile;
import unnamed.FileInfo;
import unnamed.FileVisitor;
import unnamed.TraversalResult;
import unnamed.ZipPath;

class ClipDataSourceLoader implements FileVisitor
{
  final AutoDragAndDropTests tests;
  final CacheFile cacheFile;

  ClipDataSourceLoader(AutoDragAndDropTests tests, CacheFile cacheFile)
  {
    this.tests = tests;
    this.cacheFile = cacheFile;
  }

  @Override
  public TraversalResult visit(ZipPath path, FileInfo info) throws IOException
  {
    final CacheFile file = cacheFile.resolve (path);
    final File file2 = file.getFile ();

    // create an insertion handler
    final FileInsertionHandler source = new FileInsertionHandler(Collections.singletonList (new LocalFileLocation(file2).toClip ()));
    // The creator is named by the bare file name, so entries with equal names in different folders
    // give creators that findByName returns first-match-wins.
    tests.mAllDataSourceCreators.add (new FixedDataSourceCreator (this, file2.getName (), source));

    // Continuing after every entry lets one traversal register every visited file.
    return TraversalResult.CONTINUE;
  }
}
