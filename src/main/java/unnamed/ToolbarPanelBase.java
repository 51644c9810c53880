package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of a toolbar panel of a document view: a component drawn from its style model, whose
 * controls are bound to the view's values. It is attached to its view (onAttach) while it is on a
 * display and detached (onDetach) when it leaves it; the bindings it made are removed on dispose.
 */
public abstract class ToolbarPanelBase extends AbstractTimelineBase {

    private final ValueBindings bindings = new ValueBindings();
    private StyleModel model;
    private AbstractDocumentView documentView;
    private boolean attachedToView;
    private boolean initComplete;

    protected ToolbarPanelBase() {
    }

    /** Starts setting the panel up: it is drawn from the toolbar theme over the theme it is drawn with. */
    protected void initPanel() {
        assert Assertions3.check(!initComplete);
        if (model == null) {
            model = new com.drarovan.flt.widget.theme.DefaultToolbarTheme(super.getTheme());
        }
    }

    protected void completeInit() {
        initComplete = true;
    }

    /** The panel as the checks see it: complete once initialised. */
    /** The frames the panel draws its parts in. */
    public PanelShapes getShapes() {
        return PanelShapes.get();
    }

    public ToolbarPanelBase asFacade() {
        return initComplete ? this : null;
    }

    public StyleModel getModel() {
        return model;
    }

    public void setModel(StyleModel model) {
        this.model = model;
        repaint();
    }

    public AbstractDocumentView getDocumentView() {
        return documentView;
    }

    public void setDocumentView(AbstractDocumentView view) {
        if (attachedToView && documentView != null) {
            attachedToView = false;
            onDetach(documentView);
        }
        documentView = view;
        if (view != null && isAttached()) {
            attachedToView = true;
            onAttach(view);
        }
    }

    /** Attaches the panel to its view when it comes onto a display, and detaches it when it leaves. */
    @Override
    public void setDisplayHost(DisplayHost host) {
        super.setDisplayHost(host);
        if (host != null && documentView != null && !attachedToView) {
            attachedToView = true;
            onAttach(documentView);
        } else if (host == null && attachedToView) {
            attachedToView = false;
            onDetach(documentView);
        }
    }

    protected void onAttach(AbstractDocumentView view) {
        repaint();
    }

    protected void onDetach(AbstractDocumentView view) {
    }

    public void setContent(PanelContent content) {
        setContent((Component) content);
    }

    /** Whether a right click opens the panel's context menu. */
    protected boolean allowsPopup() {
        return false;
    }

    /** A panel that allows its popup has a context menu. */
    @Override
    protected boolean hasContextMenu() {
        return allowsPopup();
    }

    /** The panel's context menu at x, y is the one it fills for that point (showContextMenu). */
    @Override
    protected void buildContextMenu(ContentBuilder menu, double x, double y, InputModifiers modifiers) {
        showContextMenu(menu, x, y, modifiers);
    }

    /** Fills the context menu opened at x, y; the base panel adds no items of its own. */
    protected void showContextMenu(ContentBuilder menu, double x, double y, InputModifiers modifiers) {
        assert Assertions3.check(allowsPopup());
    }

    protected void bind(final Object target, final Object source) {
       bindings.bind( target, source );
    }


    @Override
    public void dispose() {
        bindings.unbindAll();
        super.dispose();
    }
}
