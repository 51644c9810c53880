package unnamed;

/**
 * An audio clip on an arranger track. It covers a time range of the track, holds the audio
 * events of its source, and may be split so that a leading part plays before its offset.
 */
public class ArrangerClip extends ClipEditorBase {

    private ClipContent content;
    private ClipSource source;
    private ArrangerClip leadingPart;
    private boolean modified;
    private boolean released;

    protected ArrangerClip() {
    }

    /** A new audio clip from start to end, not yet on a track. */
    public static ArrangerClip create(double start, double end) {
        ArrangerClip clip = new ArrangerClip();
        clip.initRange(start, end, null);
        return clip;
    }

    @Override
    public LaneModel getTrackType() {
        return LaneModel.AUDIO;
    }

    @Override
    public EntryKey getTrackInfo() {
        return EntryKey.AUDIO;
    }

    /** An audio clip holds no notes. */
    @Override
    public int getNoteCount() {
        return 0;
    }

    public ClipContent getContent() {
        return content;
    }

    public ClipSource getSource() {
        return source;
    }

    /**
     * The part of the clip that plays before its offset; with create, one is made when there
     * is none yet.
     */
    public ArrangerClip findEvent(boolean create) {
        if (leadingPart == null && create) {
            leadingPart = create(getStart(), getStart());
            leadingPart.content = content;
            leadingPart.source = source;
        }
        return leadingPart;
    }

    public double getStart() {
        return getStartTime();
    }

    public double getEnd() {
        return getEndTime();
    }

    public void resetModified() {
        modified = false;
    }

    /** Lets go of the content; the clip is not used afterwards. */
    public void release() {
        assert Assertions3.check(!released);
        released = true;
        content = null;
        source = null;
        leadingPart = null;
    }
}
