package unnamed;

import java.util.List;

/**
 * Lays out the channels of a multi-channel instrument.
 */
public class ChannelLayouter {

    private final MultiChannelInstrument instrument;

    public ChannelLayouter(final MultiChannelInstrument instrument) {
        this.instrument = instrument;
    }

    /** Puts the instrument's channels in the order of the sorted copy. */
    public void layout(final List channels, final List sorted) {
        channels.clear();
        channels.addAll(sorted);
    }
}
