/*
 * A track lane that reports itself as audio, with a channel count fixed at construction and a
 * value cache built with the argument 50; its clip and track come from the owning note track.
 */
package unnamed;

public abstract class AbstractAudioLane extends TrackLane implements LaneOwner
{
    private final ValueCache cache;
    private final int channelCount;
    
    public AbstractAudioLane(final NoteTrackBase track, final int channels) {
        super(track);
        this.cache = new ValueCache(50);
        this.channelCount = channels;
    }
    
    @Override
    protected String getName() {
        return "Audio";
    }
    
    @Override
    public boolean isAudioLane() {
        return true;
    }
    
    @Override
    public int getChannelCount() {
        return this.channelCount;
    }
    
    public PlaceholderItem getAudioClip() {
        final PaintTarget clip = this.getNoteTrack().getCurrentClip2();
        // Null when no clip is current or the current one is a placeholder; otherwise the clip is
        // cast and returned.
        if (clip != null && !clip.isPlaceholder()) {
            return (PlaceholderItem)clip;
        }
        return null;
    }
    
    public ValueCache getCache() {
        return this.cache;
    }

    /** The note track the lane belongs to. */
    @Override
    public NoteTrackBase getTrack() {
        return this.getNoteTrack();
    }
}
