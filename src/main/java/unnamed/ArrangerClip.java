package unnamed;

/**
 * An audio clip on an arranger track. It covers a time range of the track, holds the audio
 * events of its source, and may be split so that a leading part plays before its offset.
 */
public class ArrangerClip extends ClipEditorBase implements TimelineClip, Placement {

    private GroupTrack2 content;
    private ClipSource source;
    private ArrangerClip leadingPart;
    private boolean modified;
    private boolean released;
    /** Fade lengths in beats: the fade-in from the clip's start, the fade-out up to its end. */
    private double fadeIn;
    private double fadeOut;
    /** Where the clip's content starts relative to the clip; negative when a part plays before it. */
    private double offset;
    private MidiNoteTarget target;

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

    @Override
    public GroupTrack2 getContent() {
        return content != null ? content : super.getContent();
    }

    /**
     * The clip as the paint target of its content: the clip itself, which paints its content's
     * events, while it has content; null while it has none (the arranger then draws its slots).
     */
    public PaintTarget getContentTarget() {
        return getContent() != null ? this : null;
    }

    /** The lanes of the clip's content, by slot and index (null while it has no content). */
    public AbstractLaneContainer getClipLanes() {
        final GroupTrack2 content = getContent();
        return content != null ? content.getLaneContainer() : null;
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

    public double getDuration() {
        return getEndTime() - getStartTime();
    }

    public double getOffset() {
        return offset;
    }

    /** The time playback starts at: the clip's start moved by its offset into the loop. */
    public double getPlayStart() {
        return getStartTime() + loopOffset;
    }

    public boolean hasLoop() {
        return isLooping();
    }

    public boolean isLooped() {
        return isLooping();
    }

    /** A looped clip folds the part before its offset back into its loop. */
    public boolean isWrapping() {
        return isLooping();
    }

    /** A clip in a launcher slot rather than on the arranger timeline. */
    public boolean isInLauncher() {
        return findAncestor(LauncherSlot.class) != null;
    }

    /** A clip that is on no track yet (a preview or a clip being built), whose changes mark nothing modified. */
    public boolean isTransient() {
        return getTrack() == null;
    }

    /** The clip's content changed: it is drawn and played anew. */
    public void invalidateContent() {
        modified = true;
    }

    public void setTarget(final MidiNoteTarget target) {
        this.target = target;
    }

    public double getFadeIn() {
        return fadeIn;
    }

    public double getFadeOut() {
        return fadeOut;
    }

    public boolean hasFades() {
        return fadeIn != 0.0 || fadeOut > 0.0;
    }

    /**
     * Writes the fade from start to end (in beats from the clip's start) to the handler as a drag in
     * steps of step: a range that starts at or before the clip's start fades in from 0 to 1, any
     * other fades out from 1 to 0; curvature bends the level (0 is linear).
     */
    public void writeFade(final PointerHandler handler, final double start, final double end, final double step,
            final double curvature) {
        final boolean in = start <= 0.0;
        handler.onPress(start, fadeLevel(0.0, in, curvature), null);
        if (step > 0.0) {
            for (double x = start + step; x < end; x += step) {
                handler.onMove(x, fadeLevel((x - start) / (end - start), in, curvature));
            }
        }
        handler.onMove(end, fadeLevel(1.0, in, curvature));
        handler.onRelease();
    }

    private static double fadeLevel(final double progress, final boolean in, final double curvature) {
        final double level = Math.pow(progress, Math.exp(curvature));
        return in ? level : 1.0 - level;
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

    /** The range the clip loops over: the clip from its start to its end, looped while it loops. */
    @Override
    public LoopRegionModel getLoopRegion() {
        return new LoopRegionModel(this, TimelineContext.INSTANCE, null, getStartTime(),
            getEndTime() - getStartTime(), isLooping());
    }

    /** The clip's id: its path in the model. */
    @Override
    public Object getId() {
        return getPath();
    }

    /** The clip the leading part is written into: the content the clip's events go to. */
    public TargetClip getTargetClip() {
        return getContent();
    }

    /** The span the clip loops over: the clip from its start to its end, as getLoopRegion gives it. */
    public TimeSpan getSpan() {
        return new TimeSpan(getStartTime(), getEndTime() - getStartTime());
    }
}
