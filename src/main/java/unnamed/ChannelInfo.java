package unnamed;

/**
 * A channel of a note source: its index among the source's channels and the MIDI channel it uses.
 */
public interface ChannelInfo {

    int getIndex();

    int getChannelIndex();
}
