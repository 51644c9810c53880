package unnamed;

/**
 * A value that an ObjectValueProperty holds.
 */
public interface ClipEventCore {
    ClipEventCore STOPPED = new ClipEventCore() {
    };
}
