package com.drarovan.flt.document.core.master.device;

/**
 * A view that lists what belongs to one project, filtered with a ProjectFilter.
 */
public interface ProjectView {

  /** The model of what the view lists: the project's items and the sessions that copy them. */
  ProjectViewModel getModel();
}
