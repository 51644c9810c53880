/*
 * Orders channels by ascending index; both arguments must be MidiChannel objects or the cast
 * fails.
 */
package unnamed;

import java.util.Comparator;

/**
 * Orders channels by their index.
 */
public class ChannelComparator implements Comparator {

    @Override
    public int compare(final Object a, final Object b) {
        // Integer.compare cannot overflow the way subtracting the indexes could; equal indexes
        // give zero.
        return Integer.compare(((MidiChannel) a).getIndex(), ((MidiChannel) b).getIndex());
    }
}
