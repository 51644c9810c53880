/*
 * A lane filter that accepts only ProjectItem objects whose project is the same instance as the
 * given project.
 */
package com.drarovan.flt.document.core.master.device;

import unnamed.LaneFilter;
import unnamed.Project;
import unnamed.FilterItem;

class ProjectFilter implements LaneFilter {
  ProjectFilter(ProjectView owner, Project project) {
    this.owner = owner;
    this.project = project;
  }

  public boolean matchesProject(FilterItem item) {
    return (item instanceof ProjectItem && ((ProjectItem) item).getProject() == project);
  }

  @Override
  public boolean accepts(Object object) {
    // The cast to FilterItem comes first, so an object of any other type throws ClassCastException
    // instead of returning false.
    return matchesProject((FilterItem) object);
  }

  final Project project;
  final ProjectView owner;
}
