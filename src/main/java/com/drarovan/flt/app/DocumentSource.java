package com.drarovan.flt.app;

import unnamed.Project;

/**
 * Where the view of a project opened in the application gets its document: the project.
 */
public class DocumentSource {

    private final FloatMainApplication application;
    private final Project project;

    public DocumentSource(FloatMainApplication application, Project project) {
        this.application = application;
        this.project = project;
    }

    /** The project that the view shows. */
    public Project getProject() {
        return project;
    }
}
