package com.drarovan.flt.document.core.master.device;

/**
 * The model a project view lists: the items of the project, with the clipboard sessions that copy
 * them.
 */
public interface ProjectViewModel {

  /** The sessions of the listed items. */
  SessionList getSessionList();
}
