/*
 * Declares a clip slot that owns a document file and gives its name, package writer, backing File
 * and a raw-byte write.
 */
package com.drarovan.flt.document.core.iface;

import com.drarovan.flt.document.file.LocalFileLocation;

import java.io.File;

public abstract interface ProjectFile extends ClipSlot, FileOwner
{
  public abstract String getName();

  public abstract com.drarovan.flt.packaging.core.PackageWriter getPackage();

  public abstract File getFile();

  /** MISSING when the file is not found on disk. */
  default unnamed.FileStatus getStatus()
  {
    final File file = getFile();
    // A null File also yields MISSING, and then exists() is never called.
    return file != null && file.exists() ? unnamed.FileStatus.PRESENT : unnamed.FileStatus.MISSING;
  }

  @Override
  public abstract LocalFileLocation getDocumentFile();

  public abstract void write(byte[] values);
}
