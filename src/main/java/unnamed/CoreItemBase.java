package unnamed;

import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;

/**
 * Base of the items of the core model; an item checks its invariants before it is used.
 */
public abstract class CoreItemBase extends Group {

    protected CoreItemBase() {
    }

    private Object content;

    /** Starts the set-up of the item's view; it shows no content until one is set. */
    protected void initView() {
        content = null;
    }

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
