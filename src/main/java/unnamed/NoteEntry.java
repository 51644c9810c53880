package unnamed;

/**
 * A note of a clip: its velocity and the time context it was recorded in.
 */
public interface NoteEntry {

    int getVelocity();

    TimeContext getTimeContext();
}
