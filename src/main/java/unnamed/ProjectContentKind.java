package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;

/**
 * Content kind for projects; extraction works, but both creation paths always throw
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
     * Always throws, so createEditor on this kind cannot return.
     */
    public FileOverviewPanel createProjectEditor(ProjectDocument document, ProjectContent project, ViewState viewState) {
        throw new IllegalStateException("Not implemented yet");
    }


    /**
     * Always throws, so createController on this kind cannot return.
     */
    public BrowserPanel2 createProjectController(
        ProjectDocument document, ProjectContent project, ViewState viewState, SearchResultsPager pager
    ) {
        throw new IllegalStateException("Not implemented yet");
    }

    @Override
    public BrowserPanel2 createController(
        ProjectDocument document, ContentRef content, ViewState viewState, SearchResultsPager pager
    ) {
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
