/*
 * Browser controller for one multi-sample: create stores the multi-sample, then runs the inherited
 * controller setup with the document, view state and pager, and getMultiSample returns what create
 * stored.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;

/**
 * Browser controller for a multi-sample.
 */
public class MultiSampleController extends BrowserPanel2 {
    private MultiSampleContent multiSample;

    /**
     * Protected, so instances come from create, which sets the multi-sample, or from subclasses.
     */
    protected MultiSampleController() {
    }

    public static MultiSampleController create(final ProjectDocument document, final MultiSampleContent multiSample,
            final ViewState viewState, final SearchResultsPager pager) {
        final MultiSampleController controller = new MultiSampleController();
        controller.multiSample = multiSample;
        controller.initController(document, viewState, pager);
        return controller;
    }

    public MultiSampleContent getMultiSample() {
        return multiSample;
    }
}
