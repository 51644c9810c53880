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
}
