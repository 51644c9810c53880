package unnamed;

/**
 * The mixer of a document.
 */
public interface Mixer {

  /** The source of the mixer's level meters. */
  MeterSource getMeterSource();

  /** The meter of the mixer: the source of its level meters. */
  default MeterSource getMeter() {
    return getMeterSource();
  }

  /** The peak levels of the mixer: the source of its level meters. */
  default MeterSource getPeaks() {
    return getMeterSource();
  }
}
