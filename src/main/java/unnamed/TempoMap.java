package unnamed;

/**
 * Converts between seconds and beats by a project's tempo. Each conversion goes by several
 * names; an implementation overrides toBeats and fromBeats (or secondsToBeat and beatToSeconds),
 * and the others follow from those.
 */
public interface TempoMap extends RangeStore {

  /** The beat at a time in seconds. */
  default double toBeats(double seconds) {
    return secondsToBeat(seconds);
  }

  default double secondsToBeat(double seconds) {
    return toBeats(seconds);
  }

  /** The time in seconds at a beat. */
  default double fromBeats(double beat) {
    return beatToSeconds(beat);
  }

  default double beatToSeconds(double beat) {
    return fromBeats(beat);
  }

  /** The beats between the times inTime and outTime (in seconds). */
  default double durationToBeats(double inTime, double outTime) {
    return toBeats(outTime) - toBeats(inTime);
  }

  /** The beats that seconds take, starting at beat. */
  default double beatsForSeconds(double beat, double seconds) {
    return offsetBeats(beat, seconds);
  }

  /** The beats that seconds take, starting at beat. */
  default double toBeats(double beat, double seconds) {
    return beatsForSeconds(beat, seconds);
  }

  /** The beats from beat to the beat reached seconds after it (ValueConverter's offset). */
  default double offsetBeats(double beat, double seconds) {
    return toBeats(fromBeats(beat) + seconds) - beat;
  }

  /** The seconds from beat from to beat to (positive when to is later). */
  default double secondsBetween(double from, double to) {
    return fromBeats(to) - fromBeats(from);
  }

  /** The seconds that a span of beats from the start takes. */
  default double spanToSeconds(double span) {
    return fromBeats(span) - fromBeats(0.0);
  }

  /** The position in beats of a time in seconds. */
  default double secondsToPosition(double seconds) {
    return toBeats(seconds);
  }
}
