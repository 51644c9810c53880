package unnamed;

/**
 * Where a track takes its input from.
 */
public interface InputSource {

    /** True when the source is a live input (a bus that feeds the track as it plays). */
    boolean isLive();
}
