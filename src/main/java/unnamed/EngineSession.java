package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain stand-in for the audio engine's session. The engine is a separate program; this keeps
 * what the application hands it: the configuration, the document it plays and the engine's
 * windows, and whether it runs. While it runs it does the engine's part of the transport: the play
 * position of the document it plays, while that is on the engine and plays, moves on by the time
 * that passed at the project's tempo, the launcher slots its tracks asked to play start then, and
 * a track asked to stop stops.
 */
public class EngineSession {

    private final EngineConfiguration configuration;
    private final List windows = new ArrayList();
    private ProjectDocument document;
    private boolean running;
    /** The engine's clock: how often the play position is reported, in ms. */
    private static final long TICK = 20;
    private java.util.TimerTask clock;
    private long lastTick;

    private EngineSession(EngineConfiguration configuration) {
        this.configuration = configuration;
    }

    public static EngineSession create(EngineConfiguration configuration) {
        return new EngineSession(configuration);
    }

    /** The document the session plays; null plays none. */
    public void setDocument(SessionDocument document) {
        this.document = (ProjectDocument) document;
    }

    public ProjectDocument getProject() {
        return document;
    }

    public List getWindows() {
        return windows;
    }

    public void start() {
        running = true;
        lastTick = System.nanoTime();
        if (clock == null) {
            clock = AppContext.getInstance().scheduleRepeating(this::advance, TICK, TICK);
        }
    }

    public void shutdown() {
        running = false;
        windows.clear();
        if (clock != null) {
            clock.cancel();
            clock = null;
        }
    }

    /**
     * Does what the tracks of the project asked to play: while the transport plays, a launcher
     * slot's clip becomes its track's launched clip (the launch of an empty slot plays nothing and
     * is dropped); a stop, and the transport stopped, end what the track plays.
     */
    private static void playRequests(final Project project, final boolean playing) {
        if (!(project.getRootTrackGroup() instanceof TypedTreeGroup)) {
            return;
        }
        for (final Track2 track : ((TypedTreeGroup) project.getRootTrackGroup()).getSlotTracks()) {
            final PlaybackRequest request = track.getPlaybackRequest();
            if (request instanceof SlotPlayback && playing) {
                final Clip clip = ((SlotPlayback) request).getSlot().getClip();
                if (clip != null) {
                    track.launchClip(clip);
                } else {
                    track.requestPlayback(null);
                }
            } else if (request instanceof StopPlayback || !playing && track.getLaunchedClip() != null) {
                track.requestPlayback(null);
                track.setStopping(false);
                track.setLaunchedClip(null);
                track.setStopped(true);
            }
        }
    }

    /**
     * Moves the play position of the document on while it plays, by the beats of the time since the
     * last tick; while the arrangement's loop is on, a position that reaches the loop's end goes
     * back to its start, as far past it as it went past the end.
     */
    private void advance() {
        final long now = System.nanoTime();
        final double seconds = (now - lastTick) / 1e9;
        lastTick = now;
        if (running && document instanceof Project && ((Project) document).isEngineConnected()) {
            final ProjectTransport transport = ((Project) document).getTransport();
            playRequests((Project) document, transport.isPlaying());
            if (transport.isPlaying()) {
                final LoopRegion loop = ((Project) document).getArrangement().getTimeline().getLoop();
                double position = transport.getPosition() + seconds * transport.getTempo() / 60.0;
                final double end = loop.getStart() + loop.getDuration();
                if (loop.isEnabled() && loop.getDuration() > 0 && transport.getPosition() < end && position >= end) {
                    position = loop.getStart() + (position - end) % loop.getDuration();
                }
                transport.setPosition(position, false);
            }
        }
    }
}
