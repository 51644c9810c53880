package unnamed;

/**
 * A channel of a drum mixer: it mixes the output of one pad of the drum machine.
 */
public interface DrumMixerChannel {

  /** The index of the drum pad whose output the channel mixes. */
  int getItems();
}
