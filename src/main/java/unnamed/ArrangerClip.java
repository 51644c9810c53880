package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.base.serial.SerializationException;
import com.drarovan.flt.document.file.DocumentFile;

/**
 * An audio clip on an arranger track. It covers a time range of the track, holds the audio
 * events of its source, and may be split so that a leading part plays before its offset.
 *
 * It plays its sample (a sample node of a file), whose audio events sit in the one audio lane of
 * its content's lanes (AudioNoteTimeline). Put on a track, the clip has the audio engine load its
 * sample: the engine's feed of the load reaches the clip as the sink of the sample's load state,
 * which hands it its audio event and, at the end of the load, starts the sample's analysis.
 */
public class ArrangerClip extends ClipEditorBase implements TimelineClip, Placement, SampleSink, AudioClipItem, AudioClipModel, PlaceholderItem, Hittable {

    private GroupTrack2 content;
    private ArrangerClip leadingPart;
    private boolean modified;
    /** Fade lengths in beats: the fade-in from the clip's start, the fade-out up to its end. */
    private double fadeIn;
    private double fadeOut;
    /** Where the clip's content starts relative to the clip; negative when a part plays before it. */
    private double offset;
    private MidiNoteTarget target;

    protected ArrangerClip() {
    }

    /** A new audio clip from start to end, not yet on a track; its content holds its audio lane. */
    public static ArrangerClip create(double start, double end) {
        ArrangerClip clip = new ArrangerClip();
        clip.initRange(start, end, Content.create());
        return clip;
    }

    /** A clip of the whole sample file from start, over the beats the file spans at the tempo (beats per second). */
    public static ArrangerClip of(final File file, final double start, final double beatsPerSecond) {
        final SampleNode sample = SampleNode.of(file);
        final ArrangerClip clip = create(start, start + BeatMath.roundUp(sample.getLength() * beatsPerSecond));
        clip.setSample(sample);
        return clip;
    }

    private SampleNode sample;
    private SampleLoadState loadState;

    public SampleNode getSample() {
        return sample;
    }

    private void setSample(final SampleNode sample) {
        this.sample = sample;
        sample.attach("sample", this);
    }

    /** The audio event the load of the sample (or the clip's document) handed the clip, which its source's root holds; null before that. */
    public AudioClipEvent getEvent() {
        final Lane root = getSource().getRoot();
        return root.isEmpty() ? null : (AudioClipEvent) root.get(0);
    }

    /**
     * Has the audio engine load the sample for the track, as it loads each sample of the project it
     * plays: once the cache has handed the sample its analysis, the load's state collects the
     * engine's feed for this clip, and the end of the load starts the analysis.
     */
    public void loadSample(final Track2 track) {
        final AppContext app = AppContext.getInstance();
        if (sample == null || loadState != null || app == null) {
            return;
        }
        loadState = new SampleLoadState();
        sample.requestAnalysis(((AppHost) app).getAnalysisCache(), () -> {
            final Project project = track.getProject();
            final double beatsPerSecond = project.getTransport().getTempo() / 60.0;
            loadState.init(sample, (int) BeatMath.TICKS_PER_BEAT, sample.getFile(), Math.max(1, sample.getChannelCount()),
                com.drarovan.ramona.undo.UndoManager.forObject(project));
            loadState.addSink(this);
            try {
                app.getAudioEngine().loadSample(sample.getFile(), beatsPerSecond, loadState);
            } catch (java.io.IOException e) {
                Diagnostics.log.warn("Could not load the sample " + sample.getFile(), e);
                loadState = null;
                return;
            }
            loadState.startLoad(new DocumentFile(sample.getFile()), track,
                Math.round(sample.getLength() * beatsPerSecond * BeatMath.TICKS_PER_BEAT), null);
        });
    }

    // The clip as the sink of its sample's load: the sample starts at the clip's offset.

    @Override
    public SampleLoadState getState() {
        return loadState;
    }

