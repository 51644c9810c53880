package unnamed;

import com.drarovan.flt.document.core.iface.InvalidPresetIdentifierException;
import com.drarovan.flt.document.core.iface.NamedValue;

/**
 * A container whose edits are undoable steps, and whose children paths name one segment at a time.
 */
public interface UndoableEdit {

    /** The child of that path segment, or null when the container has none of that name. */
    default NamedValue findChild(final String name) throws InvalidPresetIdentifierException {
        return null;
    }
}
