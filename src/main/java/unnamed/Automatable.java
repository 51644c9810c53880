package unnamed;

/**
 * Marker interface with no members of its own.
 */
public interface Automatable extends AutomationTarget
{

    /** The warp event (beat marker) this automatable stands for. */
    WarpEvent getEvent();
}
