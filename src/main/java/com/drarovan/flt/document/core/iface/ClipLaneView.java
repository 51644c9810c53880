package com.drarovan.flt.document.core.iface;

/**
 * A clip lane that adds no members of its own.
 */
public interface ClipLaneView extends ClipLane
{

  /** Whether the view has been disposed; a disposed view is not visited again. */
  public boolean isDisposed();
}
