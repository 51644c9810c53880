package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The tracks that mapping a selection onto a group made: for each source track, its copy. Links
 * of copied bindings look their target tracks up in it.
 */
public class MappingTable implements MappingResult {
    private final Map<Track2, Track2> copies;

    public MappingTable(final Map copies) {
        this.copies = copies == null ? Collections.emptyMap() : new HashMap<Track2, Track2>(copies);
    }

    /** The copy of the track, or null when it was not copied. */
    public Track2 getCopy(final Track2 track) {
        return copies.get(track);
    }

    @Override
    public Track2 map(final Track2 source) {
        return copies.get(source);
    }

    /** The copy of a group, when the mapping recorded one. */
    @Override
    public TypedTreeGroup map(final TypedTreeGroup source) {
        final Object copy = ((Map) copies).get(source);
        return copy instanceof TypedTreeGroup ? (TypedTreeGroup) copy : null;
    }

    @Override
    public TypedNode map(final TypedNode source) {
        if (source instanceof Track2)
            return map((Track2) source);
        return source instanceof TypedTreeGroup ? map((TypedTreeGroup) source) : null;
    }

    public Map<Track2, Track2> getCopies() {
        return Collections.unmodifiableMap(copies);
    }
}
