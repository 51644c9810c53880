package unnamed;

/**
 * Told by a waveform buffer when its data changes; the buffer asks it how many channels it shows.
 */
public interface WaveformListener {

    int getChannelCount();

    void dataChanged();
}
