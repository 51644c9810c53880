package unnamed;

/**
 * Slides the content of selected items by an amount in beats, the way a slide-content drag
 * does: preview shows the slide while the drag is under way, and commit applies the last amount.
 * An item keeps its place on the timeline and its content moves by the amount inside it.
 */
public interface SlideSession {

    /** Shows the selected items as being slid by the given beats. */
    void preview(double amountInBeats);

    /** Moves the content of the selected items by the given beats and ends the preview. */
    void commit(double amountInBeats);

    /**
     * Moves one item's content later by the given beats inside the item: a clip event's content
     * start, a clip's loop offset. Items without content are left as they are.
     */
    static void slideContent(final Object item, final double amountInBeats) {
        if (item instanceof ClipEventBase) {
            final ClipEventBase event = (ClipEventBase) item;
            event.setContentStart(event.getContentStart() - amountInBeats);
        } else if (item instanceof BaseClipEditor) {
            ((BaseClipEditor) item).slideContent(amountInBeats);
        }
    }
}
