package unnamed;

import java.util.Comparator;

/**
 * Orders channel states: those in use first, each group by channel number.
 */
public class ChannelStateComparator implements Comparator {

    @Override
    public int compare(final Object first, final Object second) {
        final ChannelState a = (ChannelState) first;
        final ChannelState b = (ChannelState) second;
        if (a.isActive() != b.isActive()) {
            return a.isActive() ? -1 : 1;
        }
        return Integer.compare(a.getChannel(), b.getChannel());
    }
}
