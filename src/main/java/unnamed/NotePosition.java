package unnamed;

/**
 * A note position, as the timeline code reads it.
 */
public interface NotePosition {
    Element2 getDuration();

    double getPitch();

    double getTime();

    Object getVelocity();
}
