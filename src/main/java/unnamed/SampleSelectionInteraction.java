package unnamed;

/**
 * The interaction a press of the selection button starts on a sample drop area (the mouse
 * interaction role of a selection press; the drag gesture that runs a selection drag is
 * {@link SelectionInteraction}). It belongs to the area it was started on.
 */
public class SampleSelectionInteraction implements MouseInteraction {

    private final AbstractSampleDropTarget owner;

    public SampleSelectionInteraction(final AbstractSampleDropTarget owner) {
        this.owner = owner;
    }
}
