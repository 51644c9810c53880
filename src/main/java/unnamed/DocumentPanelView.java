package unnamed;

import com.drarovan.flt.app.StudioApplication;
import com.drarovan.graphics.DrawContext;

/**
 * A view of a document that a panel shows (such as the arranger): it is known by its view name,
 * makes its panel for a document view controller, which the document's model keeps, and draws its
 * skin colours into it. Its tracks are those of the document the application is connected to.
 */
public abstract class DocumentPanelView extends AbstractView {

    protected DocumentPanelView() {
    }

    public void setName(final String name) {
        setTitle(name);
    }

    /** Completes the set-up after init. */
    public void postInit() {
        completeInit();
    }

    /** The id the view is known by: its view name. */
    public String getId() {
        return getViewName();
    }

    public abstract String getViewName();

    /** The document view whose tracks the view shows, or null while no document is connected. */
    protected AbstractDocumentView getDocumentView() {
        return StudioApplication.getInstance().eWV();
    }

    public ObjectListBinding getCursorTrack() {
        final AbstractDocumentView view = getDocumentView();
        return view != null ? view.getCursorTrack() : null;
    }

    public TrackBank getTrackBank() {
        final AbstractDocumentView view = getDocumentView();
        return view != null ? view.getTrackBank() : null;
    }

    /** Puts the view's colours into the builder for the panel it made for the controller. */
    public abstract void draw(ContentBuilder builder, DocumentViewController viewController, DrawContext drawContext);

    protected abstract ViewPanel createPanel(DocumentViewController viewController);

    /** Makes the panel; the controller's document keeps it as this view's handle. */
    @Override
    protected PanelNode createNodeOverride(final DocumentViewController controller) {
        final ViewPanel panel = createPanel(controller);
        final DocumentViewModel model = controller.getDocumentView();
        if (model != null) {
            model.setController(controller);
            model.putHandle(this, panel);
        }
        return panel;
    }
}
