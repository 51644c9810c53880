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

    Object getGroove();

    Object getZoom();

    Object getTimeDisplay();

    Object getTimeMapping();

    Object getState();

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

    /** Starts playback from the time; with alternate, from there without quantizing. */
    void launchFrom(double time, boolean alternate);

    /** Stops playback. */
    void stop();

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
}
