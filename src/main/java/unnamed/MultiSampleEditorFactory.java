package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;

/**
 * Creates the overview panel that edits a multi-sample of a document.
 */
final class MultiSampleEditorFactory {
    private MultiSampleEditorFactory() {
    }

    /** A panel built for the multi-sample, the document and the view state. */
    static FileOverviewPanel create(final MultiSampleContent multiSample, final ProjectDocument document,
            final ViewState viewState) {
        return new Editor(multiSample, document, viewState);
    }

    private static final class Editor extends FileOverviewPanel {
        Editor(final MultiSampleContent multiSample, final ProjectDocument document, final ViewState viewState) {
            initialize(multiSample, document, viewState);
        }

        @Override
        protected String getTypeName() {
            return "multi_sample_editor";
        }
    }
}
