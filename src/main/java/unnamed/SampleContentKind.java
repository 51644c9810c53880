/*
 * Maps the "samples" kind to WidgetContainer content: createEditor goes to SampleEditorFactory,
 * createController to SampleController, and extractContent reads the sample from the factory's
 * document.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;

final class SampleContentKind extends ContentKind {
    @Override
    public String getName() {
        return "samples";
    }

    @Override
    public Class getContentClass() {
        return WidgetContainer.class;
    }

    public FileOverviewPanel createSampleEditor(ProjectDocument document, WidgetContainer sample, ViewState viewState) {
        // The factory receives the sample before the document.
        return SampleEditorFactory.create(sample, document, viewState);
    }


    public WidgetContainer extractSample(AudioFileFactory factory) {
        return factory.getDocument().getSample();
    }

    public SampleController createSampleController(
        ProjectDocument document, WidgetContainer sample, ViewState viewState, SearchResultsPager pager) {
        return SampleController.create(document, sample, viewState, pager);
    }

    @Override
    public BrowserPanel2 createController(
        ProjectDocument document, ContentRef content, ViewState viewState, SearchResultsPager pager) {
        // Content that is not a WidgetContainer fails this cast, and the one in createEditor, with
        // ClassCastException.
        return createSampleController(document, (WidgetContainer) content, viewState, pager);
    }

    @Override
    public FileOverviewPanel createEditor(ProjectDocument document, ContentRef content, ViewState viewState) {
        return createSampleEditor(document, (WidgetContainer) content, viewState);
    }

    @Override
    public ContentRef extractContent(AudioFileFactory factory) {
        return extractSample(factory);
    }
}
