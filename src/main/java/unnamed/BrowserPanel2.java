package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;

/**
 * The controller panel of a browser tab for one kind of content: it shows the content of a
 * document in a view state and pages through it with a results pager.
 */
public abstract class BrowserPanel2 extends WidgetBase2 {
    protected ProjectDocument document;
    protected ViewState viewState;
    protected SearchResultsPager pager;

    protected BrowserPanel2() {
    }

    protected void initController(final ProjectDocument document, final ViewState viewState,
            final SearchResultsPager pager) {
        this.document = document;
        this.viewState = viewState;
        this.pager = pager;
        if (pager != null) {
            setContent(pager);
        }
    }

    public SearchResultsPager getPager() {
        return pager;
    }

    // A context that StudioApplication registers under this name.
    public static final SelectionKind KL1 = new SelectionKind("BrowserPanel2.KL1", (SelectionKind) null);
}
