package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * A view of a track: it brings a source selector up to date with the track it shows.
 */
public interface TrackView extends Context2
{
    void update(SourceSelector2 target);
}
