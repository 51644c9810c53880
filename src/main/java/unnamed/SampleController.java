/*
 * Binds a browser controller to one sample through the static factory. The factory stores the
 * sample before calling initController, so initialization can already read it through getSample.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;

/**
 * Browser controller for a single sample.
 */
public class SampleController extends BrowserPanel2 {
    private WidgetContainer sample;

    protected SampleController() {
    }

    public static SampleController create(final ProjectDocument document, final WidgetContainer sample,
            final ViewState viewState, final SearchResultsPager pager) {
        final SampleController controller = new SampleController();
        controller.sample = sample;
        controller.initController(document, viewState, pager);
        return controller;
    }

    public WidgetContainer getSample() {
        return sample;
    }
}
