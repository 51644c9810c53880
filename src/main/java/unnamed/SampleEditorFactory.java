package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;

/**
 * Creates the overview panel that edits a sample of a document.
 */
final class SampleEditorFactory {
    private SampleEditorFactory() {
    }

    /** A panel built for the sample, the document and the view state. */
    static FileOverviewPanel create(final WidgetContainer sample, final ProjectDocument document,
            final ViewState viewState) {
        return new Editor(sample, document, viewState);
    }

    private static final class Editor extends FileOverviewPanel {
        Editor(final WidgetContainer sample, final ProjectDocument document, final ViewState viewState) {
            initialize(sample, document, viewState);
        }

        @Override
        protected String getTypeName() {
            return "sample_editor";
        }
    }
}
