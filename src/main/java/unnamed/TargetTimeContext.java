package unnamed;

/**
 * The time context of a paint target: the time settings that the target's clip is timed by.
 */
public interface TargetTimeContext {

    /** The time settings of the target. */
    TimeSettings getSettings();
}
