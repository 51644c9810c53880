package unnamed;

import com.drarovan.ramona.core.BooleanProperty;
import com.drarovan.ramona.core.BooleanValue;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * The transport of a project (Project.getTransport()): whether it plays and records, the play
 * position in quarter notes, the tempo (the project's own), the time it last started playing from,
 * and the cue markers it jumps between (the arrangement's, as its loop is). Bars are measured
 * with the project's time signature. The audio itself is the engine's; this holds and moves the
 * transport's state and tells its listeners.
 */
public class ProjectTransport extends Transport2 implements TimelineEditor {

    private final Project project;
    private final BooleanValue playing = new BooleanValue(false);
    private double position;
    private double playStartTime;
    private double arrangementEnd;
    private long lastTap;
    private PlaybackClip playingClip;
    private final ValueCell positionValue = new ValueCell(Double.valueOf(0));
    private final ValueCell playTimeValue = new ValueCell(Double.valueOf(0));
    private final BooleanValue recordEnabled = new BooleanValue(false);
    private final BooleanValue punchIn = new BooleanValue(false);
    private final BooleanValue punchOut = new BooleanValue(false);
    private final BooleanValue arrangerOverdub = new BooleanValue(false);
    private final BooleanValue arrangerAutomationWrite = new BooleanValue(false);
    private final BooleanValue launcherAutomationWrite = new BooleanValue(false);
    private final BooleanValue launcherOverdub = new BooleanValue(false);
    private final List<EventHandler> positionListeners = new ArrayList<>();
    private final List<EventHandler> clipListeners = new ArrayList<>();
    private final List<EventListener> tempoListeners = new ArrayList<>();
    private final PlayTimeDisplay timeDisplay = new PlayTimeDisplay();
    private final com.drarovan.ramona.core.ValueNode zoom = new com.drarovan.ramona.core.ValueNode("zoom", 1.0);
    /** The time signature markers of the timeline: the signature that holds from each marker's time on. */
    private final TimeSignatureMarkers timeSignatureMarkers;

    public ProjectTransport(Project project) {
        this.project = project;
        this.timeSignatureMarkers = new TimeSignatureMarkers(project);
        // The play time in seconds follows a change of the tempo as it follows the position.
        project.linkTempo().addListener(event -> playTimeValue.setValue(Double.valueOf(position * 60.0 / getTempo())));
    }

    private double barLength() {
        return project.getSongSettings().getTimeSignature().getValue().getBarLength();
    }

    /** The length of one beat of the time signature, in quarter notes. */
    public double getBeatUnit() {
        return project.getSongSettings().getTimeSignature().getValue().getBeatLength();
    }

    public boolean isPlaying() {
        return playing.get();
    }

    /** Recording: playing with recording armed. */
    public boolean isRecording() {
        return playing.get() && recordEnabled.get();
    }

    public double getPosition() {
        return position;
    }

    /** Sets the arrangement's loop from the start to the end. */
    public void setLoop(double start, double end) {
        assert Assert.check(end >= start);
        final TimeRegion loop = project.getArrangement().getTimeline().getLoop().range();
        loop.start().setValue(Double.valueOf(start));
        loop.length().setValue(Double.valueOf(end - start));
    }

    /** Where the arrangement's loop starts. */
    private double loopStart() {
        return project.getArrangement().getTimeline().getLoop().getStart();
    }

    /** Where the arrangement's loop ends. */
    private double loopEnd() {
        final LoopRegion loop = project.getArrangement().getTimeline().getLoop();
        return loop.getStart() + loop.getDuration();
    }

    /** The first active cue marker of the arrangement after the time, or null. */
    private Double nextCueMarker(double time) {
        return cueMarkerPositions().higher(time);
    }

    /** The last active cue marker of the arrangement before the time, or null. */
    private Double previousCueMarker(double time) {
        return cueMarkerPositions().lower(time);
    }

    /** The positions of the arrangement's active cue markers (those the transport jumps between). */
    private TreeSet<Double> cueMarkerPositions() {
        final TreeSet<Double> positions = new TreeSet<>();
        for (final MarkerRange range : project.getArrangement().getTimeline().getRanges()) {
            positions.add(range.getStart());
        }
        return positions;
    }

    public void setPlayingClip(PlaybackClip clip) {
        if (clip != playingClip) {
            final PlaybackClip old = playingClip;
            playingClip = clip;
            for (EventHandler l : new ArrayList<>(clipListeners)) {
                l.eventOccurred(new ValuePair3(this, clip, old));
            }
        }
    }

    private void moveTo(double time) {
        final double old = position;
        position = Math.max(0, time);
        if (old != position) {
            for (EventHandler l : new ArrayList<>(positionListeners)) {
                l.eventOccurred(new ValuePair3(this, position, old));
            }
            timeDisplay.fireChanged();
            positionValue.setValue(Double.valueOf(position));
            playTimeValue.setValue(Double.valueOf(position * 60.0 / getTempo()));
        }
    }

    /** Where playing last started (jumpToPlaybackStartTime goes back to it). */
    public double getPlayStartTime() {
        return playStartTime;
    }

    private void startAt(double time) {
        moveTo(time);
        playStartTime = position;
        playing.set(true);
    }

    // Properties the buttons bind to

    @Override
    public BooleanProperty playing() {
        return new BooleanProperty(playing, "playing");
    }

    @Override
    public BooleanProperty recordEnabled() {
        return new BooleanProperty(recordEnabled, "recordEnabled");
    }

    @Override
    public BooleanProperty automationWriteEnabled() {
        return new BooleanProperty(arrangerAutomationWrite, "automationWriteEnabled");
    }

    @Override
    public BooleanProperty overdubEnabled() {
        return new BooleanProperty(arrangerOverdub, "overdubEnabled");
    }

    @Override
    public BooleanProperty launcherAutomationWrite() {
        return new BooleanProperty(launcherAutomationWrite, "launcherAutomationWrite");
    }

    @Override
    public BooleanProperty launcherOverdub() {
        return new BooleanProperty(launcherOverdub, "launcherOverdub");
    }

    @Override
    public BooleanProperty punchIn() {
        return new BooleanProperty(punchIn, "punchIn");
    }

    @Override
    public BooleanProperty punchOut() {
        return new BooleanProperty(punchOut, "punchOut");
    }

    /** The play position, as a value that follows it. */
    @Override
    public Object playPosition() {
        return positionValue;
    }

    /** The play position in seconds at the project's tempo, as a value that follows it. */
    @Override
    public Object playTime() {
        return playTimeValue;
    }

    /** The project's tempo, as a value within the tempo field's range (see getTempoTarget). */
    @Override
    public Object tempo() {
        return tempoTarget;
    }

    /** The engine is a separate program; no load is reported to the transport. */
    @Override
    public Object engineLoad() {
        return 0.0;
    }

    @Override
    public Object linkStatus() {
        return Boolean.FALSE;
    }

    private final TransportGroove groove = new TransportGroove();
    private LinkSession linkSession;
    private final TempoAutomationState tempoAutomationState = new TempoAutomationState();

    @Override
    public TempoAutomationState getTempoAutomationState() {
        return tempoAutomationState;
    }

    @Override
    public TransportGroove getGroove() {
        return groove;
    }

    /** The Link session, made on first use with the project's tempo. */
    @Override
    public LinkSession getLinkSession() {
        if (linkSession == null) {
            linkSession = new LinkSession(getTempo());
        }
        return linkSession;
    }

    @Override
    public com.drarovan.ramona.core.ValueNode getZoom() {
        return zoom;
    }

    @Override
    public PlayTimeDisplay getTimeDisplay() {
        return timeDisplay;
    }

    @Override
    public com.drarovan.flt.document.core.iface.ProjectDocument getTimeMapping() {
        return project;
    }

    @Override
    public TimelineEditor.State getState() {
        // The clip the transport has open is the one it plays, when that is a clip of the model.
        return () -> playingClip instanceof Clip2 ? (Clip2) playingClip : null;
    }

    @Override
    public PlaybackClip getPlayingClip() {
        return playingClip;
    }

    /** Where the clip now playing started, or the play start time when none plays. */
    @Override
    public double getClipStart() {
        return playStartTime;
    }

    @Override
    public void addPlayingClipListener(EventHandler listener) {
        clipListeners.add(listener);
    }

    @Override
    public void removePlayingClipListener(EventHandler listener) {
        clipListeners.remove(listener);
    }

    @Override
    public void addPlayPositionListener(EventHandler listener) {
        positionListeners.add(listener);
    }

    @Override
    public void removePlayPositionListener(EventHandler listener) {
        positionListeners.remove(listener);
    }

    @Override
    public void addTempoListener(EventListener listener) {
        tempoListeners.add(listener);
    }

    @Override
    public void removeTempoListener(EventListener listener) {
        tempoListeners.remove(listener);
    }

    /** A snapped position goes to the start of its bar. */
    @Override
    public void setPosition(double time, boolean snap) {
        moveTo(snap ? Math.floor(time / barLength()) * barLength() : time);
    }

    /** Starts playing at the time, at the start of its bar when quantized. */
    @Override
    public void launchAt(double time, boolean quantized) {
        startAt(quantized ? Math.floor(time / barLength()) * barLength() : time);
    }

    @Override
    public void launchFrom(double time, boolean alternate) {
        startAt(time);
    }

    private final com.drarovan.ramona.core.Action stopAction = new com.drarovan.ramona.core.Action("stop", this::stop);
    private final com.drarovan.ramona.core.Action playAction = new com.drarovan.ramona.core.Action("play", this::play);

    @Override
    public com.drarovan.ramona.core.Action stopAction() {
        return stopAction;
    }

    @Override
    public com.drarovan.ramona.core.Action playAction() {
        return playAction;
    }

    /** Stops playing (and recording); the position stays where it stopped. */
    @Override
    public void stop() {
        playing.set(false);
        setPlayingClip(null);
    }

    @Override
    public BooleanValue getPunchIn() {
        return punchIn;
    }

    @Override
    public BooleanValue getPunchOut() {
        return punchOut;
    }

    @Override
    public BooleanValue getArrangerOverdub() {
        return arrangerOverdub;
    }

    @Override
    public BooleanValue getArrangerAutomationWrite() {
        return arrangerAutomationWrite;
    }

    @Override
    public BooleanValue getClipLauncherAutomationWrite() {
        return launcherAutomationWrite;
    }

    @Override
    public BooleanValue getClipLauncherOverdub() {
        return launcherOverdub;
    }

    public BooleanValue getRecordEnabled() {
        return recordEnabled;
    }

    @Override
    public void toggleRecord(final RecordStartMode mode) {
        recordEnabled.toggle();
        if (recordEnabled.get() && mode != null && mode.startsPlayback()) {
            play();
        }
    }

    @Override
    public void play() {
        if (!playing.get()) {
            startAt(position);
        }
    }

    /** Goes on from the position where playing paused, keeping the play start time. */
    @Override
    public void continuePlay() {
        playing.set(true);
    }

    @Override
    public void playFromStart() {
        startAt(0);
    }

    /** The tempo from the time between two taps (taps more than two seconds apart start over). */
    @Override
    public void tapTempo() {
        final long now = System.nanoTime();
        final long interval = now - lastTap;
        lastTap = now;
        if (interval > 0 && interval < 2_000_000_000L) {
            final double bpm = 60e9 / interval;
            project.applyParameter(bpm);
            for (EventListener l : new ArrayList<>(tempoListeners)) {
                l.eventOccurred(this);
            }
            timeDisplay.fireChanged();
        }
    }

    @Override
    public void playOrStop() {
        if (playing.get()) {
            stop();
        } else {
            play();
        }
    }

    /** A pause keeps the position, so that continuePlay goes on from it. */
    @Override
    public void playOrPause() {
        if (playing.get()) {
            playing.set(false);
        } else {
            continuePlay();
        }
    }

    @Override
    public void continuePlaybackOrStop() {
        if (playing.get()) {
            stop();
        } else {
            continuePlay();
        }
    }

    @Override
    public void playFromStartOrStop() {
        if (playing.get()) {
            stop();
        } else {
            playFromStart();
        }
    }

    @Override
    public void jumpToBeginningOfNextBar() {
        moveTo((Math.floor(position / barLength()) + 1) * barLength());
    }

    @Override
    public void jumpToBeginningOfPreviousBar() {
        moveTo((Math.ceil(position / barLength()) - 1) * barLength());
    }

    @Override
    public void jumpForward8Bars() {
        moveTo(position + 8 * barLength());
    }

    @Override
    public void jumpBackward8Bars() {
        moveTo(position - 8 * barLength());
    }

    @Override
    public void jumpToBeginningOfCurrentBar() {
        moveTo(Math.floor(position / barLength()) * barLength());
    }

    @Override
    public void jumpToBeginningOfArrangement() {
        moveTo(0);
    }

    @Override
    public void jumpToEndOfArrangement() {
        moveTo(arrangementEnd);
    }

    @Override
    public void jumpToBeginningOfArrangerLoop() {
        moveTo(loopStart());
    }

    @Override
    public void jumpToEndOfArrangerLoop() {
        moveTo(loopEnd());
    }

    @Override
    public void jumpToNextCueMarker() {
        final Double next = nextCueMarker(position);
        if (next != null) {
            moveTo(next);
        }
    }

    @Override
    public void jumpToPreviousCueMarker() {
        final Double previous = previousCueMarker(position);
        if (previous != null) {
            moveTo(previous);
        }
    }

    @Override
    public void jumpToPlaybackStartTime() {
        moveTo(playStartTime);
    }

    @Override
    public void launchFromPlaybackStartTime() {
        startAt(playStartTime);
    }

    @Override
    public void launchFromBeginningOfArrangement() {
        startAt(0);
    }

    @Override
    public void launchFromEndOfArrangement() {
        startAt(arrangementEnd);
    }

    @Override
    public void launchFromBeginningOfArrangerLoop() {
        startAt(loopStart());
    }

    @Override
    public void launchFromEndOfArrangerLoop() {
        startAt(loopEnd());
    }

    @Override
    public void launchNextCueMarker() {
        final Double next = nextCueMarker(position);
        if (next != null) {
            startAt(next);
        }
    }

    @Override
    public void launchPreviousCueMarker() {
        final Double previous = previousCueMarker(position);
        if (previous != null) {
            startAt(previous);
        }
    }

    @Override
    public double getTempo() {
        return project.getParameterValue(120.0);
    }

    private final TempoTarget tempoTarget = new TempoTarget();

    /** The project's tempo as an atom of the transport: it reads the tempo and sets it. */
    private final DecimalAtomNode tempoAtom = new DecimalAtomNode() {
        @Override
        public double readValue() {
            return getTempo();
        }

        @Override
        public void setRawValue(final double bpm) {
            tempoTarget.setCurrentValue(bpm);
        }
    };

    public DecimalAtomNode getTempoAtom() {
        return tempoAtom;
    }

    /** The project's tempo, as a controller's parameter is bound to it. */
    public TargetAtom getTempoTarget() {
        return tempoTarget;
    }

    /**
     * The project's tempo as a controller's parameter: in beats per minute, within the range the
     * transport's tempo field takes (30 to 666), and heard changing with the project's tempo.
     */
    private final class TempoTarget implements TargetAtom, ListenerRegistry, Listenable {
        private static final double MIN = 30.0;
        private static final double MAX = 666.0;

        @Override
        public LabelValue getTargetParameter() {
            return new LabelText(getName());
        }

        @Override
        public String getName() {
            return "Tempo";
        }

        @Override
        public boolean isSettable() {
            return true;
        }

        @Override
        public boolean isContinuous() {
            return true;
        }

        @Override
        public boolean shouldShowPopupNotifications() {
            return true;
        }

        @Override
        public double getCurrentValue() {
            return getTempo();
        }

        @Override
        public double getCurrentNormalizedValue() {
            return valueToNormalizedValue(getTempo());
        }

        @Override
        public void setCurrentValue(final double bpm) {
            project.applyParameter(Math.max(MIN, Math.min(MAX, bpm)));
        }

        @Override
        public void incrementNormalized(final double increment) {
            setCurrentValue(normalizedValueToValue(getCurrentNormalizedValue() + increment));
        }

        /** A tempo outside the range (tapped, or read from a file) is at its nearer end. */
        @Override
        public double valueToNormalizedValue(final double bpm) {
            return Math.max(0.0, Math.min(1.0, (bpm - MIN) / (MAX - MIN)));
        }

        @Override
        public double normalizedValueToValue(final double normalizedValue) {
            return MIN + normalizedValue * (MAX - MIN);
        }

        @Override
        public TruncatableString createTruncatableStringForValue(final double bpm) {
            return new TruncatableString(String.format(java.util.Locale.ROOT, "%.2f BPM", bpm));
        }

        @Override
        public ListenerRegistry getValueChangedEventSource() {
            return this;
        }

        @Override
        public void addListener(final EventListener listener) {
            project.linkTempo().addListener(listener);
        }

        @Override
        public void removeListener(final EventListener listener) {
            project.linkTempo().removeListener(listener);
        }

        /** The tempo as the transport's tempo field shows and sets it (in the field's range). */
        @Override
        public Object getValue() {
            return Double.valueOf(getTempo());
        }

        @Override
        public void setValue(final Object bpm) {
            setCurrentValue(((Number) bpm).doubleValue());
        }

        @Override
        public void connected() {
        }

        @Override
        public void disconnected() {
        }

        /** The transport's tempo field shows no mark for a control mapped to it. */
        @Override
        public void setIndication(final boolean shouldIndicate) {
        }
    }

    // LOZ's edits (crop, split, quantize ... under scrambled names): no line calls them on a
    // transport, and which edit each name stands for can't be told.

    @Override
    public void je() {
        throw unmapped("je");
    }

    @Override
    public void aRA() {
        throw unmapped("aRA");
    }

    @Override
    public void sh() {
        throw unmapped("sh");
    }

    @Override
    public void KIK() {
        throw unmapped("KIK");
    }

    @Override
    public void i11() {
        throw unmapped("i11");
    }

    @Override
    public void QE2() {
        throw unmapped("QE2");
    }

    @Override
    public void FwM() {
        throw unmapped("FwM");
    }

    private static UnsupportedOperationException unmapped(String name) {
        return new UnsupportedOperationException(name + "(): no line calls it on a transport");
    }

    /** The meters of the project along its timeline, as meter codes (numerator * 256 + denominator). */
    public MeterMap getMeterMap() {
        return new MeterMap();
    }

    /**
     * Inserts a time signature marker, one step of the project's undo history: from the time on,
     * the timeline runs in the signature given.
     */
    @Override
    public void insertTimeSignatureMarker(double time, TimeSignature signature) {
        timeSignatureMarkers.insertUndoable(time, signature);
    }

    public TimeSignatureMarkers getTimeSignatureMarkers() {
        return timeSignatureMarkers;
    }

    /**
     * The meter of the project at a time: the time signature of the last marker at or before the time,
     * else that of its song settings.
     */
    public final class MeterMap {
        public int meterAt(double time) {
            final TimeSignature signature = timeSignatureMarkers.signatureAt(time);
            return signature == null ? MeterCodes.defaultCode()
                    : signature.getNumerator() * 256 + signature.getDenominator();
        }
    }

    /** The transport's settings: its length is the number of scenes of the project's launcher. */
    @Override
    public TransportSettings getSettings() {
        return () -> project.getSceneList().size();
    }
}
