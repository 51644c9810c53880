package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * The track mapper of a drop that maps nothing (onto its own source or a selected node): applying
 * it changes no track and gives an empty mapping.
 */
class EmptyTrackMapper extends TrackMapper {

    EmptyTrackMapper() {
    }

    @Override
    public MappingResult apply(Batch batch, List<Track2> tracks) {
        return new MappingTable(Collections.emptyMap());
    }
}
