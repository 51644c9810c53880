/*
 * Declares a type that reports the LocalFileLocation of its document file.
 */
package com.drarovan.flt.document.core.iface;

import com.drarovan.flt.document.file.LocalFileLocation;

public interface FileOwner
{
  public LocalFileLocation getDocumentFile();
}
