package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * The steps a note route builder takes: whether the target editor keeps notes out of their own
 * clips, the key lists of notes, mapping keys onto named notes, and putting the routed notes into
 * their target clips.
 */
public final class RouteUtils {
    /** Velocity 100 of 127, as the piano keyboard plays notes. */
    private static final float DEFAULT_VELOCITY = 0.78740156f;

    private RouteUtils() {
    }

    /**
     * Whether the notes may not stay in the clips they come from: when there is no target editor
     * to route them through, or when the index holds no clips.
     */
    public static boolean isExcluded(final RouteIndex index, final AbstractNoteEditor target) {
        return target == null || index.getClips().isEmpty();
    }

    /** The keys of the notes, in their order, in a list of its own that the caller may change. */
    public static List copyList(final List list) {
        final List keys = new ArrayList();
        if (list != null) {
            for (final Object note : list) {
                keys.add(((NoteEvent) note).getKey());
            }
        }
        return keys;
    }

    /**
     * Maps each key onto the named keys (the used and named notes), the way a transpose in that
     * mode does (TransposeMath): the keys move count named steps, up for a positive count and down
     * for a negative one, and a key between named notes keeps its distance to the one below it.
     * Without named keys every key keeps itself. The first note's tick gives no step of its own.
     */
    public static Map remapNotes(final List keys, final List namedKeys, final int tick, final int count) {
        if (namedKeys == null || namedKeys.isEmpty()) {
            final Map<Integer, Integer> same = new HashMap<>();
            for (final Object key : keys) {
                same.put((Integer) key, (Integer) key);
            }
            return same;
        }
        final List<Integer> named = new ArrayList<>(new TreeSet<Integer>((Collection<Integer>) namedKeys));
        final int last = named.size() - 1;
        final boolean up = count >= 0;
        final int rootNote = up ? named.get(0) : named.get(last);
        final int lastNote = up ? named.get(Math.min(count, last)) : named.get(Math.max(last + count, 0));
        return TransposeMath.buildMapping(new ArrayList<>(new TreeSet<Integer>((Collection<Integer>) keys)), named,
                rootNote, lastNote);
    }

    /**
     * Puts the notes of each route of the builder into its target clip, at the route's offset
     * from the region start and on the route's key (or the note's own). Nothing happens for a
     * disabled region; a locked one keeps the notes' own start times. The editor value range and the
     * select flag are the region's; they don't change where a note goes.
     */
    public static void applyRoute(final Collection items, final ClipSource source, final double start,
            final double end, final int count, final int index, final boolean enabled, final boolean select,
            final boolean locked, final ClipEditorBase type, final double minValue, final double maxValue,
            final RenderSink sink, final Map properties, final ClipRegion builder) {
        if (!enabled || items == null || items.isEmpty()) {
            return;
        }
        for (final Object item : builder.getNoteList().toList()) {
            if (!(item instanceof NoteRoute)) {
                continue;
            }
            final NoteRoute route = (NoteRoute) item;
            final ClipEditorBase target = route.getTarget() != null ? route.getTarget() : type;
            if (target == null) {
                continue;
            }
            for (final Object n : route.getNotes()) {
                final NoteEvent note = (NoteEvent) n;
                final double noteStart = locked ? note.getStart() : route.getOffset() + (note.getStart() - start);
                final int key = route.getKey() != null ? route.getKey().intValue() : note.getKey();
                target.insertNote(noteStart, noteStart + note.getDuration(), key, note.getChannel(), DEFAULT_VELOCITY, sink);
            }
        }
    }
}
