package unnamed;

import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;

/**
 * Base of the items of the core model, which are shown as widgets (FC AbstractCoreItem hands its
 * item out as a widget node, component and timeline base); an item checks its invariants before
 * it is used.
 */
public abstract class CoreItemBase extends WidgetNode {

    /** How the panel lays out its content (LayoutSpec.defaults() until set). */
    private LayoutSpec layoutSpec = LayoutSpec.defaults();

    /** The parameter the panel shows. */
    private NumericParameter parameter;

    public void setParameter(final NumericParameter parameter) {
        this.parameter = parameter;
        repaint();
    }

    public void setLayout(final LayoutSpec layout) {
        this.layoutSpec = layout;
        repaint();
    }

    protected CoreItemBase() {
    }

    private Object content;

    /** Sets the widget the item shows. */
    protected void setContent(final Object content) {
        this.content = content;
    }

    /** The widget the item shows, or null. */
    public Object getContent() {
        return content;
    }

    /** Checks that the item may still be used. */
    public void checkInvariants() throws InvariantFailedException {
        if (isDisposed())
            throw new InvariantFailedException(getClass().getSimpleName() + " used after dispose");
    }
}
