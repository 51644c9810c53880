package unnamed;

/**
 * Unit that times are counted in: beats, or ticks of the sequencer.
 */
public enum TimeBase {
   BEATS,
   TICK
}
