package unnamed;

/**
 * When a clip plays: its play start and stop, and its loop.
 */
public interface ClipTiming {

    Region getPlayStart();

    Region getPlayStop();

    Listenable getLoopEnabled();

    Region getLoopRegion();

    /** A position on the clip's timeline with a length; both in beats and settable. */
    interface Region {
        Listenable getPosition();

        Listenable getLength();
    }
}
