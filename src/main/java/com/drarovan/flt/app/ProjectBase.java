package com.drarovan.flt.app;

import unnamed.AbstractDocumentView;
import unnamed.Project;
import unnamed.ProjectRef;

/**
 * The handle of an open project that the application registers with its document manager: the
 * project's view and a positive id, unique for the run, that the engine side names the project
 * by. The engine connects to a project through its handle.
 */
public class ProjectBase implements ProjectRef {

    private static int lastId;

    private final AbstractDocumentView view;
    private final int id;

    /** The second argument is what the view was shown in (its window or session builder); the handle keeps only the view. */
    public ProjectBase(final AbstractDocumentView view, final Object container) {
        assert view != null;
        this.view = view;
        synchronized (ProjectBase.class) {
            id = ++lastId;
        }
    }

    public AbstractDocumentView getView() {
        return view;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getName() {
        final Project project = view.getProject();
        return project != null ? project.getName() : view.getTitle();
    }

    /** The project's link to the engine; the handle itself carries it. */
    public ProjectBase getEngineConnection() {
        return this;
    }

    /** Ends the engine session of the project, keeping the reason as its launch message. */
    public void disconnect(final String reason) {
        final Project project = view.getProject();
        if (project != null) {
            project.shutdown(reason);
        }
    }
}
