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

    /** Starts playback at the time. */
    void launchAt(double time, boolean quantized);

    /** Starts playback from the time; with alternate, from there without quantizing. */
    void launchFrom(double time, boolean alternate);

    /** Stops playback. */
    void stop();
}
