package unnamed;

import java.util.List;

/**
 * Reorders the channel states of a track.
 */
public class ChannelStateReorder {
    private final Object track;

    public ChannelStateReorder(final Object track) {
        this.track = track;
    }

    /**
     * Puts the states of the track's live list into the sorted order.
     */
    public void apply(final List states, final List sorted) {
        assert Asserts.check(states.size() == sorted.size());
        for (int i = 0; i < sorted.size(); i++) {
            if (states.get(i) != sorted.get(i)) {
                states.set(i, sorted.get(i));
            }
        }
    }
}
