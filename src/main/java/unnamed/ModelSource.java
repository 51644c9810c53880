package unnamed;

import java.util.List;

/**
 * What a modulation panel shows: the items its mapper gives and the selection among them.
 */
public interface ModelSource {
    Mapper getMapper();

    Object getSelection();

    /** What describes the owner whose items the source shows: the owner's mapper of its items. */
    Mapper getOwnerDescriptor();

    /** Gives the items of a source. */
    interface Mapper {
        List getItems();
    }
}
