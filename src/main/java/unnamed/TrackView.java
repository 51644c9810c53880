package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * A track range as the view of a track: it brings a source selector up to date with the track.
 */
public abstract class TrackView extends TrackRange implements Context2
{
    protected TrackView()
    {
    }

    public abstract void update(SourceSelector2 target);
}
