package unnamed;

import java.util.List;

/**
 * Copies the content that is selected in a clip launcher, such as the clip of a selected slot,
 * into the next free place; observers are told when the selection changes.
 */
public interface ContentCopier extends ClipItem {

    boolean canCopy();

    void copyContent();

    /** The listeners of the selection this copier copies from. */
    List getSelectionObservers();
}
