package unnamed;

/**
 * A point of an automation curve as the renderer draws it: its start, and whether it is active
 * (a point drawn backwards is skipped when it is not).
 */
public interface TimedPoint extends NoteItem {
    boolean isActive();
}
