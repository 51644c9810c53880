package unnamed;

import java.util.Map;

/**
 * Maps each original to its copy, as copying recorded them.
 */
public class MapSelectionMapping extends SelectionMapping {
    private final Map copies;

    public MapSelectionMapping(final Map copies) {
        this.copies = copies;
    }

    @Override
    public Object map(final Object object) {
        final Object copy = copies.get(object);
        return copy != null ? copy : object;
    }
}
