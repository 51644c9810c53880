package unnamed;

/**
 * The transport of a project or of a preview engine as the engine reports it: where playback is,
 * whether it is playing and the volume it plays at.
 */
public class Transport2 {
    private volatile double playPosition;
    private volatile boolean playing;
    private volatile double volume = 1.0;

    /** The play position in beats. */
    public double getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(double playPosition) {
        this.playPosition = playPosition;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public double getVolume() {
        return volume;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    private volatile boolean previewActive;
    private final java.util.List<EventHandler> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Stops playback; the position stays where it is. */
    public void stop() {
        setPlaying(false);
    }

    /** Moves the play position to a whole beat. */
    public void setPosition(int position) {
        setPlayPosition(position);
    }

    /** Whether a preview plays on this transport. */
    public boolean isPreviewActive() {
        return previewActive;
    }

    public void setPreviewActive(boolean previewActive) {
        this.previewActive = previewActive;
    }

    public void addListener(EventHandler listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(EventHandler listener) {
        listeners.remove(listener);
    }

    private final MixerChannel mixerChannel = new MixerChannel();

    /** The main mixer channel of the engine this transport plays on: its level is the transport's volume. */
    public DeviceHost getMixerChannel() {
        return mixerChannel;
    }

    /** The main mixer channel of a transport's engine, as a device host whose volume is the transport's. */
    private final class MixerChannel implements DeviceHost {
        @Override
        public void setVolume(double volume) {
            Transport2.this.setVolume(volume);
        }
    }

    /** The listeners told of transport changes. */
    protected java.util.List<EventHandler> getListeners() {
        return listeners;
    }
}