    /**
     * The clip's audio as it is now: its event's warp markers, their beat positions and the source times they pin, and
     * its event's onsets (an audio clip holds no notes, whose lanes the content of a note clip's undo steps puts back).
     */
    @Override
    protected Runnable captureState() {
        final AudioClipEvent event = getEvent();
        final WarpMap map = event != null ? event.getTimeMap() : null;
        final ClipEventBase.ClipData data = event != null ? event.getAudioData() : null;
        final List<Double> onsets = data != null ? new ArrayList<>(data.getOnsetPositions()) : List.of();
        final List points = map != null ? new ArrayList(map.getPoints()) : List.of();
        final double[] positions = new double[points.size()];
        final double[] sources = new double[points.size()];
        for (int i = 0; i < positions.length; i++) {
            positions[i] = ((WarpPoint) points.get(i)).getPosition();
            sources[i] = ((WarpPoint) points.get(i)).getSourcePosition();
        }
        return () -> {
            if (map != null) {
                map.getPoints().clear();
            }
            for (int i = 0; i < positions.length; i++) {
                ((WarpPoint) points.get(i)).setPosition(positions[i]);
                ((WarpPoint) points.get(i)).setSourcePosition(sources[i]);
                if (map != null) {
                    map.addPoint((WarpPoint) points.get(i));
                }
            }
            if (data != null) {
                new ArrayList<>(data.getOnsetPositions()).forEach(data.getOnsets()::removeOnset);
                onsets.forEach(data.getOnsets()::insertOnset);
            }
        };
    }

    /** The clip as the owner of its event's beat markers: positions snap to the clip's own values. */
    @Override
    public Object getValueSource() {
        return this;
    }

    /** Puts the event into the clip's audio lane, in place of the one it had; the clip holds it (its clip owner). */
    @Override
    public void setEvent(final AudioClipEvent event) {
        final AudioClipContainer lane = (AudioClipContainer) getSource().getRoot();
        final AudioClipEvent old = getEvent();
        if (old != null) {
            lane.removeEvent(old, false);
            old.attach(null, null);
        }
        event.attach("event", this);
        event.getTimeMap().clip = this;
        lane.insertEvent(event, 0);
    }

    /**
     * The loaded audio reaches on to the point (x seconds of the sample at y beats): the event
     * plays the x seconds over the y beats.
     */
    @Override
    public void addPoint(final double x, final double y) {
        movePoint(x, y);
    }

    @Override
    public void movePoint(final double x, final double y) {
        final AudioClipEvent event = getEvent();
        if (event != null) {
            event.getTimeMap().setRange(BeatMath.normalize(y), x);
            event.setLength(BeatMath.normalize(y));
        }
    }

    /** The loaded sample is shown: the clip's content tells its listeners, on the application thread. */
    @Override
    public void refresh() {
        final GroupTrack2 content = getContent();
        if (content instanceof ClipContentGroup) {
            AppContext.getInstance().runLater(((ClipContentGroup) content)::refresh);
        }
    }

    /** Writes the clip, the path of its sample's file, then its audio event. */
    @Override
    public void write(final com.drarovan.ramona.serial.DocumentWriter writer) throws com.drarovan.base.io.WriteException {
        super.write(writer);
        writer.write("file", sample != null ? sample.getFile().getPath() : "");
        final AudioClipEvent event = getEvent();
        if (event != null) {
            event.write(writer);
        }
    }

    /**
     * Reads the clip, then the sample of the file it names and the audio event that plays it, where
     * the document holds one: made as the load of the sample makes it, then read as it was written.
     */
    @Override
    public void readFrom(final com.drarovan.ramona.serial.DocumentReader reader) throws com.drarovan.base.serial.InvalidDocumentException {
        super.readFrom(reader);
        final String path = reader.readString("file", "");
        if (!path.isEmpty()) {
            setSample(SampleNode.of(new File(path)));
        }
        if (sample != null && !reader.readList("warp_events").isEmpty()) {
            final AudioClipEvent event = AudioClipEvent.createFromSource(-getOffset(), getLength(), sample);
            try {
                event.deserialize(reader);
            } catch (SerializationException | IOException e) {
                throw new InvalidDocumentException("The audio event of an audio clip: " + e.getMessage());
            }
            setEvent(event);
        }
    }

    /**
     * The content of an audio clip: a snapshot of its clip whose lanes are an audio lane container
     * (AudioNoteTimeline) instead of an instrument's, so it keeps no notes.
     */
    static final class Content extends ValueSnapshot {
        private AudioNoteTimeline lanes;

        static Content create() {
            final Content content = new Content();
            content.initializeValueSnapshot(TimeUnitFormat.BEATS);
            content.finishInit();
            return content;
        }

        @Override
        protected AbstractLaneContainer createLaneContainer() {
            lanes = AudioNoteTimeline.create();
            return lanes;
        }

        @Override
        public AbstractLaneContainer getLaneContainer() {
            return lanes;
        }

        @Override
        public ShapeCanvas asShapeCanvas() {
            return lanes;
        }

        @Override
        public NoteStore asNoteStore() {
            return null;
        }

        /** The audio lane, which holds the clip's audio event (made when the clip has none yet). */
        Lane getRoot() {
            return lanes.getOrCreateLane(0, 0, true);
        }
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

    /** The clip's source: its content, whose root, the audio lane, holds its audio event. */
    public Content getSource() {
        return (Content) getContent();
    }

