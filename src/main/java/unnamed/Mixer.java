package unnamed;

/**
 * The mixer of a document.
 */
public interface Mixer {

  /** The source of the mixer's level meters. */
  MeterSource getMeterSource();
}
