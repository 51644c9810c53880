package com.drarovan.flt.document.core.master.device;

import unnamed.FilterItem;
import unnamed.Project;

/**
 * A filter item that stands for a project.
 */
public interface ProjectItem extends FilterItem {

  Project getProject();
}
