/*
 * Declares a Context2 entry that also owns a NodeType, restating getKind, and gives its title,
 * metadata, file reference and path.
 */
package com.drarovan.flt.document.core.iface;

import com.drarovan.ramona.core.Metadata;

import unnamed.NodeType;

public interface ProjectEntry extends com.drarovan.ramona.core.Context2, unnamed.NodeTypeOwner
{
  @Override
  public abstract NodeType getKind();

  public abstract String getTitle();

  public abstract Metadata getMeta();

  public abstract ProjectFile getFileRef();

  public abstract String getPath();
}
