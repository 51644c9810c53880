package unnamed;

/**
 * An item that spans a stretch of time on a timeline, such as a region, as hit tests see it.
 */
public interface SpanItem extends NoteItem {

    /** How long the item lasts, in timeline time. */
    double getDuration();
}
