package unnamed;

/**
 * A tempo that changes over time: the beat reached at a time in seconds, and the time a beat is
 * reached.
 */
public interface TempoCurve {
    double beatAtTime(double seconds);

    double timeAtBeat(double beat);
}