    /**
     * The part of the clip that plays before its offset; with create, one is made when there
     * is none yet.
     */
    public ArrangerClip findEvent(boolean create) {
        if (leadingPart == null && create) {
            leadingPart = create(getStart(), getStart());
            leadingPart.content = content;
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

    /**
     * The edit that put the clip on its track (or replaced it) is over (Track3 releases it at the
     * next commit): the leading part that the edit made of it (findEvent) is let go, and the next
     * edit makes its own. The clip keeps its content.
     */
    public void release() {
        leadingPart = null;
    }

    /** The range the clip loops over: the clip from its start to its end, looped while it loops. */
    @Override
    public LoopRegionModel getLoopRegion() {
        return new LoopRegionModel(this, TimelineContext.INSTANCE, null, getStartTime(),
            getEndTime() - getStartTime(), isLooping());
    }

    /** The clip the leading part is written into: the content the clip's events go to. */
    public TargetClip getTargetClip() {
        return getContent();
    }

    /** The span the clip loops over: the clip from its start to its end, as getLoopRegion gives it. */
    public TimeSpan getSpan() {
        return new TimeSpan(getStartTime(), getEndTime() - getStartTime());
    }

    // The clip as the item of its track's audio lane in the clip editor (PlaceholderItem): its
    // audio events lie in the lane of key 0 and index 0 of its content.

    @Override
    public int getLaneKey() {
        return 0;
    }

    @Override
    public int getLaneIndex() {
        return 0;
    }

    /** The part of the lane the clip covers: its time span, one lane high. */
    @Override
    public DoubleRectangle getBounds() {
        return new DoubleRectangle(getStartTime(), 0.0, getLength(), 1.0);
    }

    /** The object of the type the clip lies in (its track, its project). */
    @Override
    public Object getDocument(final Class type) {
        return findAncestor(type);
    }

    /** Hands the clip, from start to end of its time, to the renderer's walk (see AutomationRenderer.visitItem). */
    @Override
    public void drawWith(final Object renderer, final double start, final double end, final double scale, final double origin) {
        if (renderer instanceof RenderVisitor) {
            AutomationRenderer.visitItem((RenderVisitor) renderer, this, getStartTime() + start, getStartTime() + end);
        }
    }

    /** The clip after (or before) this one on its track's clip lane, or null. */
    @Override
    public PlaceholderItem getNeighbor(final boolean next) {
        final ClipTrackBase lane = findAncestor(ClipTrackBase.class);
        final Object found = lane == null ? null : next ? lane.findClipAfter(getEndTime()) : lane.findClipBefore(getStartTime());
        return found instanceof PlaceholderItem && found != this ? (PlaceholderItem) found : null;
    }

    @Override
    public PlaceholderItem findNeighbor(final boolean next) {
        return getNeighbor(next);
    }

    /** The clip stands in for no other item. */
    @Override
    public Object getSourceItem() {
        return null;
    }

    /** The clip tells its own observers of its changes (of its start and end among them). */
    @Override
    public PaintTarget getChangeSource() {
        return this;
    }

    /** The time warp of the clip's audio: its event's warp map, while it has one. */
    @Override
    public TimeWarp getTimeWarp() {
        final AudioClipEvent event = getEvent();
        return event != null && event.getTimeMap() instanceof TimeWarp ? (TimeWarp) event.getTimeMap() : null;
    }

    /** Where the clip's content starts relative to the clip (negative when a part plays before it). */
    @Override
    public double getStartOffset() {
        return getOffset();
    }

    /** The clip's width follows its length: it has no fixed width. */
    @Override
    public double getFixedWidth() {
        return 0.0;
    }

    @Override
    public void addItemListener(final EventListener listener) {
        addListener(listener);
    }

    @Override
    public void removeItemListener(final EventListener listener) {
        removeListener(listener);
    }

    /** Where the clip starts on its track, in beats (the event's time that its events are placed from). */
    @Override
    public double getTime() {
        return getStartTime();
    }

    /** The clip plays its content at its own pace. */
    @Override
    public double getStretch() {
        return 1.0;
    }

    /** The timeline of the clip's content, which starts at the clip's start less its offset. */
    @Override
    public ContentTimeline getContentTimeline() {
        return new ContentTimeline(getStartTime() - offset);
    }

    /** The clip plays its audio event. */
    @Override
    public Object eventFor(final TrackContext context) {
        return getEvent();
    }

    /** A hit on the clip is a hit on its audio event (the host) where there is one. */
    @Override
    public Object toHit(final ClipContent clip, final ParameterHost host, final PlaceholderItem item, final int index, final int depth) {
        return host != null ? host : this;
    }
}
