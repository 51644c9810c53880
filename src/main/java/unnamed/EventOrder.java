package unnamed;

import java.util.Comparator;

/**
 * The order of the note lanes of a note track: by channel, and within a channel from the highest
 * key down. Lanes, note events and pitch names compare by their channel and key.
 */
public final class EventOrder implements Comparator<Object> {

    public static final EventOrder COMPARATOR = new EventOrder();

    private EventOrder() {
    }

    private static int channelOf(final Object o) {
        if (o instanceof ParameterNode) {
            return ((ParameterNode) o).getChannel();
        }
        if (o instanceof NoteEvent) {
            return ((NoteEvent) o).getChannel();
        }
        return ((PitchNameEntry) o).getChannel();
    }

    private static int keyOf(final Object o) {
        if (o instanceof ParameterNode) {
            return ((ParameterNode) o).getNote();
        }
        if (o instanceof NoteEvent) {
            return ((NoteEvent) o).getKey();
        }
        return ((PitchNameEntry) o).getKey();
    }

    @Override
    public int compare(final Object a, final Object b) {
        final int byChannel = Integer.compare(channelOf(a), channelOf(b));
        return byChannel != 0 ? byChannel : Integer.compare(keyOf(b), keyOf(a));
    }
}
