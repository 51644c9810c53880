package unnamed;

import com.drarovan.flt.document.core.iface.ClipLaneView;

/**
 * Visits the items of the document that a clip lane view shows; a subclass handles the kinds of
 * item it works on, the others are passed by.
 */
public abstract class DocumentVisitorBase {

    protected final ClipLaneView view;

    protected DocumentVisitorBase(final ClipLaneView view) {
        this.view = view;
    }

    public ClipLaneView getView() {
        return view;
    }

    public void visit(final AudioItem audioItem) {
    }
}
