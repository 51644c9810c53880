package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * A note of a clip element, as selections hold it: the element, and which of its handles
 * (index, and whether the secondary one) is meant.
 */
public class NoteHandle extends Group {

    private final ClipElement element;
    private final int index;
    private final boolean secondary;

    protected NoteHandle(final ClipElement element, final int index, final boolean secondary) {
        this.element = element;
        this.index = index;
        this.secondary = secondary;
    }

    public static NoteHandle of(final ClipElement element, final int index, final boolean secondary) {
        return new NoteHandle(element, index, secondary);
    }

    public ClipElement getElement() {
        return element;
    }

    public int getIndex() {
        return index;
    }

    public boolean isSecondary() {
        return secondary;
    }
}
