package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The note input source that the voice devices add first: the notes played into the device.
 * Note on/off events are handed on to the inputs that listen to it.
 */
public final class NoteInputs implements NoteInput {
    private static final NoteInputs INSTANCE = new NoteInputs();

    private final List<NoteInput> listeners = new CopyOnWriteArrayList<>();

    private NoteInputs() {
    }

    public static NoteInputs getInstance() {
        return INSTANCE;
    }

    public void addListener(final NoteInput listener) {
        listeners.add(listener);
    }

    public void removeListener(final NoteInput listener) {
        listeners.remove(listener);
    }

    @Override
    public void noteOff(final int channel, final int key, final float velocity) {
        for (final NoteInput listener : listeners) {
            listener.noteOff(channel, key, velocity);
        }
    }

    @Override
    public Object noteOn(final int channel, final int key, final float velocity) {
        Object last = null;
        for (final NoteInput listener : listeners) {
            last = listener.noteOn(channel, key, velocity);
        }
        return last;
    }

    @Override
    public String toString() {
        return "Note input";
    }
}
