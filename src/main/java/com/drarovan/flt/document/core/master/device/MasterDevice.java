package com.drarovan.flt.document.core.master.device;

import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.ramona.core.Group;

import java.util.ArrayList;
import java.util.List;

import unnamed.SelectionListener;

/**
 * A top-level device of a document: it can be switched active and keeps the selection listeners
 * registered with it.
 */
public abstract class MasterDevice extends Group
{
  private boolean active;
  private final List<SelectionListener> listeners = new ArrayList<>();

  protected MasterDevice()
  {
  }

  public boolean isActive()
  {
    return active;
  }

  public void setActive(final boolean active)
  {
    this.active = active;
  }

  /** The document this device belongs to, or null. */
  public ProjectDocument getDocument()
  {
    return findAncestor(ProjectDocument.class);
  }

  /** The registry of this device's selection listeners, which is the device itself. */
  public MasterDevice getListeners()
  {
    return this;
  }

  public void addListener(final SelectionListener listener)
  {
    listeners.add(listener);
  }

  public void clearListeners()
  {
    listeners.clear();
  }
}
