package com.drarovan.flt.document.core.iface;

import com.drarovan.flt.document.file.LocalFileLocation;

import java.io.File;

/**
 * A clip slot that is also a file owner, narrowing getDocumentFile to a LocalFileLocation.
 */
public abstract interface ProjectFile extends ClipSlot, FileOwner
{
  public abstract String getName();

  public abstract com.drarovan.flt.packaging.core.PackageWriter getPackage();

  public abstract File getFile();

  @Override
  public abstract LocalFileLocation getDocumentFile();

  /**
   * Writes the given raw bytes for this project file.
   */
  public abstract void write(byte[] values);
}
