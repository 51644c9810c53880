package unnamed;

/**
 * Panel with a search field and its results. The text searched for is the panel's title; the
 * panel is told when it is shown, hidden, laid out on a display and closed, so that a subclass can
 * keep its search session open only while it is visible.
 */
public abstract class SearchPanel extends Component {

    private ViewHost host;
    private String searchText = "";

    /** The view the panel is shown in. */
    protected void setHost(ViewHost host) {
        this.host = host;
    }

    /** The project document the panel works on: that of the document view it is shown in, null outside one. */
    protected com.drarovan.flt.document.core.iface.ProjectDocument getDocumentContext() {
        final AbstractDocumentView view = findAncestor(AbstractDocumentView.class);
        return view != null ? view.getProjectDocument() : null;
    }

    /** Lets the handle (a component) be dragged, carrying the data, so it can be dropped where its target accepts it. */
    protected void registerDragSource(final Object handle, final Object data) {
        if (handle instanceof Component) {
            ((Component) handle).registerInteraction(new AbstractDragItemGesture() {
                @Override
                protected void startDrag(final ClipboardBuilder dragSession) {
                    dragSession.addObject(data);
                }
            });
        }
    }

    /** Searches for the text. */
    public void setSearchText(String text) {
        setTitle(text == null ? "" : text);
    }

    public String getSearchText() {
        return searchText;
    }

    /** Takes the text searched for; a subclass refreshes its results after calling this. */
    protected void setTitle(String title) {
        this.searchText = title;
        repaint();
    }

    /** Called when the panel gets a display and is shown. */
    protected void onShow() {
    }

    /** Called when the panel loses its display. */
    protected void onHide() {
    }

    /** Called with the display host once the panel is laid out on it. */
    protected void onLayoutChanged(DisplayHost displayHost) {
    }

    /** Called when the panel is closed for good, before it is disposed. */
    protected void onClose() {
    }

    @Override
    protected void onAttach() {
        super.onAttach();
        onShow();
    }

    @Override
    protected void onAttach(DisplayHost displayHost) {
        super.onAttach(displayHost);
        onLayoutChanged(displayHost);
    }

    @Override
    protected void onDetach() {
        onHide();
        super.onDetach();
    }

    @Override
    public void dispose() {
        onClose();
        super.dispose();
    }
}
