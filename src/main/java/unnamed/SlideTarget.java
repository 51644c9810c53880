package unnamed;

/**
 * What a slide-content drag works on: the selection whose items it slides (a note selection, or
 * a launcher navigator's selected slot), with the tracker it resets when the drag ends unapplied.
 */
public interface SlideTarget {

    ChangeTracker getTracker();

    /** The session that previews and commits the slide. */
    SlideSession getSession();
}
