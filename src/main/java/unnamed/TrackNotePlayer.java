package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeSet;

/**
 * The notes a track plays outside its clips: previews of dragged notes, notes a controller sends
 * and the short note played when one is drawn. Stand-in for the audio engine's voices (the engine
 * is a separate host program): it keeps which keys sound on which voice, and until when. Its value
 * is the keys held (played and not yet released), which a controller's cursor track shows as its
 * playing notes; its listeners hear each note held or released.
 */
public final class TrackNotePlayer extends ListenableBase implements NotePreviewSink, MidiNoteTarget.NoteModel {

    /** The sounding notes by voice and key, with the time (ms) they end at; Long.MAX_VALUE until released. */
    private final Map<Long, Long> sounding = new LinkedHashMap<>();

    private static long keyOf(final int voice, final int key) {
        return ((long) voice << 32) | (key & 0xffffffffL);
    }

    /** A preview starts: what the previous one left sounding is released. */
    @Override
    public synchronized void begin() {
        sounding.clear();
        notifyListeners();
    }

    @Override
    public synchronized void noteOn(final int voice, final int key, final float velocity, final float gain, final long timestamp) {
        if (velocity > 0.0F && gain > 0.0F) {
            sounding.put(keyOf(voice, key), Long.MAX_VALUE);
            notifyListeners();
        }
    }

    @Override
    public synchronized void release(final int voice, final int key, final float gain) {
        if (sounding.remove(keyOf(voice, key)) != null) {
            notifyListeners();
        }
    }

    /** The keys held on any voice, in order; a drawn note's short sound is not held. */
    @Override
    public synchronized Object getValue() {
        final TreeSet<Integer> keys = new TreeSet<>();
        sounding.forEach((voiceKey, end) -> {
            if (end == Long.MAX_VALUE) {
                keys.add((int) voiceKey.longValue());
            }
        });
        return keys;
    }

    /** Plays the note on the clip's voice for duration milliseconds. */
    @Override
    public synchronized void addEvent(final int noteIndex, final int clipIndex, final float velocity, final float releaseVelocity,
            final long duration) {
        final long now = System.currentTimeMillis();
        sounding.values().removeIf(end -> end <= now);
        if (velocity > 0.0F) {
            sounding.put(keyOf(clipIndex, noteIndex), now + duration);
        }
    }
}
