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

    public Map<Track2, Track2> getCopies() {
        return Collections.unmodifiableMap(copies);
    }
}
