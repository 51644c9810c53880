/*
 * Declares a Context2 type that gives its raw clip list, its owning ListModel and an active flag.
 */
package com.drarovan.flt.document.core.iface;

import java.util.List;

public interface ClipLane extends com.drarovan.ramona.core.Context2
{

  public List getClips();

  public com.drarovan.ramona.core.ListModel getOwner();

  public boolean isActive();
}
