/*
 * Maps the "multi-samples" kind to MultiSampleContent: the generic createEditor, createController
 * and extractContent overrides cast or delegate to typed methods, which hand work to
 * MultiSampleEditorFactory, MultiSampleController and the factory's document.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;

final class MultiSampleContentKind extends ContentKind {
    @Override
    public String getName() {
        return "multi-samples";
    }

    @Override
    public Class getContentClass() {
        return MultiSampleContent.class;
    }

    public FileOverviewPanel createMultiSampleEditor(ProjectDocument document, MultiSampleContent multiSample, ViewState viewState) {
        // The factory takes the multi-sample first, then the document, unlike this method's own
        // parameter order.
        return MultiSampleEditorFactory.create(multiSample, document, viewState);
    }


    public MultiSampleContent extractMultiSample(AudioFileFactory factory) {
        return factory.getDocument().getMultiSample();
    }


    public MultiSampleController createMultiSampleController(
        ProjectDocument document,
        MultiSampleContent multiSample,
        ViewState viewState,
        SearchResultsPager pager
    ) {
        return MultiSampleController.create(document, multiSample, viewState, pager);
    }

    @Override
    public BrowserPanel2 createController(
        ProjectDocument document,
        ContentRef content,
        ViewState viewState,
        SearchResultsPager pager
    ) {
        // Content that is not a MultiSampleContent fails this cast with ClassCastException, as it
        // does in createEditor.
        return createMultiSampleController(document, (MultiSampleContent) content, viewState, pager);
    }

    @Override
    public FileOverviewPanel createEditor(ProjectDocument document, ContentRef content, ViewState viewState) {
        return createMultiSampleEditor(document, (MultiSampleContent) content, viewState);
    }

    @Override
    public ContentRef extractContent(AudioFileFactory factory) {
        return extractMultiSample(factory);
    }
}
