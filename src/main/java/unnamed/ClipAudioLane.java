package unnamed;

/**
 * The audio lane of the clip editor's track: the lane an audio clip shown in the clip editor lies
 * in (its audio events lie in the clip's lane of channel 0 and key 0), with as many channels as
 * the clip's sample. Its item is the track's current clip (getAudioClip); the lane widgets built
 * for it (the events with their fades, beat markers, onsets, cue markers, gain and transpose)
 * paint and edit that clip.
 */
public class ClipAudioLane extends AbstractAudioLane
{
    public ClipAudioLane(final NoteTrackBase track, final ArrangerClip clip)
    {
        super(track, clip.getSample() != null ? Math.max(1, clip.getSample().getChannelCount()) : 1);
    }

    /** The audio events lie in the clip's lane of channel 0. */
    @Override
    public int getChannel()
    {
        return 0;
    }

    /** The audio events lie in the clip's lane of key 0. */
    @Override
    public int getKey()
    {
        return 0;
    }

    /**
     * The clip's lanes are the fixed ones the clip editor lays out for it (LanesLayout), not entries
     * of a list: an entry inserted or removed changes none of them.
     */
    @Override
    public void laneInserted(final LaneEntry lane, final int index)
    {
    }

    @Override
    public void laneRemoved(final LaneEntry lane, final int index)
    {
    }
}
