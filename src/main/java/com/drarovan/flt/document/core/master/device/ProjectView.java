package com.drarovan.flt.document.core.master.device;

/**
 * A view that lists what belongs to one project, filtered with a ProjectFilter.
 */
public interface ProjectView {
}
