package unnamed;

import com.drarovan.ramona.core.BooleanProperty;

/**
 * The editor behind a timeline: its transport (play position, tempo, record and punch states),
 * the clip being played, and launching playback from a time. Rulers and lanes listen to it for
 * tempo, play position and playing-clip changes.
 */
public interface TimelineEditor extends LOZ {

    BooleanProperty playing();

    BooleanProperty recordEnabled();

    BooleanProperty automationWriteEnabled();

    BooleanProperty overdubEnabled();

    BooleanProperty launcherAutomationWrite();

    BooleanProperty launcherOverdub();

    BooleanProperty punchIn();

    BooleanProperty punchOut();

    Object playPosition();

    Object playTime();

    Object tempo();

    Object engineLoad();

    Object linkStatus();

    TransportGroove getGroove();

    /** The tempo-sharing session the transport takes part in. */
    LinkSession getLinkSession();

    /** Whether the transport follows the tempo automation. */
    TempoAutomationState getTempoAutomationState();

    /** The zoom shown by the editor's timelines; rulers listen to it. */
    com.drarovan.ramona.core.ValueNode getZoom();

    /** The play time the editor shows; rulers repaint when it changes. */
    PlayTimeDisplay getTimeDisplay();

    /** The document whose tempo maps the editor's beats to time (rulers convert through it). */
    com.drarovan.flt.document.core.iface.ProjectDocument getTimeMapping();

    /** Inserts a time signature marker at the time: the timeline runs in the signature from there on. */
    void insertTimeSignatureMarker(double time, TimeSignature signature);

    /** What the editor has open: the clip whose range its timelines fit. */
    State getState();

    /** The state of a timeline editor: the clip it has open, or null while it has none. */
    interface State {
        Clip2 getClip();
    }

    PlaybackClip getPlayingClip();

    /** The time on the timeline at which the playing clip started. */
    double getClipStart();

    void addPlayingClipListener(EventHandler listener);

    void removePlayingClipListener(EventHandler listener);

    void addPlayPositionListener(EventHandler listener);

    void removePlayPositionListener(EventHandler listener);

    void addTempoListener(EventListener listener);

    void removeTempoListener(EventListener listener);

    /** Moves the play position; with snap, to the nearest grid line. */
    void setPosition(double time, boolean snap);

    /** Moves the play position to the time as given, without snapping. */
    default void setPosition(double time) {
        setPosition(time, false);
    }

    /** Starts playback at the time. */
    void launchAt(double time, boolean quantized);

    /** The timeline editor that launches and edits for this one: the editor itself. */
    default TimelineEditor getTimelineEditor() {
        return this;
    }

    /** Starts playback from the time; with alternate, from there without quantizing. */
    void launchFrom(double time, boolean alternate);

    /** Plays from the time: at the start of its bar when quantized (the same as launchAt). */
    default void playFrom(double time, boolean quantized) {
        launchAt(time, quantized);
    }

    /** Stops playback. */
    void stop();

    /**
     * Switches recording off when it is on, else on; switched on in a mode that starts playback,
     * it also starts playing when stopped.
     */
    void toggleRecord(RecordStartMode mode);

    /** stop() and play() as commands that buttons run and controllers are mapped to. */
    com.drarovan.ramona.core.Action stopAction();

    com.drarovan.ramona.core.Action playAction();

    /** The record and punch flags as values to toggle (the properties above are for binding). */
    com.drarovan.ramona.core.BooleanValue getPunchIn();

    com.drarovan.ramona.core.BooleanValue getPunchOut();

    com.drarovan.ramona.core.BooleanValue getArrangerOverdub();

    com.drarovan.ramona.core.BooleanValue getArrangerAutomationWrite();

    com.drarovan.ramona.core.BooleanValue getClipLauncherAutomationWrite();

    com.drarovan.ramona.core.BooleanValue getClipLauncherOverdub();

    /** Starts playback at the play position; continuePlay resumes where it was paused. */
    void play();

    void continuePlay();

    void playFromStart();

    /** Sets the tempo from the time between successive taps. */
    void tapTempo();

    /** Each pair starts playback when stopped, else stops (or pauses) it. */
    void playOrStop();

    void playOrPause();

    void continuePlaybackOrStop();

    void playFromStartOrStop();

    /** Moves the play position by bars, to the arrangement's or the arranger loop's ends, or to a cue marker. */
    void jumpToBeginningOfNextBar();

    void jumpToBeginningOfPreviousBar();

    void jumpForward8Bars();

    void jumpBackward8Bars();

    void jumpToBeginningOfCurrentBar();

    void jumpToBeginningOfArrangement();

    void jumpToEndOfArrangement();

    void jumpToBeginningOfArrangerLoop();

    void jumpToEndOfArrangerLoop();

    void jumpToNextCueMarker();

    void jumpToPreviousCueMarker();

    void jumpToPlaybackStartTime();

    /** Starts playback from the same places. */
    void launchFromPlaybackStartTime();

    void launchFromBeginningOfArrangement();

    void launchFromEndOfArrangement();

    void launchFromBeginningOfArrangerLoop();

    void launchFromEndOfArrangerLoop();

    void launchNextCueMarker();

    void launchPreviousCueMarker();

    /** The current tempo, in beats per minute. */
    double getTempo();

    /** The length of one beat of the time signature, in quarter notes (the unit of beat times). */
    double getBeatUnit();

    /** The transport's settings (its length in scene rows). */
    TransportSettings getSettings();
}
