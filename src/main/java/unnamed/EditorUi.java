package unnamed;

/**
 * What the editors of a slot container show around their content: the overlay that marks them
 * read-only while the container's notes are locked.
 */
public class EditorUi {

    private final AbstractSlotContainer container;
    private final EditorOverlay readOnlyOverlay = new EditorOverlay() {
    };

    public EditorUi(final AbstractSlotContainer container) {
        this.container = container;
    }

    /** The read-only overlay while the container's notes are locked; null while they can be edited. */
    public EditorOverlay getOverlay() {
        return container.isNotLocked() ? null : readOnlyOverlay;
    }
}
