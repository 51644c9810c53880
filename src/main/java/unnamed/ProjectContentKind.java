/*
 * Maps the "projects" kind to ProjectContent; each generic override casts its ContentRef to
 * ProjectContent and delegates to a typed method.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;

/**
 * Content kind for projects; extraction and the editor work, but the controller path always throws
 * IllegalStateException.
 */
final class ProjectContentKind extends ContentKind {
    @Override
    public String getName() {
        return "projects";
    }

    public ProjectContent extractProject(AudioFileFactory factory) {
        return factory.getDocument().getProject();
    }

    @Override
    public Class getContentClass() {
        return ProjectContent.class;
    }

    /**
     * The overview panel of the projects the library lists.
     */
    public FileOverviewPanel createProjectEditor(ProjectDocument document, ProjectContent project, ViewState viewState) {
        // Unlike the sample kinds, no dedicated factory is used: overview receives this kind's
        // name, "projects", as its last argument.
        return overview(document, project, viewState, getName());
    }


    public BrowserPanel2 createProjectController(
        ProjectDocument document, ProjectContent project, ViewState viewState, SearchResultsPager pager
    ) {
        throw new IllegalStateException("Not implemented yet");
    }

    @Override
    public BrowserPanel2 createController(
        ProjectDocument document, ContentRef content, ViewState viewState, SearchResultsPager pager
    ) {
        // The cast runs before the delegate, so content of another type fails with
        // ClassCastException rather than IllegalStateException.
        return createProjectController(document, (ProjectContent) content, viewState, pager);
    }

    @Override
    public FileOverviewPanel createEditor(ProjectDocument document, ContentRef content, ViewState viewState) {
        return createProjectEditor(document, (ProjectContent) content, viewState);
    }

    @Override
    public ContentRef extractContent(AudioFileFactory factory) {
        return extractProject(factory);
    }
}
